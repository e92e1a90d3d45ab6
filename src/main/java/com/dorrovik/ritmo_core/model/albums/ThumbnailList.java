/*
 * Holds up to four thumbnail entries for one image and picks a usable file path from them, from
 * the largest size down or from the smallest size up. Each entry is a separate holder object that
 * can be null, or can have a null or empty path; both pickers skip such entries rather than
 * failing. The blur_x_500 entry is stored and returned but never consulted by either picker.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ThumbnailList
{
    private ThumbnailSize150 blur_x_500;
    private ThumbnailSize150 x_150;
    private ThumbnailSize200 x_200;
    private ThumbnailSize500 x_500;

    /**
     * Checks x_500, then x_200, then x_150 and returns the first path that is neither null nor
     * empty, or "" when none qualifies. For example, if x_500 holds "" and x_200 holds "a.jpg",
     * the result is "a.jpg".
     */
    public String getBiggestImagePath()
    {
        if (x_500 != null
                && x_500.getImage_path_absolute() != null
                && !x_500.getImage_path_absolute().equals(""))
        {
            return x_500.getImage_path_absolute();
        }
        else if (x_200 != null
                && x_200.getImage_path_absolute() != null
                && !x_200.getImage_path_absolute().equals(""))
        {
            return x_200.getImage_path_absolute();
        }
        else if (x_150 != null
                && x_150.getImage_path_absolute() != null
                && !x_150.getImage_path_absolute().equals(""))
        {
            return x_150.getImage_path_absolute();
        }
        else
            return "";
    }

    public ThumbnailSize150 getBlur_x_500()
    {
        return blur_x_500;
    }

    /**
     * Uses the same skip rules as getBiggestImagePath but in the opposite order: x_150, then
     * x_200, then x_500. If only x_500 has a path, both pickers return that same path.
     */
    public String getSmallestImagePath()
    {
        if (x_150 != null
                && x_150.getImage_path_absolute() != null
                && !x_150.getImage_path_absolute().equals(""))
        {
            return x_150.getImage_path_absolute();
        }
        else if (x_200 != null
                && x_200.getImage_path_absolute() != null
                && !x_200.getImage_path_absolute().equals(""))
        {
            return x_200.getImage_path_absolute();
        }
        else if (x_500 != null
                && x_500.getImage_path_absolute() != null
                && !x_500.getImage_path_absolute().equals(""))
        {
            return x_500.getImage_path_absolute();
        }
        else
            return "";
    }

    public ThumbnailSize150 getX_150()
    {
        return x_150;
    }

    public ThumbnailSize200 getX_200()
    {
        return x_200;
    }

    public ThumbnailSize500 getX_500()
    {
        return x_500;
    }

    public void setBlur_x_500(ThumbnailSize150 blur_x_500)
    {
        this.blur_x_500 = blur_x_500;
    }

    public void setX_150(ThumbnailSize150 x_150)
    {
        this.x_150 = x_150;
    }

    public void setX_200(ThumbnailSize200 x_200)
    {
        this.x_200 = x_200;
    }

    public void setX_500(ThumbnailSize500 x_500)
    {
        this.x_500 = x_500;
    }
}

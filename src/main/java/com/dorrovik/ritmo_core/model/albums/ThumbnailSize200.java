/*
 * Plain holder for one thumbnail entry: an absolute image path and a size array. The getter hands
 * back the stored array itself, not a copy.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ThumbnailSize200
{
    private String image_path_absolute;
    private int[] size;

    public String getImage_path_absolute()
    {
        return image_path_absolute;
    }

    public int[] getSize()
    {
        return size;
    }

    public void setImage_path_absolute(String image_path_absolute)
    {
        this.image_path_absolute = image_path_absolute;
    }

    public void setSize(int[] size)
    {
        this.size = size;
    }

}

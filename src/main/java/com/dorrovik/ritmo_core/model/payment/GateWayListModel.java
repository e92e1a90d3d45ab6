/*
 * Models one payment gateway entry: names in two languages, a description, an absolute image path,
 * and a ThumbnailList of three sized image variants. getName picks the label to show. The nested
 * thumbnail classes each pair an absolute image path with an int array named size. All of them are
 * plain getter and setter holders with no validation.
 */
package com.dorrovik.ritmo_core.model.payment;

public class GateWayListModel {

    private String description,image_path_absolute,name_en,name_fa;

    private int id;

    private ThumbnailList thumbnail_list;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    /**
     * Uses the same fallback as DownloadUrlObject: name_fa if non-null and non-empty, else name_en
     * under the same test, else "", so callers never get null; with both names null the result is
     * "".
     */
    public String getName() {
        return getName_fa() != null && !getName_fa().equals("") ? getName_fa() : getName_en() != null && !getName_en().equals("") ?  getName_en(): "";
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }


    /**
     * Groups the three thumbnail variants, and any of them stays null if never set. As a
     * non-static inner class, creating one in code needs an enclosing instance, as in gateway.new
     * ThumbnailList().
     */
    public class ThumbnailList {

        private X_50 x_50;

        private X_100 x_100;

        private X_200 x_200;

        public X_100 getX_100() {
            return x_100;
        }

        public X_200 getX_200() {
            return x_200;
        }

        public X_50 getX_50() {
            return x_50;
        }

        public void setX_100(X_100 x_100) {
            this.x_100 = x_100;
        }

        public void setX_200(X_200 x_200) {
            this.x_200 = x_200;
        }

        public void setX_50(X_50 x_50) {
            this.x_50 = x_50;
        }
    }

    /**
     * X_50, X_100 and X_200 share the same two fields yet are separate, unrelated types, so a
     * change to one must be repeated in the other two.
     */
    public class X_50 {

        private String image_path_absolute;

        /**
         * getSize and setSize pass the array itself, not a copy, so changing the returned array
         * changes this object.
         */
        private int[] size;

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public int[] getSize() {
            return size;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setSize(int[] size) {
            this.size = size;
        }
    }
    public class X_100 {

        private String image_path_absolute;

        private int[] size;

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public int[] getSize() {
            return size;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setSize(int[] size) {
            this.size = size;
        }
    }

    public class X_200 {

        private String image_path_absolute;

        private int[] size;

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public int[] getSize() {
            return size;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setSize(int[] size) {
            this.size = size;
        }
    }

}

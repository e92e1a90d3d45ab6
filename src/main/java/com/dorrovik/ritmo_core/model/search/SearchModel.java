/*
 * Groups one search result set into three arrays of albums, artists and tracks. Each entry is an
 * inner class with id and suid strings, name_en and name_fa, and an image path. SearchArtist also
 * carries like and dislike counts. The outer class declares no constructor, so a fresh instance
 * holds null arrays until the setters or a reflective filler set them.
 */
package com.dorrovik.ritmo_core.model.search;

/**
 * Model class of search
 */
public class SearchModel {
    /**
     * The arrays are stored and returned by reference with no copying. A null array and an empty
     * one are different states, so callers of getAlbums, getArtists or getTracks must check for
     * null before iterating.
     */
    private SearchAlbum[] albums;
    private SearchArtist[] artists;
    private SearchTrack[] tracks;

    public SearchAlbum[] getAlbums() {
        return albums;
    }

    public SearchArtist[] getArtists() {
        return artists;
    }

    public SearchTrack[] getTracks() {
        return tracks;
    }

    public void setAlbums(SearchAlbum[] albums) {
        this.albums = albums;
    }

    public void setArtists(SearchArtist[] artists) {
        this.artists = artists;
    }

    public void setTracks(SearchTrack[] tracks) {
        this.tracks = tracks;
    }

    /**
     * A non-static inner class, so each SearchAlbum needs an enclosing SearchModel. Outside this
     * class it is created as searchModel.new SearchAlbum().
     */
    public class SearchAlbum {
        /**
         * id and suid are separate String identifiers, and nothing here links one to the other or
         * checks either for null.
         */
        private String id;
        private String image_path_absolute;
        /**
         * main_artist is a single String, not an artist object, so only the stored text is
         * available.
         */
        private String main_artist;
        private String name_en;
        private String name_fa;
        private String suid;

        public String getId() {
            return id;
        }

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public String getMain_artist() {
            return main_artist;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getSuid() {
            return suid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setMain_artist(String main_artist) {
            this.main_artist = main_artist;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_fa(String name_fa) {
            this.name_fa = name_fa;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }
    }

    /**
     * Has the same fields and accessors as SearchAlbum but is a separate type, so album and track
     * entries cannot be mixed in the arrays. It is also non-static, so it too is bound to an
     * enclosing SearchModel.
     */
    public class SearchTrack {
        private String id;
        private String image_path_absolute;
        private String main_artist;
        private String name_en;
        private String name_fa;
        private String suid;

        public String getId() {
            return id;
        }

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public String getMain_artist() {
            return main_artist;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getSuid() {
            return suid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setMain_artist(String main_artist) {
            this.main_artist = main_artist;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_fa(String name_fa) {
            this.name_fa = name_fa;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }
    }

    /**
     * Like the other entries but without main_artist and with two int counters. It is also a
     * non-static inner class.
     */
    public class SearchArtist {
        /**
         * The counts are plain ints that default to 0 when never set, so an unset count cannot be
         * told apart from a real zero.
         */
        private int dislike_count;
        private String id;
        private String image_path_absolute;
        private int like_count;
        private String name_en;
        private String name_fa;
        private String suid;

        public int getDislike_count() {
            return dislike_count;
        }

        public String getId() {
            return id;
        }

        public String getImage_path_absolute() {
            return image_path_absolute;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getSuid() {
            return suid;
        }

        public void setDislike_count(int dislike_count) {
            this.dislike_count = dislike_count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_path_absolute(String image_path_absolute) {
            this.image_path_absolute = image_path_absolute;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_fa(String name_fa) {
            this.name_fa = name_fa;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }
    }
}

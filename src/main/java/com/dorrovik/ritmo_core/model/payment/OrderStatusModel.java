/*
 * Models an order's status view: id, total price and voucher as strings, date and time, an
 * OrderStatus, and an array of OrderItems. Each item may reference an Album from this package and
 * a Track declared here, along with id, order and quantity numbers. All nested types are
 * non-static inner classes and plain getter and setter holders with no validation, so nulls and
 * defaults pass through unchanged. The imported PublishTime is used by Track.
 */
package com.dorrovik.ritmo_core.model.payment;

import com.dorrovik.ritmo_core.model.albums.PublishTime;

public class OrderStatusModel {

    private int id;

    /**
     * total_price is a String, so any arithmetic needs parsing by the caller; voucher is a free
     * string, set independently of OrderStatus.used_voucher.
     */
    private String total_price,voucher,date,time;

    private OrderStatus order_status;

    /**
     * The getter and setter hand over the array reference itself. A null array, an empty one, or
     * one with null entries is kept as given, so callers that loop over it must check.
     */
    private OrderItems[] order_items;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public OrderItems[] getOrder_items() {
        return order_items;
    }

    public OrderStatus getOrder_status() {
        return order_status;
    }

    public String getTime() {
        return time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_items(OrderItems[] order_items) {
        this.order_items = order_items;
    }

    public void setOrder_status(OrderStatus order_status) {
        this.order_status = order_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * One line of the order. album and track are separate fields, and nothing here requires one to
     * be set or the other to be null, so readers should check both.
     */
    public class OrderItems {

        private Album album;

        private Track track;

        /**
         * These ints default to 0 when not set, so a zero quantity or order cannot be told apart
         * from a missing one.
         */
        private int id,order,quantity;

        public Album getAlbum() {
            return album;
        }

        public int getId() {
            return id;
        }

        public int getOrder() {
            return order;
        }

        public int getQuantity() {
            return quantity;
        }

        public Track getTrack() {
            return track;
        }

        public void setAlbum(Album album) {
            this.album = album;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTrack(Track track) {
            this.track = track;
        }


    }


    /**
     * Payment state of the order: the status text, via, and whether a voucher was used. status is
     * a String, unlike InvoiceStatusModel's EStatus, so no fixed set of values is enforced.
     */
    public class OrderStatus {

        private String status,via;

        private boolean used_voucher;

        public String getStatus() {
            return status;
        }

        public String getVia() {
            return via;
        }

        public boolean isUsed_voucher() {
            return used_voucher;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsed_voucher(boolean used_voucher) {
            this.used_voucher = used_voucher;
        }

        public void setVia(String via) {
            this.via = via;
        }
    }

    /**
     * Track snapshot nested in an order item. It repeats Album's fields and adds rbt_code, lyric,
     * track_number and play_count, but shares no type with Album, so common handling must be
     * written for each.
     */
    public class Track {

        private PublishTime publish_time;

        /**
         * Every string starts null, so display code should check lyric, rbt_code and the others
         * before use.
         */
        private String image_path, date, rbt_code, name_fa, time, lyric, description;

        /**
         * Counts are primitive ints that default to 0 and, like Album's counters, cannot hold
         * values past Integer.MAX_VALUE.
         */
        private int id, track_number, view_count, download_count, like_count, play_count;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public int getDownload_count() {
            return download_count;
        }

        public int getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getLyric() {
            return lyric;
        }

        public String getName_fa() {
            return name_fa;
        }

        public int getPlay_count() {
            return play_count;
        }

        public PublishTime getPublish_time() {
            return publish_time;
        }

        public String getRbt_code() {
            return rbt_code;
        }

        public String getTime() {
            return time;
        }

        public int getTrack_number() {
            return track_number;
        }

        public int getView_count() {
            return view_count;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDownload_count(int download_count) {
            this.download_count = download_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
        }

        public void setName_fa(String name_fa) {
            this.name_fa = name_fa;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public void setPublish_time(PublishTime publish_time) {
            this.publish_time = publish_time;
        }

        public void setRbt_code(String rbt_code) {
            this.rbt_code = rbt_code;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrack_number(int track_number) {
            this.track_number = track_number;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}

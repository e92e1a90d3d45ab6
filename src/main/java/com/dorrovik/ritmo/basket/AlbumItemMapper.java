/*
 * Stateless shared mapper used when listing the basket: it casts each input to SongRecord and
 * turns it into an album basket item through Basket.
 */
package com.dorrovik.ritmo.basket;

import com.dorrovik.ritmo.common.model.entity.SongRecord;
import com.dorrovik.ritmo.utils.common.list.Function;

final class AlbumItemMapper implements Function {
    private static final AlbumItemMapper INSTANCE = new AlbumItemMapper();

    private AlbumItemMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Any input other than a SongRecord fails the cast.
     */
    @Override public Object apply(Object input) {
        SongRecord album = (SongRecord) input;
        return Basket.albumToItem(album);
    }
}

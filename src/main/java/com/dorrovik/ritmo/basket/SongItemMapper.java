/*
 * Stateless shared mapper that casts each input to Song and turns it into a track basket item
 * through Basket; other inputs fail the cast.
 */
package com.dorrovik.ritmo.basket;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.list.Function;

final class SongItemMapper implements Function {
    private static final SongItemMapper INSTANCE = new SongItemMapper();

    private SongItemMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override public Object apply(Object input) {
    	Song song = (Song) input;
        return Basket.songToItem(song);
    }
}

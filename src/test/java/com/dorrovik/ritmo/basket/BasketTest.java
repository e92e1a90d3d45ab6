/*
 * Checks that a song added to the Basket singleton appears as a row keyed by its suid, and that
 * removing it by that row's id leaves the basket empty.
 */
package com.dorrovik.ritmo.basket;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.google.gson.Gson;

import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class BasketTest {

    @Test
    public void removingARowTakesItsSongOutOfTheBasket() {
        // a track as the app keeps it (the same JSON it stores for a pending purchase)
        Song song = new Gson().fromJson("{\"id\":9,\"suid\":\"tr09xp\",\"name\":\"جاده\",\"price\":5000}", Song.class);
        Basket.getInstance().addSong(song);
        // Reading item 0 and later expecting an empty list assumes the shared basket holds nothing
        // before this test.
        BasketItem row = Basket.getInstance().getAllItems().get(0);
        // The row id is the song's suid, not its numeric id 9, which is why
        // removeSong(row.getId()) finds the song.
        assertEquals("tr09xp", row.getId());

        Basket.getInstance().removeSong(row.getId());

        assertTrue(Basket.getInstance().getAllItems().isEmpty());
    }
}

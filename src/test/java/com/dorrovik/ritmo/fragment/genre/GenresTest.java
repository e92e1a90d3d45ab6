package com.dorrovik.ritmo.fragment.genre;

import android.widget.ListView;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The genres list from home's "show all", and a genre's tracks, page by page. */
@RunWith(AppRunner.class)
public class GenresTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showAllListsTheGenresAndAGenreListsItsTracks() throws Exception {
        driver.launch();
        driver.tap("tvGenresShowAll");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentGenres"));
        assertTrue(screen, screen.contains("\"پاپ\"") && screen.contains("\"سنتی\""));

        driver.tap("پاپ");
        driver.settle(500);

        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentGenreTracks"));
        assertTrue(screen, screen.contains("\"پاپ\""));
        assertTrue(screen, screen.contains("#name \"آغاز\""));
        // the first page of the twelve pop tracks of the catalogue; a finger scrolling the list to its end loads the rest
        ListView list = (ListView) driver.find("lst");
        assertEquals(10, list.getAdapter().getCount());
        for (int swipes = 0; swipes < 12 && list.getAdapter().getCount() == 10; swipes++) {
            driver.swipe(160, 400, 160, 100);
        }
        driver.settle(500);
        assertEquals(12, list.getAdapter().getCount());
    }
}

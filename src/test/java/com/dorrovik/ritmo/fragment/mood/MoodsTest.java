package com.dorrovik.ritmo.fragment.mood;

import android.widget.ListView;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The moods list from home's "show all", and a mood's tracks, page by page. */
@RunWith(AppRunner.class)
public class MoodsTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showAllListsTheMoodsAndAMoodListsItsTracks() throws Exception {
        driver.launch();
        driver.tap("tvMoodsShowAll");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentMoods"));
        assertTrue(screen, screen.contains("\"شاد\"") && screen.contains("\"عاشقانه\""));

        driver.tap("آرام");
        driver.settle(500);

        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentMoodsTracks"));
        assertTrue(screen, screen.contains("#name \"پنجره\""));
        // the first page of the eleven calm tracks of the catalogue; a finger scrolling the list to its end loads the rest
        ListView list = (ListView) driver.find("lst");
        assertEquals(10, list.getAdapter().getCount());
        for (int swipes = 0; swipes < 12 && list.getAdapter().getCount() == 10; swipes++) {
            driver.swipe(160, 400, 160, 100);
        }
        driver.settle(500);
        assertEquals(11, list.getAdapter().getCount());
    }
}

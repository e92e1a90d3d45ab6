package com.dorrovik.ritmo.fragment.mood;

import android.view.View;
import android.widget.ListView;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: the moods list from home's "show all", and a mood's tracks. */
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

        // the row takes the click itself (its own click listener), as a finger on it does
        ((View) driver.find("آرام").getParent()).performClick();
        driver.settle(500);

        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentMoodsTracks"));
        assertTrue(screen, screen.contains("#name \"پنجره\""));
        // the eight calm tracks of the catalogue, on the rows the list holds
        assertEquals(8, ((ListView) driver.find("lst")).getAdapter().getCount());
    }
}

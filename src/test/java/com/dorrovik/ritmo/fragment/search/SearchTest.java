package com.dorrovik.ritmo.fragment.search;

import android.view.View;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search tab, its suggestions from the server and its tabbed results. In native graphics,
 * as the start runs: in the legacy mode a window's visibility reads as gone, so no list drops down.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    private final AppDriver driver = new AppDriver();

    /** Types the query and presses the keyboard's search key. */
    private void search(String query) {
        driver.tap("tab_search");
        driver.type("acTxt", query);
        driver.enter("acTxt");
        driver.settle(200);
    }

    /** A tab takes its click in performClick, without a click listener the host's tap looks for. */
    private void tapTab(String title) {
        ((View) driver.find(title).getParent()).performClick();
        driver.settle(300);
    }

    @Test
    public void anArtistFoundBySearchOpensTheArtistPage() throws Exception {
        driver.launch();
        search("کیان");
        tapTab("هنرمندان");

        driver.tap("کیان رودبار");
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentArtist"));
        assertTrue(screen, screen.contains("#tvArtistName \"کیان رودبار\""));
    }

    @Test
    public void anAlbumFoundBySearchOpensTheAlbumPage() throws Exception {
        driver.launch();
        search("راه");
        tapTab("آلبوم‌ها");

        driver.tap("راه دور");
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentAlbum"));
        assertTrue(screen, screen.contains("#tvAlbumName \"راه دور\""));
    }

    @Test
    public void aPickedSuggestionIsSearchedAndItsTrackRowLoadsTheTrack() throws Exception {
        driver.launch();
        driver.tap("tab_search");
        driver.type("acTxt", "نسی");
        driver.settle(500);

        driver.tap("نسیم صبح");
        driver.settle(500);
        assertTrue(AppDriver.server().requestLog().toString(), AppDriver.server().requestLog().stream()
                .anyMatch(l -> l.startsWith("GET /search/?query=%D9%86%D8%B3%DB%8C%D9%85%20%D8%B5%D8%A8%D8%AD&limit=10 200")));
        driver.tap("txtTitle");
        driver.settle(500);

        assertTrue(AppDriver.server().requestLog().stream().anyMatch(l -> l.startsWith("GET /tracks/tr05xb/details 200")));
    }

    @Test
    public void aSearchThatFindsNothingSaysSoOnEachTab() throws Exception {
        driver.launch();
        search("zzzz");

        for (String tab : new String[]{"آهنگ‌ها", "آلبوم‌ها", "هنرمندان"}) {
            tapTab(tab);
            View none = driver.find("txtNoResult");
            assertTrue(tab, none != null && none.isShown());
        }
        assertEquals(View.VISIBLE, driver.find("tabs").getVisibility());
    }
}

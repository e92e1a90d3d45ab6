/*
 * Provides static lookups into MainActivity's visible FragmentArchive, which the other archive
 * tests reuse, and one test that a track bought from the balance opens the archive on its
 * bought-tracks page. The lookups chain together: archive finds the visible archive, listOf finds
 * a page's list among its child fragments, and rowOf scans that list's laid-out rows for a text.
 * Each returns null instead of failing, so callers can poll them inside driver.waitFor.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.downloader.DownloadableTest;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import server.PaymentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The archive opened on the page its opener asks for. */
@RunWith(AppRunner.class)
public class FragmentArchiveTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Only a visible archive counts, so one hidden in the back stack is skipped; the cast assumes
     * MainActivity is in front.
     */
    static FragmentArchive archive(AppDriver driver) {
        for (Fragment f : ((MainActivity) driver.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentArchive && f.isVisible()) return (FragmentArchive) f;
        }
        return null;
    }

    /** The list of the archive's page of this class. */
    static ListView listOf(AppDriver driver, Class<? extends Fragment> page) {
        FragmentArchive archive = archive(driver);
        // With no archive, the loop runs over an empty list and falls through to null.
        for (Fragment f : archive == null ? new ArrayList<Fragment>() : archive.getChildFragmentManager().getFragments()) {
            // A page whose view has not been created yet is skipped, so a page the pager has not
            // built gives null.
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.lst);
        }
        return null;
    }

    /** The row of that page's list that shows this text, or null. */
    static View rowOf(AppDriver driver, Class<? extends Fragment> page, String text) {
        ListView list = listOf(driver, page);
        // Only the ListView's child views are searched, which are the rows currently laid out, not
        // every adapter item; a row scrolled off screen is not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return row;
        }
        return null;
    }

    @Test
    public void trackPaidFromTheBalanceOpensTheArchiveOnBoughtTracks() throws Exception {
        // 0912 followed by a number from 1000000 to 9999998, since the random part ranges from 0
        // to 8999998, giving a fresh account per run.
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        PaymentApi.creditBalance(AppDriver.server().accounts().find(phone), 4000);
        driver.launch();
        DownloadableTest.tapDownloadOf(driver, "آغاز");
        assertTrue(driver.waitFor(() -> driver.find("txtOk") != null));
        driver.tap("txtOk");

        assertTrue(driver.waitFor(() -> rowOf(driver, FragmentBoughtTrack.class, "آغاز") != null));
        driver.settle(1000);
        // Index 2 of the archive's pager is expected to be the bought-tracks page.
        assertEquals(2, ((ViewPager) driver.find("pager")).getCurrentItem());
    }
}

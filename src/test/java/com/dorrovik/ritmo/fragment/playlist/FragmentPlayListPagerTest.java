/*
 * Tests the playlists tab across three scenarios: browsing and playing, removing a track and
 * deleting a playlist, and refusing another user's private playlist. Each test seeds playlists
 * with createPlaylist, which posts to the server's own playlist endpoint using a bearer token
 * issued for the owning account. This happens before launch, so the app's first load sees them.
 * Results are checked through the screen text, the server's request log and the server's account
 * state.
 */
package com.dorrovik.ritmo.fragment.playlist;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.AppDriver;
import host.AppRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse playlists, delete one and remove a track, and a private playlist kept from others. */
@RunWith(AppRunner.class)
public class FragmentPlayListPagerTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void tabShowsTheAppsPlaylistsAndMineAndPlaysFromAPlaylist() throws Exception {
        // Signing in first creates the account that createPlaylist looks up by this phone before
        // it issues a token.
        driver.signIn("09120000291", "secret29");
        createPlaylist("09120000291", "سفر", false, "tr01xq", "tr05xb");
        driver.launch();

        driver.tap("tvPlayListShowAll");
        assertTrue(driver.screen(), driver.screen().contains("همراه سفر"));
        driver.tap("tab_list");
        String screen = driver.screen();
        // The count shown under the playlist matches the two track ids passed to createPlaylist.
        assertTrue(screen, screen.contains("برگزیده‌های هفته") && screen.contains("\"سفر\"") && screen.contains("2 موزیک"));

        driver.tap("سفر");
        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentPlayListTracks") && screen.contains("نسیم صبح"));
        driver.tap("نسیم صبح");

        // Playing from the playlist is checked in the server's log: a play request for the tapped
        // track, answered 200.
        assertTrue(AppDriver.server().requestLog().contains("POST /v2/tracks/tr05xb/play/ 200"));
    }

    @Test
    public void removesATrackThenDeletesThePlaylistAndTheListsFollow() throws Exception {
        driver.signIn("09120000321", "secret32");
        createPlaylist("09120000321", "سفر", true, "tr01xq", "tr02xm");
        driver.launch();
        driver.tap("tab_list");
        driver.tap("سفر");

        // The row menu removes one of the two tracks. Its title must then leave the screen, and
        // the list page must show a count of 1.
        driver.tap("more");
        driver.tap("حذف از لیست\u200cپخش");
        driver.settle(500);
        assertFalse(driver.screen(), driver.screen().contains("آغاز"));
        driver.back();
        assertTrue(driver.screen(), driver.screen().contains("1 موزیک"));

        // The playlist's own menu on the list deletes the whole playlist, after which the server's
        // account must hold no playlists at all.
        driver.tap("imgMore");
        driver.tap("حذف از لیست\u200cپخش");
        driver.settle(500);

        assertFalse(driver.screen(), driver.screen().contains("\"سفر\""));
        assertEquals(0, AppDriver.server().accounts().find("09120000321").playlists.size());
    }

    @Test
    public void anotherUsersPrivatePlaylistIsRefused() throws Exception {
        // The owner is created directly on the server, so the account signed in below is a
        // different user from the owner of both playlists.
        AppDriver.server().accounts().create("09120000293", "other");
        String open = createPlaylist("09120000293", "باز", true, "tr01xq");
        String closed = createPlaylist("09120000293", "بسته", false, "tr02xm");
        driver.signIn("09120000294", "secret");
        driver.launch();

        // Posting the fragment on the default EventBus opens a playlist by suid directly, with no
        // list entry to tap.
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(open, ""));
        driver.settle(1000);
        // The public playlist opens and shows its track.
        assertTrue(driver.screen(), driver.screen().contains("آغاز"));
        driver.back();
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(closed, ""));
        driver.settle(1000);

        String screen = driver.screen();
        // refused: no tracks, and the progress is gone
        assertTrue(screen, screen.contains("fragment FragmentPlayListTracks") && !screen.contains("مهتاب") && !screen.contains("#prg"));
        // The private one is requested, and the server answers it with 404.
        assertTrue(AppDriver.server().requestLog().contains("GET /v1.2/playlists/" + closed + "/?page=1&size=10 404"));
    }

    /** Creates a playlist for the account of this phone through the server's own endpoint; its suid. */
    public static String createPlaylist(String phone, String name, boolean isPublic, String... tracks) throws Exception {
        // Fails with the account's own lookup if no account has this phone, so callers create or
        // sign in the account first.
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url() + "/v1.2/playlists/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + AppDriver.server().accounts().issueToken(account));
        // The body carries the name, the is_public flag and the track ids as a JSON array.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("is_public", isPublic);
        JsonArray ids = new JsonArray();
        Arrays.stream(tracks).forEach(ids::add);
        body.add("tracks", ids);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Reading the response code completes the request; any answer but 201 fails the calling
        // test here.
        assertEquals(201, c.getResponseCode());
        // The suid from the answer is the id the playlist URLs use, as in GET
        // /v1.2/playlists/<suid>/.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("suid").getAsString();
    }
}

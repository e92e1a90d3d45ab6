/*
 * Checks the add-to-playlist dialog end to end: signed-in users pick an existing playlist from the
 * spinner or create a new one, and signed-out users are sent to login. Playlists are prepared on
 * the server with createPlaylist from FragmentPlayListPagerTest. Results are read back from the
 * account through the playlist helper, which also requires exactly one playlist to exist. Each
 * test signs in with a phone number no other test here uses, keeping its account's playlists apart
 * from theirs.
 */
package unnamed;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

import server.Accounts;

import static com.dorrovik.ritmo.fragment.playlist.FragmentPlayListPagerTest.createPlaylist;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add a track or an album to a playlist, create one from the picker; the login it needs. */
@RunWith(AppRunner.class)
public class PlaylistDialogControllerTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void addsAHomeTrackToThePickedPlaylist() throws Exception {
        driver.signIn("09120000301", "secret30");
        createPlaylist("09120000301", "سفر", true);
        driver.launch();

        driver.tap("addToPlayList");
        driver.tap("spnrPlayLists");
        driver.tap("سفر");
        driver.tap("افزودن");
        // settle(500) lets the add request finish so the toast and the server-side playlist can be
        // checked.
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("toast افزودن با موفقیت انجام شد"));
        // the first single track on home: the one track of the album "ستاره"
        assertEquals(Collections.singletonList("tr20xk"), playlist("09120000301").trackSuids());
    }

    @Test
    public void addsAWholeAlbumFromItsMenu() throws Exception {
        driver.signIn("09120000302", "secret30");
        createPlaylist("09120000302", "سفر", true);
        driver.launch();

        driver.tap("imgMore");
        driver.tap("افزودن به لیست\u200cپخش");
        // Unlike the track path above, this dialog is opened through a menu, so a settle comes
        // before the spinner is tapped.
        driver.settle(500);
        driver.tap("spnrPlayLists");
        driver.tap("سفر");
        driver.tap("افزودن");
        driver.settle(500);

        // the first featured album, "شب‌های روشن", and its four tracks in order
        assertEquals(Arrays.asList("tr01xq", "tr02xm", "tr03xz", "tr04xv"), playlist("09120000302").trackSuids());
    }

    @Test
    public void createsAPrivatePlaylistWithTheTrackThenThePickerOffersIt() throws Exception {
        driver.signIn("09120000311", "secret31");
        driver.launch();

        driver.tap("addToPlayList");
        driver.tap("ایجاد لیست\u200cپخش جدید");
        driver.type("name", "شب");
        driver.tap("ایجاد");
        driver.settle(500);

        String screen = driver.screen();
        // Both conditions are required: after creating, the picker is expected back on screen,
        // ready to offer the new playlist.
        assertTrue(screen, screen.contains("toast لیست پخش ساخته شد") && screen.contains("spnrPlayLists"));
        server.PlaylistApi.Playlist p = playlist("09120000311");
        assertEquals("شب", p.name);
        // A playlist made from the picker must be private.
        assertFalse(p.isPublic);
        assertEquals(Collections.singletonList("tr20xk"), p.trackSuids());
    }

    @Test
    public void anEmptyNameIsRejectedAndThePickerComesBack() throws Exception {
        driver.signIn("09120000312", "secret31");
        driver.launch();

        driver.tap("addToPlayList");
        driver.tap("ایجاد لیست\u200cپخش جدید");
        // A name of only spaces must count as empty: the server is expected to answer the create
        // with 400, no playlist is stored, the error toast shows and the picker comes back.
        driver.type("name", "  ");
        driver.tap("ایجاد");
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("toast خطا در افزودن") && screen.contains("spnrPlayLists"));
        assertTrue(AppDriver.server().requestLog().contains("POST /v1.2/playlists/ 400"));
        assertTrue(AppDriver.server().accounts().find("09120000312").playlists.isEmpty());
    }

    @Test
    public void aSignedOutUserIsSentToLogIn() throws Exception {
        // Clearing the log first means any playlists GET found afterwards came from this test's
        // tap, which a signed-out user must not trigger.
        AppDriver.server().clearRequestLog();
        driver.launch();

        driver.tap("addToPlayList");

        assertTrue(driver.screen(), driver.screen().contains("fragment FragmentLogin"));
        assertFalse(AppDriver.server().requestLog().stream().anyMatch(l -> l.startsWith("GET /v1.2/playlists/")));
    }

    /**
     * Fails the test unless the account has exactly one playlist, then returns it, so a duplicate
     * add or a second created playlist shows up here.
     */
    private static server.PlaylistApi.Playlist playlist(String phone) {
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        assertEquals(1, account.playlists.size());
        return account.playlists.get(0);
    }
}

/*
 * Sends pushes through PushApi to the token the app registered and reads the screen afterwards.
 * Internal pushes name a type and an id, which open an album or play a track. Unknown ids leave
 * the main page showing, and an external push opens the linked genre page.
 */
package com.dorrovik.ritmo.notification;


import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.PushApi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A push the server sends to the registered device, opened, reaches the router, which opens what it names. */
@RunWith(AppRunner.class)
public class NotifierServiceTest {

    private final AppDriver driver = new AppDriver();

    /** Launches the app and lets it register its token (the registration runs in the background). */
    private void launch() throws Exception {
        driver.launch();
        // The token stays empty until the background registration finishes, so tests wait for it
        // before sending any push.
        driver.waitFor(() -> !driver.pushToken().isEmpty());
    }

    /**
     * Fails the test if the server refuses the send. It then waits 1.5 s for the push to be
     * handled and returns the screen dump for the caller's checks.
     */
    private String push(String additionalData) {
        assertTrue(PushApi.send(driver.pushToken(), additionalData));
        driver.settle(1500);
        return driver.screen();
    }

    @Test
    public void pushesOpenAnAlbumAndPlayATrack() throws Exception {
        launch();

        String screen = push("{\"customkey\":\"internal_notify\",\"internal_type\":0,\"internal_id\":3}");
        assertTrue(screen, screen.contains("fragment FragmentAlbum") && screen.contains("#tvAlbumName \"راه دور\""));

        screen = push("{\"customkey\":\"internal_notify\",\"internal_type\":4,\"internal_id\":2}");
        assertTrue(screen, screen.contains("#songNameLittle \"مهتاب\""));
    }

    @Test
    public void pushesForAnAlbumAndAnArtistThatDoNotExistOpenNothing() throws Exception {
        launch();

        // This push's screen is ignored; only the state after both unknown ids is checked.
        push("{\"customkey\":\"internal_notify\",\"internal_type\":0,\"internal_id\":999}");
        String screen = push("{\"customkey\":\"internal_notify\",\"internal_type\":1,\"internal_id\":999}");

        assertTrue(screen, screen.contains("fragment FragmentMain"));
        assertFalse(screen, screen.contains("fragment FragmentAlbum") || screen.contains("fragment FragmentArtist"));
    }

    @Test
    public void aLinkPushOpensTheLink() throws Exception {
        launch();

        String screen = push("{\"customkey\":\"external_notify\",\"external_url\":\"https://music.example/genre/gnS0n2\"}");

        assertTrue(screen, screen.contains("fragment FragmentGenreTracks") && screen.contains("\"چشمه\""));
    }
}

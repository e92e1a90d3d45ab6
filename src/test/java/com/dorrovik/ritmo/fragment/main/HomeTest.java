/*
 * Launches the app without signing in and checks that every expected title from the server's home
 * answer is on the home screen. It then checks that tapping a genre opens its track list with a
 * known track in it.
 */
package com.dorrovik.ritmo.fragment.main;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** The home screen's lists, filled from the server's home answer, and a genre picked there. */
@RunWith(AppRunner.class)
public class HomeTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void homeShowsEachListOfTheServerAndAGenreOpensItsTracks() throws Exception {
        driver.launch();

        String screen = driver.screen();
        for (String shown : new String[]{"برگزیده‌های هفته", "همراه سفر", "ستاره", "آغاز", "چشمه", "نقش آب",
                "سکوت شهر", "کیان رودبار", "سنتی", "عاشقانه", "آرامش"}) {
            // Wrapping the title in quotes requires a label equal to it, not one merely containing
            // it; the title doubles as the failure message.
            assertTrue(shown, screen.contains("\"" + shown + "\""));
        }

        driver.tap("سنتی");

        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentGenreTracks"));
        assertTrue(screen, screen.contains("\"آینه\""));
    }
}

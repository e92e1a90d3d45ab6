/*
 * Signs in a random account, opens About from the profile tab and checks the version label. It
 * then checks that back returns to the profile.
 */
package com.dorrovik.ritmo.fragment.setting.about;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** About, from the profile tab, shows the version; back returns to the profile. */
@RunWith(AppRunner.class)
public class FragmentAboutTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showsTheVersionAndGoesBack() throws Exception {
        // Seven digits follow 0912: 1000000 plus at most 8999998, so from 1000000 to 9999998,
        // which keeps separate runs from sharing an account.
        driver.signIn("0912" + (1000000 + (int) (Math.random() * 8999999)), "secret1");
        driver.launch();

        driver.tap("tab_profile");
        driver.tap("rlAboutApp");
        assertTrue(driver.screen(), driver.screen().contains("fragment FragmentAbout"));
        assertTrue(driver.screen(), driver.screen().contains("#tvVersion \"نسخه 3.6.7\""));

        driver.back();
        assertTrue(driver.screen(), driver.screen().contains("fragment FragmentProfile"));
    }
}

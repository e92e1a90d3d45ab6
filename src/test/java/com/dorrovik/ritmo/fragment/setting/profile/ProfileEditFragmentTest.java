/*
 * Tests the edit-profile screen: saving names, changing the email pending verification, refusing a
 * malformed or taken email, and uploading an avatar picked from the gallery. Each test goes
 * through openEditProfile, which signs in a random phone number and keeps its server account in a
 * field. Assertions read what the app's requests stored on that account.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile, opened from the profile tab's edit link: names, email and avatar. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditFragmentTest {

    private final AppDriver driver = new AppDriver();
    /**
     * Set by openEditProfile and null before it runs, so every test calls that first.
     */
    private Accounts.Account account;

    /**
     * Signs in, launches and opens edit from the profile tab's link; the settle lets the edit
     * screen load before fields are typed into.
     */
    private void openEditProfile() throws Exception {
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        account = AppDriver.server().accounts().find(phone);
        driver.launch();
        driver.tap("tab_profile");
        driver.tap("txtEdit");
        driver.settle(500);
    }

    @Test
    public void changedNamesAreSaved() throws Exception {
        openEditProfile();
        driver.type("edtName", "Sara");
        driver.type("edtLastName", "Karimi");
        driver.tap("btnSave");
        driver.settle(500);

        assertTrue(driver.screen(), driver.screen().contains("پروفایل ویرایش شد"));
        assertEquals("Sara", account.firstName);
        assertEquals("Karimi", account.lastName);
    }

    @Test
    public void newEmailWaitsUnverifiedAndTheNoticeSaysSo() throws Exception {
        openEditProfile();
        driver.tap("linearEmail");
        // The uid in the address keeps it distinct for each account, so it cannot clash with an
        // address another run stored.
        driver.type("edtEmail", "sara." + account.uid + "@example.com");
        driver.tap("txtSave");
        driver.settle(500);

        // The new address is kept as unverifiedEmail, not as email, until it is confirmed.
        assertEquals("sara." + account.uid + "@example.com", account.unverifiedEmail);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("ایمیل تغییر کرد. لطفا آن را تایید کنید."));
        assertTrue(screen, screen.contains("#txtUnVerifiedEmail \"ایمیل sara." + account.uid + "@example.com هنوز تایید نشده است.\""));
    }

    @Test
    public void invalidEmailIsRefusedByTheDialog() throws Exception {
        openEditProfile();
        driver.tap("linearEmail");
        driver.type("edtEmail", "sara@example");
        driver.tap("txtSave");

        // The dialog refuses the address itself by setting an error on the field, and the server's
        // account is left unchanged.
        assertEquals("لطفا ایمیل معتبر وارد کنید", String.valueOf(((EditText) driver.find("edtEmail")).getError()));
        assertEquals("", account.unverifiedEmail);
    }

    @Test
    public void anotherAccountsEmailIsRefusedWithTheServersMessage() throws Exception {
        // A second account already owns the address, so the server refuses it, and its message
        // must appear on screen.
        Accounts.Account other = AppDriver.server().accounts().create("0912" + (1000000 + (int) (Math.random() * 8999999)), "secret2");
        other.email = "taken." + other.uid + "@example.com";
        openEditProfile();
        driver.tap("linearEmail");
        driver.type("edtEmail", other.email);
        driver.tap("txtSave");
        driver.settle(500);

        assertTrue(driver.screen(), driver.screen().contains("این ایمیل پیش‌تر ثبت شده است."));
        assertEquals("", account.unverifiedEmail);
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndShownBack() throws Exception {
        // A 64x64 red JPEG is written to the cache dir and given to the driver as the gallery
        // pick. Storage permission is granted before the screen opens.
        File picture = new File(driver.app.getCacheDir(), "picture.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        driver.picture(picture.getPath());
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openEditProfile();

        driver.tap("frmAvatarProfile");
        driver.tap("انتخاب تصویر");
        assertNotNull(driver.screen(), driver.find("linearSelectedImage"));
        // Picking an image uploads nothing; the server's avatar stays null until save is tapped.
        assertNull(account.avatar);
        driver.tap("txtSave");
        driver.settle(1000);

        assertTrue(driver.screen(), driver.screen().contains("بارگذاری انجام شد"));
        assertNotNull(account.avatar);
        // A JPEG file starts with the byte 0xFF, so the server got the encoded picture.
        assertEquals((byte) 0xff, account.avatar[0]);
        // The log is cleared so the check below sees only requests made when edit is reopened.
        AppDriver.server().clearRequestLog();
        driver.back();
        driver.back();
        driver.tap("txtEdit");
        driver.settle(500);
        // Reopening edit must fetch the uploaded avatar from the server's media path for this
        // account's uid.
        assertTrue(AppDriver.server().requestLog().toString(),
                AppDriver.server().requestLog().contains("GET /media/avatar/" + account.uid + "-1.jpg 200"));
    }
}

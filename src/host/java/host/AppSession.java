package host;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The start command's session (not a test): starts the stand-in server and the app from its
 * manifest, then applies each line of standard input (tap, type, back, wait, screen, shot) until
 * the input ends. Leading signin lines set up the stand-in server's accounts first.
 * "restart" ends the app's process and starts it again on the same device: a new sandbox, with the
 * app's data folder and the external storage of the one before. Run by ./start through main.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AppSession {

    /** The device's storage, kept across restarts: data/ holds the app's data folder, sdcard/ the external storage. */
    private static final String DEVICE = "host.device";
    private static final String RESTART = "host.restart";

    public static void main(String[] args) throws Exception {
        System.setProperty(DEVICE, Files.createTempDirectory("ritmo-device").toString());
        do {
            System.clearProperty(RESTART);
            JUnitCore.runClasses(AppSession.class);
        } while (System.getProperty(RESTART) != null);
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        Path device = System.getProperty(DEVICE) != null ? Paths.get(System.getProperty(DEVICE)) : Files.createTempDirectory("ritmo-device");
        ShadowEnvironment.setExternalStorageDirectory(device.resolve("sdcard"));
        Environment.getExternalStorageDirectory().mkdirs();
        copy(device.resolve("data"), driver.app.getDataDir().toPath());
        ReflectionHelpers.callInstanceMethod(driver.app.getBaseContext(), "reloadSharedPreferences");
        System.out.println("stand-in server at " + AppDriver.server().url());
        String line = readLine(System.in);
        // leading "signin <phone> <password>" lines apply before the app starts
        for (; line != null && line.matches("signin .*"); line = readLine(System.in)) {
            driver.command(line, System.out);
        }
        driver.launch();
        for (; line != null; line = readLine(System.in)) {
            if (line.trim().equals("restart")) {
                driver.settle(500);
                ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
                copy(driver.app.getDataDir().toPath(), device.resolve("data"));
                System.setProperty(RESTART, "yes");
                System.out.println("app restarted");
                return;
            }
            try {
                driver.command(line, System.out);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        System.out.flush();
        AppDriver.server().stop();
    }

    /** One line of input, read byte by byte so that the next process's session reads on where this one stopped. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; line.write(b)) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
        }
        return line.toString("UTF-8");
    }

    /** Replaces the folder to with a copy of the folder from, if there is one. */
    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        if (Files.exists(to)) {
            try (Stream<Path> old = Files.walk(to)) {
                old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

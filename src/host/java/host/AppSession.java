package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command's session (not a test): starts the stand-in server and the app from its
 * manifest, then applies each line of standard input (tap, type, back, wait, screen, shot) until
 * the input ends. Leading signin and credit lines set up the stand-in server's accounts first. Run through JUnitCore by ./start.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AppSession {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        System.out.println("stand-in server at " + AppDriver.server().url());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = in.readLine();
        // leading "signin <phone> <password>" and "credit <phone> <amount>" lines apply before the app starts
        for (; line != null && line.matches("(signin|credit) .*"); line = in.readLine()) {
            driver.command(line, System.out);
        }
        driver.launch();
        for (; line != null; line = in.readLine()) {
            try {
                driver.command(line, System.out);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        System.out.flush();
        AppDriver.server().stop();
    }
}

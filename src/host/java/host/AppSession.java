package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command's session (not a test): starts the stand-in server and the app from its
 * manifest, then applies each line of standard input (tap, type, back, wait, screen, shot) until
 * the input ends. Run through JUnitCore by ./start.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        System.out.println("stand-in server at " + AppDriver.server().url());
        driver.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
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

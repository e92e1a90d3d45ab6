/*
 * Checks listening reports by reading the messages the test server received while the app played
 * two tracks of one album. playTwoTracks returns only the messages that arrived after the album
 * page settled, each parsed as JSON. find looks a report up by uuid and action_type, which lets
 * the test pair each START with the PLAY of the same track.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Listening reports go to the report socket the config names, one uuid per track played. */
@RunWith(AppRunner.class)
public class ReportClientTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Reports are switched back on after every test, because the switch is state on a server
     * reached statically through AppDriver and could carry over into the next test.
     */
    @After
    public void enableReports() {
        AppDriver.server().setReportEnabled(true);
    }

    /** Plays the album "نسیم" from its second track, skips to the third, and returns the reports sent. */
    private List<JsonObject> playTwoTracks() throws Exception {
        driver.launch();
        driver.tap("نسیم");
        driver.settle(1000);
        // Messages sent while the album page opened are left out by noting the count here and
        // slicing from it below.
        int before = AppDriver.server().reportMessages().size();
        driver.tap("کوچه");
        driver.settle(1500);
        driver.tap("next");
        driver.settle(1500);
        List<String> all = AppDriver.server().reportMessages();
        List<JsonObject> sent = new ArrayList<JsonObject>();
        for (String m : all.subList(before, all.size())) sent.add(JsonParser.parseString(m).getAsJsonObject());
        return sent;
    }

    private static JsonObject find(List<JsonObject> reports, String uuid, String type) {
        for (JsonObject r : reports) {
            // Returns the first report matching both fields, or null. A report without uuid or
            // action_type makes Gson's get return null, and getAsString then throws.
            if (uuid.equals(r.get("uuid").getAsString()) && type.equals(r.get("action_type").getAsString())) return r;
        }
        return null;
    }

    @Test
    public void bothTracksPlayedAreReportedWithStartPlayAndTheSkip() throws Exception {
        List<JsonObject> reports = playTwoTracks();

        List<String> tracks = new ArrayList<String>();
        for (JsonObject r : reports) {
            // Only START reports name a track here; each must carry the album id and have a PLAY
            // report with the same uuid.
            if (!"START".equals(r.get("action_type").getAsString())) continue;
            tracks.add(r.get("track_id").getAsString());
            assertEquals(r.toString(), "alM8c2", r.get("album_id").getAsString());
            String uuid = r.get("uuid").getAsString();
            assertTrue(reports.toString(), find(reports, uuid, "PLAY") != null);
        }
        // Exactly two STARTs, one for the tapped track and one for the track reached with next,
        // matching the two ids checked below.
        assertEquals(reports.toString(), 2, tracks.size());
        assertTrue(tracks.contains("tr06xw") && tracks.contains("tr07xh"));
        // The skip is found by searching the serialized text, so any report with action_type SKIP
        // passes, whatever its uuid.
        assertTrue(reports.toString(), reports.toString().contains("\"action_type\":\"SKIP\""));
    }

    @Test
    public void whenTheConfigTurnsReportsOffNothingIsSent() throws Exception {
        AppDriver.server().setReportEnabled(false);

        // Zero messages after the album opens means no START, PLAY or SKIP was sent for either
        // track.
        assertEquals(0, playTwoTracks().size());
    }
}

/*
 * Captures one song's playback details once, at construction, and turns them into JSON report
 * events. The constructor gathers song, carrier, profile, device and network data into fields.
 * buildStartEvent writes the full set of fields, while each position builder writes only the uuid,
 * the action and the position in seconds. Every builder replaces the shared json field with a
 * fresh object before filling and returning it, so objects returned earlier are not changed by
 * later calls. The random uuid ties all events of one playback together, and actionType and
 * currentPosition keep the values from the last builder called.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.NetworkUtils;
import com.dorrovik.ritmo.utils.common.TelephonyUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackReport {

    private Context context;
    private JSONObject json;

    private String uuid;
    private String songId;
    private String albumId;
    private String trackId;
    private String actionType;
    private String actionSource;

    private int trackDuration;
    private int currentPosition;

    private boolean freeToListen;

    private String genreId;
    private String genreSlug;
    private String publisherSlug;
    private String trackSlug;
    private String albumSlug;
    private int mobileOperator = 0;

    private String phoneNumber;
    private String username;
    private String deviceName;
    private String connectionType;

    private boolean hasOffer;
    private boolean offerActive;
    private int offerId;

    /**
     * A song without track or album info only leaves its slugs unset; any other exception here
     * abandons the remaining fields; they keep their defaults and events are still built.
     */
    public PlaybackReport(Context context, Song song) {
        try {
            this.context = context;

            // One random id per report; it is sent with every event and is required by
            // ReportClient.send, which drops payloads that lack it.
            this.uuid = UUID.randomUUID().toString();
            this.songId = song.getSuid();
            this.albumId = song.getAlbumSuid();
            this.trackId = song.getSuid();
            this.trackDuration = song.getDuration();
            this.freeToListen = song.isFreeToListen();

            this.actionType = "START";
            this.actionSource = "android";
            this.currentPosition = 0;

            this.genreId = song.getGenreSuid();
            this.genreSlug = song.getGenreSlug();
            this.publisherSlug = song.getPublisherSluggedNameEn();
            try {
                this.trackSlug = song.getTrackModel().getSlugged_name_en();
                this.albumSlug = song.getTrackModel().getAlbum_info().getSlugged_name_en();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing operator code, or one that does not parse as an integer, leaves
            // mobileOperator at 0, which fillFullPayload treats as absent and omits.
            try {
                String operator = TelephonyUtils.getOperatorCode(context);
                if (operator != null) {
                    this.mobileOperator = Integer.parseInt(operator);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When the user is logged out or has no profile, the phone, username and offer fields
            // stay null, false and 0, so their optional keys are left out of the start payload.
            if (AppManager.isLoggedIn(context)) {
                UserProfile userProfile = AppManager.getProfile(context);
                if (userProfile != null) {
                    this.phoneNumber = AppManager.getProfile(context).getPhone();
                    this.username = userProfile.getUid();
                    this.hasOffer = userProfile.hasSubscription();
                    this.offerActive = userProfile.isSubscriptionActive();
                    this.offerId = userProfile.getOfferId();
                }
            }

            // Joins three Build fields with hyphens, in the order device, manufacturer, model.
            this.deviceName = Build.DEVICE + "-" + Build.MANUFACTURER + "-" + Build.MODEL;

            this.connectionType = resolveConnectionType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers Wi-Fi over mobile data; with neither, it returns an empty string, which is still
     * sent as connection_type.
     */
    private String resolveConnectionType() {
        if (NetworkUtils.isWifiConnected(context)) return "wifi";
        else if (NetworkUtils.isMobileDataConnected(context)) return "data";
        return "";
    }

    /**
     * Writes into the json field, so the caller must assign a new JSONObject first. Core keys are
     * put unconditionally; genre_id is added only when non-empty, the offer keys only when
     * isOfferEnabled is true, and operator, phone, username and device only when set.
     */
    private void fillFullPayload(int currentPosition) throws JSONException {
        json.put("uuid", this.uuid);
        json.put("publisher_slug", this.publisherSlug);
        json.put("album_id", this.albumId);
        json.put("album_slug", this.albumSlug);
        json.put("track_id", this.trackId);
        json.put("track_slug", this.trackSlug);
        if (this.genreId != null && !this.genreId.isEmpty()) json.put("genre_id", this.genreId);
        json.put("genre_slug", this.genreSlug);
        json.put("track_duration", this.trackDuration);
        json.put("free_to_listen", this.freeToListen);
        json.put("action_type", this.actionType);
        json.put("action_source", this.actionSource);
        json.put("current_position", currentPosition);
        json.put("publisher_slug", this.publisherSlug);
        if (isOfferEnabled()) {
            json.put("offer_id", this.offerId);
            json.put("is_offer_active", this.offerActive);
        }
        if (this.mobileOperator != 0) json.put("mobile_operator", this.mobileOperator);
        if (this.phoneNumber != null) json.put("phone_number", this.phoneNumber);
        if (this.username != null) json.put("username", this.username);
        if (this.deviceName != null) json.put("device_name", this.deviceName);
        json.put("connection_type", this.connectionType);
    }

    /**
     * Carries only the uuid, the action type and the given position, so the details gathered in
     * the constructor are sent once, by buildStartEvent.
     */
    private void fillPositionPayload(int currentPosition) throws JSONException {
        json.put("uuid", this.uuid);
        json.put("action_type", this.actionType);
        json.put("current_position", currentPosition);
    }

    /**
     * Sends the stored position, which is 0 right after construction but holds the last converted
     * position if another builder ran first; errors are printed, and the object is returned as
     * filled so far.
     */
    public JSONObject buildStartEvent() {
        json = new JSONObject();
        try {
            this.actionType = "START";
            fillFullPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Converts milliseconds to whole seconds, rounding halves up for non-negative input: 1499
     * gives 1 and 1500 gives 2.
     */
    private int toSeconds(int position) {
        return (position + 500) / 1000;
    }

    public JSONObject buildStreamEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "STREAM";
            // Rounds to the nearest second like every other event: 2400 ms gives 2.
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Like the other position builders, this records the action and the rounded position in the
     * fields, then fills the short payload.
     */
    public JSONObject buildPauseEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "PAUSE";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * True when the profile reported a subscription; it decides whether offer_id and
     * is_offer_active go into the start payload.
     */
    public boolean isOfferEnabled() {
        return this.hasOffer;
    }

    public JSONObject buildPlayEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "PLAY";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildSeekEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "SEEK";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildEndEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "END";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildSkipEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "SKIP";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildCloseEvent(int position) {
        json = new JSONObject();
        try {
            this.actionType = "CLOSE";
            this.currentPosition = toSeconds(position);
            fillPositionPayload(this.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}

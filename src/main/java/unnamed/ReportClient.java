/*
 * Keeps one process-wide web socket to the reporting endpoint and sends playback events over it.
 * startSong creates the PlaybackReport for the current song and sends its start event; the report
 * methods build later events from that report and pass them to send. send writes directly while
 * connected; otherwise it opens a new socket and hands the payload to a SendOnConnectListener,
 * which transmits it once that socket opens. Incoming text messages are posted to the default
 * EventBus as LabelHolder objects.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.utils.common.AppManager;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class ReportClient {

    private static ReportClient instance;
    private Context context;
    private WebSocketClient socket;
    /**
     * Written from the socket callbacks and read by send, hence volatile.
     */
    private volatile boolean connected;
    private PlaybackReport currentReport;

    private ReportClient(Context context) {
        this.context = context;
        connect((ConnectListener) null);
    }

    /**
     * Created on the first call with that call's context; contexts passed to later calls are
     * ignored.
     */
    public static ReportClient getInstance(Context context) {
        if (instance == null) {
            instance = new ReportClient(context);
        }
        return instance;
    }

    /**
     * Does nothing when reporting is disabled, and returns without touching the current socket if
     * the configured URL cannot be parsed.
     */
    private void connect(final ConnectListener listener) {
        if (AppManager.isReporterEnabled(context)) {
            URI uri;
            try {
                uri = new URI(AppManager.getSecondaryUrl(context));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            socket = new WebSocketClient(uri) {
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("ritporter ->", "Connection closed.");
                    Log.i("ritporter ->", reason);
                    // Only the socket currently held may clear the flag, so a replaced socket that
                    // closes late cannot mark the newer one as disconnected.
                    if (ReportClient.this.socket == this) {
                        setConnected(false);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("ritporter ->", "Exception occurred.");
                    if (ReportClient.this.socket == this) {
                        setConnected(false);
                    }
                }

                @Override
                public void onMessage(String message) {
                    try {
                        Log.i("ritporter <-", message);
                        EventBus.getDefault().post(new LabelHolder(message));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshake) {
                    try {
                        Log.i("ritporter ->", "Connection opened.");
                        // This open socket becomes the one reports go to (a later connect may
                        // have replaced the field meanwhile). Flag next, then the listener, which
                        // sends the payload that triggered this connection.
                        ReportClient.this.socket = this;
                        setConnected(true);
                        if (listener != null) {
                            listener.onConnected();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Starts the handshake only; a pending payload is sent later, from onOpen.
            socket.connect();
        }
    }

    /**
     * Transmits the payload as an outbound web socket message.
     *
     * @param payload The prepared report message.
     */
    void transmit(JSONObject payload) {
        // Writes to whichever socket is current without checking the connected flag;
        // SendOnConnectListener calls it after onOpen has stored that socket.
        socket.send(payload.toString());
        Log.i("ritporter ->", payload.toString());
    }

    /**
     * Reports when song starts playing.
     */
    public void reportPlay(int position) throws Exception {
        try {
            send(currentReport.buildPlayEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current report, which the report methods read; before the first call, they fail
     * on a null report, and that failure is caught and printed.
     */
    public void startSong(Song song) throws Exception {
        try {
            currentReport = new PlaybackReport(context, song);
            send(currentReport.buildStartEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A payload is dropped when it has no uuid string or when reporting is disabled. Each call
     * made while disconnected opens its own new socket, and its payload goes out when that socket
     * opens.
     */
    public void send(JSONObject payload) {
        String uuid = null;

        try {
            uuid = payload.getString("uuid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uuid != null && AppManager.isReporterEnabled(context)) {
            if (isConnected()) {
                socket.send(payload.toString());
                Log.i("ritporter ->", payload.toString());
            } else {
                connect(SendOnConnectListener.create(this, payload));
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void reportPause(int position) throws Exception {
        try {
            send(currentReport.buildPauseEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportStream(int position) throws Exception {
        try {
            send(currentReport.buildStreamEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSkip(int position) throws Exception {
        try {
            send(currentReport.buildSkipEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSeek(int position) throws Exception {
        try {
            send(currentReport.buildSeekEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEnd(int position) throws Exception {
        try {
            send(currentReport.buildEndEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClose(int position) throws Exception {
        try {
            send(currentReport.buildCloseEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run from onOpen after the new socket has been stored and flagged as connected.
     */
    interface ConnectListener {
        void onConnected();
    }

}

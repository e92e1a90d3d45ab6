/*
 * Binds to a free loopback port; startAndWait blocks until onStart or an onError without a
 * connection opens the latch, and frames are stored under the instance lock so messages() can
 * return a copy.
 */
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server: the playback report WebSocket (the config's ws_address). It keeps every text
 * frame it gets, in order, and logs it to stderr.
 */
final class ReportSocketServer extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private final List<String> messages = new ArrayList<String>();
    private volatile Exception failure;

    ReportSocketServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts and waits until the socket is bound. */
    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("report socket did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (failure != null) throw new IllegalStateException("report socket did not start", failure);
    }

    synchronized List<String> messages() {
        return new ArrayList<String>(messages);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.err.println("[stand-in] ws open " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (this) {
            messages.add(message);
        }
        System.err.println("[stand-in] ws " + message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.err.println("[stand-in] ws close " + code);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[stand-in] ws error " + ex);
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}

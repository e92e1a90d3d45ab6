/*
 * Keeps one payload together with its client and passes it to ReportClient.transmit once the
 * connection opened for it succeeds, so reports made while disconnected still go out.
 */
package unnamed;

import org.json.JSONObject;

final class SendOnConnectListener implements ReportClient.ConnectListener {

    private final ReportClient client;
    private final JSONObject payload;

    private SendOnConnectListener(ReportClient client, JSONObject payload) {
        this.client = client;
        this.payload = payload;
    }

    public static ReportClient.ConnectListener create(ReportClient client, JSONObject payload) {
        return new SendOnConnectListener(client, payload);
    }

    @Override
    public void onConnected() {
        client.transmit(payload);
    }
}

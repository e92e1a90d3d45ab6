/*
 * Uploads one file together with four text fields as a multipart HTTP POST on its own thread, then
 * reports the outcome to an OnNetworkLoadListener typed for UserInfoModel. run calls postFile,
 * which builds the request, sends it and returns the response body as text. isErrorBody and
 * hasCodeKey then decide whether that text is an error or user data. The listener is called at
 * most once per run, on this background thread, so any UI work must be moved to the right thread
 * by the listener itself. Each instance holds its inputs in fields set once in the constructor and
 * is meant to be started once.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MIME;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.mime.content.FileBody;

/**
 * Extending Thread means the upload starts only when start is called; calling run directly would
 * do the network work on the caller's thread.
 */
public class FilePoster extends Thread {
    private final File file;
    private final String userName, firstName, lastName, phone;
    /**
     * Nullable: run checks it before doing anything, so a null listener means no request is sent
     * at all.
     */
    private OnNetworkLoadListener<UserInfoModel> listener;
    private final String url, token;

    public FilePoster(File file, String userName, String firstName, String lastName, String phone, OnNetworkLoadListener<UserInfoModel> listener, String url, String token) {
        this.file = file;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.listener = listener;
        this.url = url;
        this.token = token;
    }

    /**
     * Reads the body line by line and rejoins the lines with "\n", so any CR LF endings come back
     * as LF; the final trim drops surrounding whitespace, and an empty body yields "" rather than
     * null. The reader decodes with the platform default charset.
     */
    private String getContent(cz.msebera.android.httpclient.HttpResponse response) throws IOException {
        BufferedReader rd = new BufferedReader(
                new InputStreamReader(response.getEntity().getContent()));

        String line = "";
        String result = "";
        while ((line = rd.readLine()) != null) {
            result += line + "\n";
        }
        return result.trim();
    }

    /**
     * If the body parses as JSON, the answer comes from a search for a "code" key at any depth; if
     * it doesn't parse, it falls back to a plain substring test, so any non-JSON text containing
     * "code" counts as an error.
     */
    private static boolean isErrorBody(String body) {
        try {
            return hasCodeKey(new JsonParser().parse(body));
        } catch (JsonParseException e) {
            return body.contains("code");
        }
    }

    /**
     * Depth-first search through objects and arrays. Keys are matched exactly and
     * case-sensitively, and a string value "code" doesn't count. For example {"data":[{"code":5}]}
     * returns true through the object, then the array, then the inner object; a bare primitive or
     * JSON null returns false.
     */
    private static boolean hasCodeKey(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                if (entry.getKey().equals("code") || hasCodeKey(entry.getValue()))
                    return true;
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray())
                if (hasCodeKey(child))
                    return true;
        }
        return false;
    }

    /**
     * Any exception from building, sending or reading propagates to run, which reports it as
     * "failed".
     */
    private String postFile() throws Exception {

        // A new client is made for each upload and shut down in the finally below, so no
        // connections outlive the call.
        final cz.msebera.android.httpclient.client.HttpClient httpClient = new cz.msebera.android.httpclient.impl.client.DefaultHttpClient();
        final HttpPost httppost = new HttpPost(url);

        final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // Browser-compatible mode writes part headers the way web forms do, with only the name,
        // filename and content type.
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.addPart("file", new FileBody(file));

        // Each text field is sent as text/plain in UTF-8, so non-ASCII names and phone numbers
        // reach the server intact.
        builder.addTextBody("first_name", firstName, ContentType.create("text/plain", MIME.UTF8_CHARSET));
        builder.addTextBody("last_name", lastName, ContentType.create("text/plain", MIME.UTF8_CHARSET));
        builder.addTextBody("phone", phone, ContentType.create("text/plain", MIME.UTF8_CHARSET));
        builder.addTextBody("username", userName, ContentType.create("text/plain", MIME.UTF8_CHARSET));
        final cz.msebera.android.httpclient.HttpEntity yourEntity = builder.build();
        // Wraps the built multipart entity and forwards every HttpEntity method to it, so length,
        // type and chunking stay as built; only writeTo adds a layer, wrapping the output stream.
        class ProgressiveEntity implements cz.msebera.android.httpclient.HttpEntity {
            @Override
            public void consumeContent() throws IOException {
                yourEntity.consumeContent();
            }

            @Override
            public InputStream getContent() throws IOException,
                    IllegalStateException {
                return yourEntity.getContent();
            }

            @Override
            public Header getContentEncoding() {
                return yourEntity.getContentEncoding();
            }

            @Override
            public long getContentLength() {
                return yourEntity.getContentLength();
            }

            @Override
            public Header getContentType() {
                return yourEntity.getContentType();
            }

            @Override
            public boolean isChunked() {
                return yourEntity.isChunked();
            }

            @Override
            public boolean isRepeatable() {
                return yourEntity.isRepeatable();
            }

            @Override
            public boolean isStreaming() {
                return yourEntity.isStreaming();
            }

            @Override
            public void writeTo(OutputStream outstream) throws IOException {
                // Forwards each write straight to the wrapped stream. Overriding the array write
                // this way avoids FilterOutputStream's default, which writes the array one byte at
                // a time.
                class ProxyOutputStream extends FilterOutputStream {

                    /**
                     * Construct a proxy output stream.
                     *
                     * @param proxy the OutputStream to delegate to
                     */
                    public ProxyOutputStream(OutputStream proxy) {
                        super(proxy);
                    }

                    public void write(int idx) throws IOException {
                        out.write(idx);
                    }

                    public void write(byte[] bts) throws IOException {
                        out.write(bts);
                    }

                    public void write(byte[] bts, int st, int end) throws IOException {
                        // The second and third arguments are passed on unchanged as the offset and
                        // the length of the slice.
                        out.write(bts, st, end);
                    }

                    public void flush() throws IOException {
                        out.flush();
                    }

                    public void close() throws IOException {
                        out.close();
                    }
                }

                // Intercepts bulk writes of the upload body; as written it only forwards them, so
                // the bytes sent are exactly those of the built entity.
                class ProgressiveOutputStream extends ProxyOutputStream {

                    public ProgressiveOutputStream(OutputStream proxy) {
                        super(proxy);
                    }

                    public void write(byte[] bts, int st, int end) throws IOException {


                        out.write(bts, st, end);
                    }

                }

                yourEntity.writeTo(new ProgressiveOutputStream(outstream));
            }
        }
        ;
        httppost.setEntity(new ProgressiveEntity());

        // The server identifies the user by this bearer token, and the second header carries a
        // fixed application value.
        httppost.addHeader("Authorization", "Bearer " + token);
        httppost.addHeader("Application-Token", "YOUR_APPLICATION_TOKEN");
        try {
            // The body is read inside the try, so it is fully consumed before the finally shuts
            // the connection manager down; reading after shutdown would fail.
            return getContent(httpClient.execute(httppost));
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public void run() {
        try {
            if (listener == null)
                return;
            // Blocks this thread for the whole upload and response.
            String result = postFile();
            if (result != null) {
                // Any body with a "code" key (or, if not JSON, the text "code") is treated as an
                // error and handed to the listener raw; any other body is parsed as a UserInfoModel.
                if (!isErrorBody(result)) {
                    // A non-error body is mapped onto UserInfoModel by Gson, and success is
                    // reported with the message "ok". A Gson failure here lands in the catch
                    // below.
                    UserInfoModel userInfoModel = new Gson().fromJson(result, UserInfoModel.class);
                    listener.onNetworkLoad(true, userInfoModel, "ok");
                } else {
                    listener.onNetworkLoad(false, null, result);
                }
            } else
                listener.onNetworkLoad(false, null, "failed");
        } catch (Exception e) {
            // Network, HTTP-client and parsing failures all end here and reach the listener as the
            // single message "failed", so callers can't tell them apart.
            e.printStackTrace();
            if (listener != null)
                listener.onNetworkLoad(false, null, "failed");
        }

    }
}

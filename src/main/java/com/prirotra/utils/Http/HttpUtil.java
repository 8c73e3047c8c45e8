/*
 * Posts a byte body with HttpURLConnection on a new thread for each call and reports on that same
 * thread. onSuccess gets the whole reply body on HTTP 200; otherwise onError gets the status code,
 * or NO_ANSWER when no answer came. Because no callback runs on the main thread, a listener that
 * touches views has to post back there itself. readAll drains a stream into a byte array, and Util
 * also uses it for gunzipping.
 */
package com.prirotra.utils.Http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts a raw body off the main thread and hands the raw reply body, or the failure, to the
 * listener on that worker thread.
 */
public class HttpUtil {
    /**
     * The code passed to onError when no HTTP answer came (no connection, time-out, read error).
     */
    public static final int NO_ANSWER = -1;

    public interface OnRequestListener {
        void onSuccess(byte[] body);

        void onError(int code, String message);
    }

    public static void post(final String url, final Map<String, String> headers, final byte[] body,
                            final OnRequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    OutputStream out = conn.getOutputStream();
                    // A null body is sent as an empty one, so the POST still writes its content.
                    out.write(body != null ? body : new byte[0]);
                    out.close();
                    int code = conn.getResponseCode();
                    // Only 200 counts as success: a 201 or 204 also goes to onError, with a
                    // message such as "HTTP 204 No Content".
                    if (code != HttpURLConnection.HTTP_OK) {
                        listener.onError(code, "HTTP " + code + " " + conn.getResponseMessage());
                        return;
                    }
                    listener.onSuccess(readAll(conn.getInputStream()));
                } catch (Exception e) {
                    // Any exception lands here and is reported as NO_ANSWER with the exception's
                    // text, including one thrown from the listener's own onSuccess.
                    listener.onError(NO_ANSWER, String.valueOf(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

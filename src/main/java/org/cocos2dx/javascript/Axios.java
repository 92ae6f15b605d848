/*
 * Sends a map of params as a JSON POST body and hands the result back as a string, the response
 * body on success or an error text on failure. Each post call starts its own thread for the
 * request and then posts one Runnable to the main looper, which calls the callback there. A status
 * other than 200, or an IOException anywhere from opening the connection to reading the body,
 * becomes the error text. The threads share no state; the only link between them is the final
 * locals captured by the Runnables.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts params as JSON to the game server on a thread of its own; the answer reaches the
 * callback on the main thread.
 */
public class Axios {
    /**
     * This limit is used for both the connect and the read, so a server that accepts the
     * connection but never answers fails after 10 s with an IOException, which becomes the error.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * Both methods run on the main thread, because post delivers them through a Handler on the
     * main looper.
     */
    public interface Callback {
        void onSuccess(String body);

        void onFailed(String error);
    }

    public void post(final String url, final Map params, final Callback callback) {
        // The Handler is bound to the main looper rather than the caller's looper, so post can be
        // called from any thread, including one with no looper of its own.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    // The body is written as UTF-8 to match the charset declared in Content-Type;
                    // for example, a map of {"gameId"="sgll"} is sent as {"gameId":"sgll"}.
                    out.write(new JSONObject(params).toString().getBytes("UTF-8"));
                    out.close();
                    // This call sends the request and blocks until the status line arrives or the
                    // read timeout ends.
                    int code = connection.getResponseCode();
                    // Only 200 counts as success; a 204, for example, yields "HTTP 204 from <url>"
                    // and goes to onFailed.
                    if (code == HttpURLConnection.HTTP_OK) {
                        body = read(connection);
                    } else {
                        error = "HTTP " + code + " from " + url;
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = e.toString();
                }
                // The Runnable can capture only final variables, and body and error are reassigned
                // above, so they are copied into final locals here.
                final String result = body;
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided only by error being null, so a 200 with an empty body
                        // still calls onSuccess with "".
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed(failure);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the body line by line and joins the lines with no separator, so a body of "a\nb" is
     * returned as "ab".
     */
    private static String read(HttpURLConnection connection) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        StringBuilder body = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            body.append(line);
        }
        reader.close();
        return body.toString();
    }
}

/*
 * Sends one backend request per handleCall: the form is built and URL-encoded on the calling
 * thread, a new thread runs post() to send it and read the reply, and a Handler on the main looper
 * hands the outcome back. Exactly one of onLoaded and onFailed runs per call, always on the main
 * thread, so listeners may touch views directly. Calls share no state; each gets its own thread
 * and connection.
 */
package add.Native.com.admodule;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanranix.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The app's API client: posts the request code (api_code), its params and the stored user_id as a form to the
 * backend at R.string.api_url, off the main thread, and answers on the main thread.
 */
public class AddShow {

    /**
     * params and errorListner must be non-null; a user_id that was never stored comes back as the
     * preferences default and is sent as it is.
     */
    public void handleCall(Activity activity, final int code, Map<String, String> params, final ErrorListner errorListner) {
        final String url = activity.getString(R.string.api_url);
        final String form;
        try {
            // For code 7 and params {name="a b", x=null} the form becomes
            // api_code=7&user_id=<encoded id>&name=a+b, since URLEncoder turns a space into "+".
            StringBuilder builder = new StringBuilder("api_code=" + code)
                    .append("&user_id=").append(URLEncoder.encode(new StoreUserData(activity).getString("user_id"), "UTF-8"));
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Null values are dropped, so their key is left out rather than sent as the text
                // null.
                if (param.getValue() != null) {
                    builder.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            form = builder.toString();
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this wrap into an unchecked exception is
            // not expected to run.
            throw new IllegalStateException(e);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    // A non-200 reply also lands in the catch, since post throws an IOException
                    // for it, giving for example "Could not reach the server: HTTP 500".
                    body = post(url, form);
                } catch (IOException e) {
                    error = "Could not reach the server: " + e.getMessage();
                }
                final String loaded = body;
                final String failed = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failed == null) {
                            errorListner.onLoaded(loaded);
                        } else {
                            errorListner.onFailed(failed);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // Any status but 200, including other 2xx codes, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The reply is decoded as UTF-8 whatever charset the server names.
            return body.toString("UTF-8");
        } finally {
            // disconnect runs even when writing or reading throws, so the connection is released
            // on every path.
            connection.disconnect();
        }
    }
}

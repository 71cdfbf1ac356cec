/*
 * JUnit rule that runs stubs/backend/Backend.java as a separate Java process for each test and
 * stops it afterwards. before writes a properties file and a notifications list into a fresh temp
 * directory under target, takes the port from the app's api_url string, and polls until the
 * process answers. The static url set in before is what post and signUp use, so those helpers work
 * only after a rule instance has run before. waitFor lets tests pump Robolectric loopers until
 * results from background threads arrive.
 */
package com.lanranix.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** Runs the backend stand-in (stubs/backend) for one test, with two notifications of the test's own. */
public class TestBackend extends ExternalResource {
    /**
     * Static so the static helpers can reach it. It holds the api_url read by the most recent
     * before.
     */
    private static String url;
    private Process process;

    @Override
    protected void before() throws Exception {
        url = RuntimeEnvironment.getApplication().getString(R.string.api_url);
        // Each run gets its own directory, so files from earlier runs are never reused.
        // Files.createTempDirectory throws if target does not already exist.
        Path dir = Files.createTempDirectory(Path.of("target"), "backend");
        Files.writeString(dir.resolve("notifications.json"),
                "[{\"title\":\"Welcome\",\"message\":\"Hello Asha\"},{\"title\":\"Bonus\",\"message\":\"Double coins\"}]");
        // The backend listens on the port named in the app's api_url. The three unit values are
        // the ones MainActivityTest expects the app to store as client_banner, client_fullscreen
        // and client_video.
        Files.writeString(dir.resolve("backend.properties"), "port=" + new URL(url).getPort() + "\nnotifications=notifications.json\n"
                + "banner=b-unit\nfullscreen=f-unit\nvideo=v-unit\n");
        // Output and errors of the process are appended to target/backend.log and are kept across
        // runs.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/backend/Backend.java",
                dir.resolve("backend.properties").toString()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new java.io.File("target/backend.log"))).start();
        // Startup is polled for up to 30 seconds with an api_code=10008 request. An IOException
        // such as a refused connection means the server is not answering yet.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                post("api_code=10008");
                return;
            } catch (IOException e) {
                // Gives up and rethrows the last IOException once the deadline has passed or the
                // process has already exited.
                if (System.currentTimeMillis() > end || !process.isAlive()) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        // waitFor after destroy keeps the next test's backend from starting while this process is
        // still running. An interrupt only ends the wait.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }

    /** Stops the backend, as when the device goes offline. */
    public void stop() {
        after();
    }

    /**
     * setDoOutput makes this a POST of the form text exactly as given, so callers must URL-encode
     * values themselves. The whole response is returned as UTF-8 text.
     * HttpURLConnection.getInputStream throws an IOException for error statuses.
     */
    public static String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs a user in at the backend, as the login screen would, and returns the user_id. */
    public static String signUp(String socialId, String name) throws Exception {
        String body = post("api_code=10001&type=g&social_id=" + socialId + "&name=" + name + "&email=" + name + "%40example.com");
        return new JSONObject(body).getJSONObject("data").getString("user_id");
    }

    /** Runs the loopers until the condition holds, as answers from other threads arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass idles every looper and then checks the condition, so even a condition that is
        // already true costs one idle pass. It sleeps 20 ms between passes and fails with an
        // AssertionError after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}

/*
 * Checks that ReadImageTask puts a GifDrawable into its ImageView only when the bytes it finds are
 * GIF data, and otherwise leaves the view's drawable alone. Every case goes through run, which
 * first sets the shared before drawable on a fresh view, so assertSame against before proves the
 * task set nothing. URL sources are looked up in a DisklruImageChache under Util.generateKey of
 * the URL and are otherwise fetched over HTTP from a loopback server. Fetched bytes are then
 * expected in that cache.
 */
package com.example.gifloadlibrary;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanranix.app.R;
import com.lanranix.app.TestBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class ReadImageTaskTest {
    /**
     * Bytes the code under test treats as GIF data: after a download of them,
     * cache.getBitmap(...).isGif() holds.
     */
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private Context context = RuntimeEnvironment.getApplication();
    private Drawable before = new ColorDrawable();

    /**
     * The type string given to execute picks the kind of source, such as url, drawable or assets.
     * setView is called before execute so the task has a target view for its result.
     */
    private ImageView run(ReadImageTask task, String type) {
        ImageView view = new ImageView(context);
        view.setImageDrawable(before);
        task.setView(view);
        task.execute(type);
        return view;
    }

    @Test
    public void urlsComeFromTheCacheOrAreDownloaded() throws Exception {
        DisklruImageChache cache = new DisklruImageChache(context);
        cache.putBitmap(Util.generateKey("http://cached/a.gif"), GIF);
        cache.putBitmap(Util.generateKey("http://cached/a.png"), "not a gif".getBytes());
        // The cached entry needs no network call, so the view already holds a GifDrawable when run
        // returns, with no waiting.
        assertTrue(run(new ReadImageTask(context, cache, "http://cached/a.gif"), "url").getDrawable() instanceof GifDrawable);
        // The entry is found in the cache but is plain text, so the view keeps before.
        assertSame(before, run(new ReadImageTask(context, cache, "http://cached/a.png"), "url").getDrawable());

        // Port 0 lets the system choose a free loopback port, which getAddress reads back to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/b.gif", exchange -> {
            exchange.sendResponseHeaders(200, GIF.length);
            exchange.getResponseBody().write(GIF);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/b.gif";
            ImageView view = run(new ReadImageTask(context, cache, url), "url");
            // The download ends on another thread, so waitFor idles the loopers until the drawable
            // arrives.
            TestBackend.waitFor(() -> view.getDrawable() instanceof GifDrawable);
            assertTrue(cache.getBitmap(Util.generateKey(url)).isGif());
            server.stop(0);
            // With the server stopped, this second load of the same URL can succeed only from the
            // bytes the first download cached.
            assertTrue(run(new ReadImageTask(context, cache, url), "url").getDrawable() instanceof GifDrawable);
        } finally {
            // stop runs again here so the server is released even when an assertion fails before
            // the first stop.
            server.stop(0);
        }

        // An ftp URL leaves the view unchanged; the 200 ms sleep gives any background work time to
        // finish before the test checks that nothing was cached for it.
        assertSame(before, run(new ReadImageTask(context, cache, "ftp://host/c.gif"), "url").getDrawable());
        Thread.sleep(200);
        assertNull(cache.getBitmap(Util.generateKey("ftp://host/c.gif")));
    }

    @Test
    public void otherSourcesAndTypesLeaveTheViewUnlessGif() {
        // A real drawable resource is still not GIF data, so the view keeps before. The same holds
        // for an unknown resource id, a missing asset, an empty or unknown type string, and a
        // source whose kind does not match the type.
        assertSame(before, run(new ReadImageTask(context, R.drawable.heart), "drawable").getDrawable());
        assertSame(before, run(new ReadImageTask(context, 0x7f0fffff), "drawable").getDrawable());
        assertSame(before, run(new ReadImageTask(context, "missing.gif"), "assets").getDrawable());
        assertSame(before, run(new ReadImageTask(context, "a.gif"), "").getDrawable());
        assertSame(before, run(new ReadImageTask(context, "a.gif"), "video").getDrawable());
        assertSame(before, run(new ReadImageTask(context, "a.gif"), "drawable").getDrawable());
        assertSame(before, run(new ReadImageTask(context, R.drawable.heart), "url").getDrawable());
    }
}

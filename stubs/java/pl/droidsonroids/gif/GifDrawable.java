package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is a native library that can't load on
 * this host: it takes GIF data only (anything else is an IOException) and shows its first frame.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(byte[] bytes) throws IOException {
        // Only the first frame is decoded into a still bitmap, so nothing animates, unlike the
        // real GifDrawable, which plays every frame and implements Animatable.
        super(null, BitmapFactory.decodeByteArray(checkGif(bytes), 0, bytes.length));
    }

    public GifDrawable(Resources res, int id) throws IOException {
        this(read(open(res, id)));
    }

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(read(assets.open(assetName)));
    }

    private static byte[] checkGif(byte[] bytes) throws IOException {
        if (bytes.length < 6 || !new String(bytes, 0, 6, "US-ASCII").matches("GIF8[79]a")) {
            throw new IOException("Not a GIF");
        }
        return bytes;
    }

    private static InputStream open(Resources res, int id) throws IOException {
        try {
            return res.openRawResource(id);
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

/*
 * Fetches a url's bytes on a new thread and stores them in the disk cache under
 * Util.generateKey(url). Only when the bytes start with a GIF header are they decoded into a
 * GifDrawable and set on the view from the main thread. Any other image is cached but not shown
 * here.
 */
package com.example.gifloadlibrary;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;

class HttpUtil {

    // downloads the url off the main thread into the cache, then shows it on the view if it is a GIF
    public static void downloadFile(final String url, final ImageView imageView, final DisklruImageChache imageCache) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try {
                        // The response code is not checked; an error status makes getInputStream
                        // throw, which ends in the catch below.
                        InputStream in = connection.getInputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                    } finally {
                        connection.disconnect();
                    }
                    byte[] data = bytes.toByteArray();
                    imageCache.putBitmap(Util.generateKey(url), data);
                    if (new ImageEntity(data).isGif()) {
                        // The GIF is decoded off the main thread, so only setImageDrawable runs on
                        // it.
                        final GifDrawable gifDrawable = new GifDrawable(data);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageDrawable(gifDrawable);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Download, cache and decode errors are only logged, and the view is left as
                    // it was.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

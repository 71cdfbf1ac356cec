/*
 * Stores downloaded image bytes in a DiskLruCache under the app's cache folder, one value per key,
 * and reads them back whole as an ImageEntity. Read errors are logged and treated as a miss; write
 * errors reach the caller.
 */
package com.example.gifloadlibrary;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

// downloaded images on disk, in the app's cache folder, by Util.generateKey(url)
class DisklruImageChache {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; past this size the least recently used entries are
     * evicted.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private DiskLruCache diskLruCache;

    public DisklruImageChache(Context context) throws IOException {
        diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "gif"), 1, 1, MAX_SIZE);
    }

    public ImageEntity getBitmap(String key) {
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot == null) {
                return null;
            }
            try {
                // The whole entry is read into memory; readFully either fills exactly the entry's
                // length or throws, which ends in a null result.
                byte[] bytes = new byte[(int) snapshot.getLength(0)];
                new DataInputStream(snapshot.getInputStream(0)).readFully(bytes);
                return new ImageEntity(bytes);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putBitmap(String key, byte[] bytes) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(key);
        if (editor == null) {
            return; // being written by another download
        }
        try {
            OutputStream out = editor.newOutputStream(0);
            out.write(bytes);
            out.close();
            editor.commit();
        } finally {
            // If writing throws before commit, the half-written entry is discarded instead of
            // being left in the cache.
            editor.abortUnlessCommitted();
        }
        // Flushing writes the journal, so the new entry is recorded on disk at once.
        diskLruCache.flush();
    }
}

/*
 * Keeps the array it is given, not a copy, so later changes to that array show through getBytes.
 */
package com.example.gifloadlibrary;

// an image's bytes as the cache holds them
class ImageEntity {
    private byte[] bytes;

    public ImageEntity(byte[] bytes) {
        this.bytes = bytes;
    }

    // GIF data starts with "GIF87a" or "GIF89a"
    public boolean isGif() {
        return bytes.length >= 6 && new String(bytes, 0, 6).matches("GIF8[79]a");
    }

    public byte[] getBytes() {
        return bytes;
    }
}

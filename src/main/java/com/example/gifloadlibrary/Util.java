/*
 * Derives disk cache keys from urls.
 */
package com.example.gifloadlibrary;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Util {

    // the disk cache's key for a url: its MD5 in hex, or "" where MD5 is missing
    public static String generateKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so a digest
            // starting with 0x0f still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}

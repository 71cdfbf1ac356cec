/*
 * A mutable static shared across the app; it stays empty until assigned.
 */
package com.lanranix.app.util;

public class Constant {
    // today's date from the backend (10008); the daily task keys end with it
    public static String DATE = "";
}

/*
 * Gson fills the private fields by name, so renaming one stops it being read. Fields absent from
 * the reply stay null, data included. Each Data item carries one notification's title and message.
 */
package com.lanranix.app.pojo;

import java.util.ArrayList;

// the backend's answer to 10010, read with Gson
public class NotificationPojo {
    private String status;
    private String msg;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}

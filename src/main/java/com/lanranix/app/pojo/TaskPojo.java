/*
 * The status can be changed after construction through setStatus, while the letter is fixed once
 * built.
 */
package com.lanranix.app.pojo;

// one letter of a daily task and whether it is done
public class TaskPojo {
    private boolean status;
    private String letter;

    public TaskPojo(boolean status, String letter) {
        this.status = status;
        this.letter = letter;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

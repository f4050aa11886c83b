/*
 * Holds an int FollowCode and Queue value plus an Errors value. QueueDBResponse keys its rows by a
 * String FollowCode, so storing this one needs a conversion such as String.valueOf.
 */
package com.renvofen.pishkhan_v3.Models;

public class QueueResponse {


    private int FollowCode;

    private int Queue;

    private Errors Errors;

    public int getQueue() {
        return Queue;
    }

    public void setQueue(int queue) {
        Queue = queue;
    }

    public int getFollowCode() {
        return FollowCode;
    }

    public void setFollowCode(int followCode) {
        FollowCode = followCode;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }
}

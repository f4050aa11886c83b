/*
 * Message holder with a title, text and an optional attachment link. Four fields are public and
 * readable directly. returnId is private with a getter only, so nothing in this class assigns it
 * and a new instance reads 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class MessageExtenedClass {
    public String message;
    public String Title;
    public boolean HasAttached;
    public String AttachedUrl;
    private int returnId;


    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isHasAttached() {
        return HasAttached;
    }

    public String getAttachedUrl() {
        return AttachedUrl;
    }
    public int getReturnId() {
        return returnId;
    }


}

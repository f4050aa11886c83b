/*
 * Server-side error descriptor nested in the response wrappers. ErrorId is an int, so it reads 0
 * when not filled in.
 */
package com.renvofen.pishkhan_v3.Models;

public class Errors {
    private int ErrorId;

    public int getErrorId() {
        return ErrorId;
    }

    public void setErrorId(int value) {
        this.ErrorId = value;
    }
    private String ErrorText;

    public String getErrorText() {
        return ErrorText;
    }

    public void setErrorText(String value) {
        this.ErrorText = value;
    }
}

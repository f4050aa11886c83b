/*
 * Reports a register outcome as an ErrorId number with its ErrorText and the resulting ProfileID;
 * both ints default to 0, so an unset id reads as 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class RegisterResult {

    private int ErrorId;
    private String ErrorText;
    private int ProfileID;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int profileID) {
        ProfileID = profileID;
    }

    public int getErrorId() {
        return ErrorId;
    }

    public void setErrorId(int errorId) {
        ErrorId = errorId;
    }

    public String getErrorText() {
        return ErrorText;
    }

    public void setErrorText(String errorText) {
        ErrorText = errorText;
    }
}

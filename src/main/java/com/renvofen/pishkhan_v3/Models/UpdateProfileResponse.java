/*
 * Holds the updated ProfileID with an Errors value kept in a field named errors; the id reads as 0
 * until set.
 */
package com.renvofen.pishkhan_v3.Models;

public class UpdateProfileResponse {

    private int ProfileID;
    private Errors errors;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int profileID) {
        ProfileID = profileID;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }
}

/*
 * Pairs an integer ProvienceId with its ProvienceName text; both are read and written unchanged,
 * and an unset id reads as 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class ProvienceResponseClass {

    private int ProvienceId;
    private String ProvienceName;

    public int getProvienceId() {
        return ProvienceId;
    }

    public void setProvienceId(int provienceId) {
        ProvienceId = provienceId;
    }

    public String getProvienceName() {
        return ProvienceName;
    }

    public void setProvienceName(String provienceName) {
        ProvienceName = provienceName;
    }
}

/*
 * Describes one document a service asks for: an id, a name and two flags, IsForien and Uploadable,
 * both false until set.
 */
package com.renvofen.pishkhan_v3.Models;

public class ServiceDoc {

    private int DocId;
    private String DocName;
    /**
     * The accessors for IsForien are isForien and setForien, dropping the field's Is prefix in the
     * usual boolean bean style.
     */
    private boolean IsForien;
    private boolean Uploadable;

    public int getDocId() {
        return DocId;
    }

    public void setDocId(int docId) {
        DocId = docId;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public boolean isForien() {
        return IsForien;
    }

    public void setForien(boolean forien) {
        IsForien = forien;
    }

    public boolean isUploadable() {
        return Uploadable;
    }

    public void setUploadable(boolean uploadable) {
        Uploadable = uploadable;
    }
}

/*
 * Response for Login. Unlike the other wrappers, it carries ErrorId and ErrorText directly instead
 * of an Errors object. On success it returns the session Token, the user's OfficeId, and a
 * ModuleAccess list of which modules the account may use.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class LoginResult {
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
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }
    private List<ModuleAccess> Modules;

    public List<ModuleAccess> getModules() {
        return Modules;
    }

    public void setModules(List<ModuleAccess> value) {
        this.Modules = value;
    }
    private int OfficeId;

    public int getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(int value) {
        this.OfficeId = value;
    }
}

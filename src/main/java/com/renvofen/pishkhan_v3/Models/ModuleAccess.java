/*
 * One module entry in LoginResult: id, name, whether the account may use it, and whether that
 * should be checked again.
 */
package com.renvofen.pishkhan_v3.Models;

public class ModuleAccess {


    private int ModuleId;

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int value) {
        this.ModuleId = value;
    }
    private String ModuleName;

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String value) {
        this.ModuleName = value;
    }
    private boolean IsAccess;

    /**
     * The accessors drop the Is prefix, so the JavaBeans property name is access while the field
     * stays IsAccess.
     */
    public boolean isAccess() {
        return IsAccess;
    }

    public void setAccess(boolean value) {
        this.IsAccess = value;
    }
    private boolean NeedCheckAgain;

    public boolean isNeedCheckAgain() {
        return NeedCheckAgain;
    }

    public void setNeedCheckAgain(boolean value) {
        this.NeedCheckAgain = value;
    }
}

/*
 * One main-menu entry from GetMainMenuItems: id, label, icon, and a RedirectType with its
 * RedirectUri. Fields are declared below their accessors; this is legal in Java and changes
 * nothing about use.
 */
package com.renvofen.pishkhan_v3.Models;

public class MainMenuItem {
    private int MenuId;

    public int getMenuId() {
        return MenuId;
    }

    public void setMenuId(int value) {
        this.MenuId = value;
    }

    private String MenuName;

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String value) {
        this.MenuName = value;
    }

    /**
     * RedirectType is an int whose values are not spelled out here, and 0 is what it reads when
     * not filled in.
     */
    public int getRedirectType() {
        return RedirectType;
    }

    public void setRedirectType(int redirectType) {
        RedirectType = redirectType;
    }

    private int RedirectType;
    public String getRedirectUri() {
        return RedirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        RedirectUri = redirectUri;
    }

    private String  RedirectUri;


    private String  MenuIcon;

    public String getMenuIcon() {
        return MenuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        MenuIcon = menuIcon;
    }
}

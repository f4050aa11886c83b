/*
 * Response for GetMainMenuItems. Its error holder is named Error, with getError and setError,
 * rather than the Errors used by the other wrappers; code that reads errors generically must
 * handle both names.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class MenuResponse {
    private Errors Error;

    public Errors getError() {
        return Error;
    }

    public void setError(Errors errors) {
        this.Error = errors;
    }
    private List<MainMenuItem> MenuItems;

    public List<MainMenuItem> getMenuItems() {
        return MenuItems;
    }

    public void setMenuItems(List<MainMenuItem> menuItems) {
        MenuItems = menuItems;
    }
}

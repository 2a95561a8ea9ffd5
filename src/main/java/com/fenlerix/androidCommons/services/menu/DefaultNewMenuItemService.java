/*
 * Menu item service that does nothing: adding has no effect and every lookup reports the item as
 * absent.
 */
package com.fenlerix.androidCommons.services.menu;

public class DefaultNewMenuItemService implements NewMenuItemService {

    @Override
    public void addMenuItem(String menuItem) {
        // nothing
    }

    @Override
    public boolean hasMenuItem(String menuItem) {
        return false;
    }

}

package com.fenlerix.androidCommons.services.menu;

/**
 * Service for new menu items
 */
public interface NewMenuItemService {

    /**
     * hasMenuItem queries the same category string given to addMenuItem.
     */
    void addMenuItem(String category);
    boolean hasMenuItem(String category);

}

package com.fenlerix.android.ui.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast asking the settings screen to show a menu page: the class name of the fragment
 * to show, or none to go back. The extras it carries are handed to that fragment.
 */
@SuppressLint("ParcelCreator")
public class MenuEventIntent extends Intent {

    public static final String ACTION = "com.fenlerix.intent.action.MENU_EVENT";

    public MenuEventIntent(String menuKey) {
        super(ACTION);
        this.putExtra("menuKey", menuKey);
    }

    /**
     * Null when the intent asks to go back.
     */
    public final String getMenuKey() {
        return this.getStringExtra("menuKey");
    }
}

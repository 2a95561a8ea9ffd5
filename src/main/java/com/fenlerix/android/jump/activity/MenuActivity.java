package com.fenlerix.android.jump.activity;

import android.content.Intent;

/**
 * Screen opened from the main menu. It closes with the result the menu screens share (code 1212
 * with the extra "closeMenu"), and when a screen it opened closes the menu, it closes as well, so
 * the whole chain goes back to the main screen.
 */
public abstract class MenuActivity extends AnimatedActivity {

    public static final int CLOSE_MENU_RESULT = 1212;
    public static final String EXTRA_CLOSE_MENU = "closeMenu";

    protected MenuActivity() {
        super();
    }

    protected MenuActivity(int openEnterAnimation, int openExitAnimation, int closeEnterAnimation, int closeExitAnimation) {
        super(openEnterAnimation, openExitAnimation, closeEnterAnimation, closeExitAnimation);
    }

    /**
     * Sets up the screen's content; the base sets the title when the screen names one.
     */
    protected void initContent() {
        int titleResId = getTitleResId();
        if (titleResId != 0) {
            setTitle(titleResId);
        }
    }

    /**
     * The screen's title, or 0 for none.
     */
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Closes this screen and asks the screen below to close too.
     */
    public void closeMenu() {
        Intent result = new Intent();
        result.putExtra(EXTRA_CLOSE_MENU, true);
        setResult(CLOSE_MENU_RESULT, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra(EXTRA_CLOSE_MENU, false)) {
            closeMenu();
        }
    }
}

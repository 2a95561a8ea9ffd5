package com.fenlerix.android.jump.activity;

import androidx.fragment.app.FragmentManager;

/**
 * Menu screen whose content is a stack of fragments: back pops the top fragment and finishes the
 * screen only when a single one is left.
 */
public abstract class MenuFragmentActivity extends MenuActivity {

    protected MenuFragmentActivity() {
        super();
    }

    protected MenuFragmentActivity(int openEnterAnimation, int openExitAnimation, int closeEnterAnimation, int closeExitAnimation) {
        super(openEnterAnimation, openExitAnimation, closeEnterAnimation, closeExitAnimation);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

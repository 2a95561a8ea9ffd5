package com.fenlerix.android.viewfactory.myaccount;

import android.view.ViewGroup;

/**
 * Dummy wrapper for the account screen view; the given view is not kept.
 */
public class MyAccountView {

    /**
     * Constructor of a MyAccountView providing a view.
     * @param view the account screen view
     */
    public MyAccountView(ViewGroup view){
    }

}

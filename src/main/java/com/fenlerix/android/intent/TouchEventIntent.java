/*
 * An Intent whose action is its simple class name, "TouchEventIntent".
 */
package com.fenlerix.android.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

@SuppressLint("ParcelCreator")
public class TouchEventIntent extends Intent {

    public TouchEventIntent() {
        super(TouchEventIntent.class.getSimpleName());
    }
}

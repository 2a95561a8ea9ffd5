/*
 * Looks up the string for an Android string resource id.
 */
package com.fenlerix.androidCommons.utils;

import androidx.annotation.StringRes;

public interface ResourcesAccessor {

    String getString(@StringRes int resId);

}

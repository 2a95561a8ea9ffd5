package com.fenlerix.android.jump.activity.utils;

import androidx.annotation.StringRes;

import com.fenlerix.app.message.SecurityMessage;

/**
 * The StringKeyProvider interface allows to get a specific string resource according to the given {@link SecurityMessage}
 */
public interface StringKeyProvider {

    /**
     * Gets the string resource according to the given {@link SecurityMessage}
     */
    @StringRes
    int getMessageStringRes(SecurityMessage message);
}

/*
 * Stores icon content and format exactly as passed, with no validation, and shows both in
 * toString.
 */
package com.fenlerix.library.account.model.impl;

import com.fenlerix.library.account.model.AccountIcon;

public class AccountIconImpl implements AccountIcon {
    private String mContent;
    private Type mType;

    public AccountIconImpl(String pContent, Type pType) {
        mContent = pContent;
        mType = pType;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public Type getType() {
        return mType;
    }

    @Override
    public String toString() {
        // Prints the full content string, so an icon held inline makes this output as long as its
        // content.
        return "AccountIconImpl{" +
                "mContent='" + mContent + '\'' +
                ", mType=" + mType +
                '}';
    }
}

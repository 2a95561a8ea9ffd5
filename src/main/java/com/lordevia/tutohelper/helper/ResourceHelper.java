/*
 * Looks up resources of the app's own package by name. getStringByName returns an empty string
 * when getIdentifier finds no string and returns 0. getIdByName returns that 0 unchanged.
 */
package com.lordevia.tutohelper.helper;

import android.content.Context;

public class ResourceHelper {

    public static String getStringByName(Context context, String aString) {
        String stringValue = "";
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);

        if (resId > 0) {
            stringValue = context.getString(resId);
        }

        return stringValue;
    }

    public static int getIdByName(Context context, String name) {
        String packageName = context.getPackageName();

        return context.getResources().getIdentifier(name, "id", packageName);
    }
}

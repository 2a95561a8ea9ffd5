/*
 * Builds themed drawables and text colors for login screens by looking up named resources in a
 * UIResourceManager and pairing them with pressed and not-pressed states. Each call builds a new
 * object from the current resources.
 */
package com.fenlerix.android.mobile.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.fenlerix.theme.StateListDrawableBuilder;
import com.fenlerix.theme.UIResourceManager;

public class LoginUiHelper {

    public static Drawable createBottomBarRightDrawable(UIResourceManager uiResourceManager) {
        return StateListDrawableBuilder.create()
                                       .addState(uiResourceManager.getDrawable("BottomBarRightBackgroundColorPressed"), StateListDrawableBuilder.State.PRESSED)
                                       .addState(uiResourceManager.getDrawable("BottomBarRightBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                                       .build();
    }

    /**
     * The pressed state reuses the bottom bar's normal background. A pressed validate button
     * therefore looks like the unpressed bottom-bar right button.
     */
    public static Drawable createValidateButtonDrawable(UIResourceManager uiResourceManager) {
        return StateListDrawableBuilder.create()
                                        .addState(uiResourceManager.getDrawable("BottomBarRightBackgroundColor"), StateListDrawableBuilder.State.PRESSED)
                                        .addState(uiResourceManager.getDrawable("ButtonValidateBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                                        .build();
    }

    public static ColorStateList createRouteDetailTextColor(UIResourceManager uiResourceManager) {
        // ColorStateList picks the first state set that matches. The negated attribute means "not
        // pressed", so index 0 applies when unpressed and index 1 when pressed.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_pressed},
                new int[] { android.R.attr.state_pressed}
        };

        // Order must line up with states: unpressed uses RouteDetailTextColor, pressed uses
        // RouteDetailActivatedTextColor.
        int[] colors = new int[] {
                uiResourceManager.getColor("RouteDetailTextColor"),
                uiResourceManager.getColor("RouteDetailActivatedTextColor")
        };

        return new ColorStateList(states, colors);
    }
}

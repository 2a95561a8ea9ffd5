/*
 * Implements KeyEventHandler with only a constructor and declares no other members.
 */
package com.fenlerix.android.automotive.mirrorlink;

import com.fenlerix.android.configuration.automotive.KeyEventHandler;

import java.util.ArrayList;

public class MLKeyEventController implements KeyEventHandler {
    public MLKeyEventController() {
        new ArrayList<>();
    }
}

/*
 * Subclass of SoundAlertController that adds no behavior of its own: its only constructor passes
 * the context, settings, jump config, application configuration, ValriLin instance and broadcast
 * manager straight to the parent.
 */
package com.lordevia.android;

import android.content.Context;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.jump.service.GlobalJumpConfig;

public class N3SoundAlertController extends SoundAlertController {

    public N3SoundAlertController(Context context, Settings settings, GlobalJumpConfig globalJumpConfig, ApplicationConfiguration applicationConfiguration, ValriLin valriLin, CustomLocalBroadcastManager customLocalBroadcastManager) {
        super(context, settings, globalJumpConfig, applicationConfiguration, valriLin, customLocalBroadcastManager);
    }
}

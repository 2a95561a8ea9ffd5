/*
 * Recognizes hidden debug commands typed as search queries, all starting with "##", and runs them
 * against the given activity. The commands open the config screen, switch positioning logs on or
 * off, schedule a freemium alarm, or show a test map or routing error. handleCommand returns true
 * when a known command prefix matched, and false otherwise, including for a null query.
 */
package com.fenlerix.android.jump.activity.search;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.jump.activity.ErrorHelper;
import com.fenlerix.android.jump.activity.FreemiumAlarmHelper;
import com.fenlerix.android.jump.activity.FreemiumAlarmProvider;
import com.fenlerix.androidCommons.viewModel.search.SpecialCommandHandler;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.routing.RoutingError;

import java.util.EnumSet;

public class DefaultSpecialCommandHandler implements SpecialCommandHandler {

    private Activity activity;


    public DefaultSpecialCommandHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleCommand(String query) {

        Context context = this.activity.getApplicationContext();
        // hidden commands start with ##
        if (query != null && query.startsWith("##")) {
            // Only "##config" is matched exactly and ignoring case; the other commands are
            // case-sensitive prefixes, so "##enablegpx now" still turns logging on.
            if ("##config".equalsIgnoreCase(query)) {
                DefaultActivityHelper.showConfig(this.activity);
            } else if (query.startsWith("##enablegpx")) {
                // Turns on data-source, matched and raw position logs; "##disablegpx" clears them
                // by passing an empty EnumSet.
                PositioningManager.getInstance().setLogType(EnumSet.of(
                        PositioningManager.LogType.DATA_SOURCE,
                        PositioningManager.LogType.MATCHED,
                        PositioningManager.LogType.RAW));
                showGpxToast(true);
            } else if (query.startsWith("##disablegpx")){
                PositioningManager.getInstance().setLogType(EnumSet.noneOf(PositioningManager.LogType.class));
                showGpxToast(false);
            } else if (query.startsWith("##alarm")) {
                FreemiumAlarmHelper.scheduleAlarm(this.activity, FreemiumAlarmProvider.FreemiumAlarmEnum.FIRST_FREE_CONNECTION);
            } else if (query.startsWith("##error")) {
                // "engine" is checked first, so "##error engine nav" shows only the map init
                // error, and a "##error" query with neither word still returns true without
                // showing anything.
                if (query.contains("engine")) {
                    ErrorHelper.showMapInitError(this.activity, OnEngineInitListener.Error.UNKNOWN);
                } else if (query.contains("nav")) {
                    ErrorHelper.showRoutingError(this.activity, RoutingError.UNKNOWN);
                }
            } else {
                // An unknown "##" command returns false, the same as a plain query.
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private void showGpxToast(boolean enabled) {
        Toast.makeText(this.activity.getApplicationContext(), "GPX " + (enabled ? "enabled" : "disabled"), Toast.LENGTH_SHORT).show();
    }

}

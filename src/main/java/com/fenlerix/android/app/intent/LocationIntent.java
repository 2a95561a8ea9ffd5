package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.rennorex.location.Location;

/**
 * Local broadcast of the current position. Receivers filter on the action "LocationIntent"; the
 * position is the extra "location".
 */
@SuppressLint("ParcelCreator")
public class LocationIntent extends Intent {

    public LocationIntent(Location location) {
        super(LocationIntent.class.getSimpleName());
        this.putExtra("location", location);
    }

    public final Location getLocation() {
        return (Location) this.getSerializableExtra("location");
    }
}

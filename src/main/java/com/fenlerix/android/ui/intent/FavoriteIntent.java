package com.fenlerix.android.ui.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.fenlerix.library.common.model.destination.DestinationModel;

/**
 * Local broadcast sent when a favorite (home, work, ...) was added from the search; its extra
 * "type" is the favorite's type. Receivers filter on the action "FavoriteIntent".
 */
@SuppressLint("ParcelCreator")
public class FavoriteIntent extends Intent {

    public static final String TYPE = "type";

    public FavoriteIntent(DestinationModel.FavoriteType type) {
        super(FavoriteIntent.class.getSimpleName());
        this.putExtra(TYPE, type);
    }
}

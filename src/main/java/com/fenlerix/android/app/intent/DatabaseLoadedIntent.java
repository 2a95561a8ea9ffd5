package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.fenlerix.library.common.model.alert.AlertDatabaseModel;

/**
 * Local broadcast of the alert database the engine has loaded. Receivers filter on the action
 * "DatabaseLoadedIntent"; the model is the extra "model".
 */
@SuppressLint("ParcelCreator")
public class DatabaseLoadedIntent extends Intent {

    public DatabaseLoadedIntent(AlertDatabaseModel model) {
        super(DatabaseLoadedIntent.class.getSimpleName());
        this.putExtra("model", model);
    }

    public final AlertDatabaseModel getModel() {
        return (AlertDatabaseModel) this.getSerializableExtra("model");
    }
}

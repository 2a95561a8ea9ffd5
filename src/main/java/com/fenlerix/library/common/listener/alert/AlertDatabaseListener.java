/*
 * Callbacks about the alert database. Three of them pass the current AlertDatabaseModel, and an
 * update also comes with its AlertDatabaseUpdateModel.
 */
package com.fenlerix.library.common.listener.alert;

import com.fenlerix.library.common.model.alert.AlertDatabaseError;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;
import com.fenlerix.library.common.model.alert.AlertDatabaseUpdateModel;

public interface AlertDatabaseListener {

    void onCurrentAlertDatabase(AlertDatabaseModel alertDatabaseModel);

    /** called when the alert database has been updated */
    void onAlertDatabaseUpdated(AlertDatabaseModel alertDatabaseModel, AlertDatabaseUpdateModel update);

    void onAlertDatabaseActivated(AlertDatabaseModel alertDatabaseModel);

    /**
     * Failures reach the listener as an AlertDatabaseError argument, not as a thrown exception.
     */
    void onAlertDatabaseError(AlertDatabaseError e);

}

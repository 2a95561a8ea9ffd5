/*
 * Declares creation of the thumbnails and full alert panels under a parent, each tied to a
 * lifecycle owner.
 */
package com.fenlerix.android.viewfactory.main.alert;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public interface AlertPanelViewFactory {

    AlertThumbnailsPanelView createThumbnailsPanelView(ViewGroup parent, LifecycleOwner lifecycleOwner);

    /**
     * The collision detection flag is the one input the thumbnails panel does not take.
     */
    AlertPanelView createAlertPanelView(ViewGroup parent, LifecycleOwner lifecycleOwner, boolean isCollisionDetectionEnabled);

}

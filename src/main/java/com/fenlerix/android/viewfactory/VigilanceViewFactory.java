/*
 * Declares how a vigilance view is built from an alert type and a vigilance code, with the
 * application and an image loading factory passed in.
 */
package com.fenlerix.android.viewfactory;

import android.view.View;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.coyote.model.alerting.AlertType;

/**
 * Interface for factory class creating Vigilance views
 */
public interface VigilanceViewFactory {

    View createVigilanceView(CoyoteApplication application, AlertType alertType, String vigilanceCode, ImageLoadingFactory imageLoadingFactory);
}

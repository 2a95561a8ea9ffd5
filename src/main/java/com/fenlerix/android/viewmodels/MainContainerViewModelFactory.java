/*
 * Contract for building the MainContainerViewModel from the application, the hosting
 * FragmentActivity and the controller of the main pages.
 */
package com.fenlerix.android.viewmodels;

import androidx.fragment.app.FragmentActivity;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import app.maincontainer.MainContainerViewModel;
import com.fenlerix.android.view.main.MainPagesController;

public interface MainContainerViewModelFactory {

    MainContainerViewModel create(ICoyoteNewApplication application, FragmentActivity activity, MainPagesController mainPagesController);
}

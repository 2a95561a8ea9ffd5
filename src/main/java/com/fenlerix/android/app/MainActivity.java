package com.fenlerix.android.app;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.expert.base.ExpertComponentBase;
import app.expertmode.ExpertModeViewModel;
import app.expertmode.ExpertModeViewModelFactory;
import app.maincontainer.MainContainerFactory;
import app.maincontainer.MainContainerViewModel;
import app.navigation.events.NavigationStateProvider;
import display.DisplayModeSource;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the main screen: it builds the main container through the subclass's factory, lets the
 * subclass put its pages in it, and hands the container's view model the screen's lifecycle.
 */
public abstract class MainActivity extends DispatchingUserEventsActivity {

    /**
     * The expert page's view model, kept by the activity's view model store across configuration
     * changes.
     */
    protected ExpertComponentBase pageContext;
    private MainContainerViewModel mainContainerViewModel;

    /**
     * The factory of the main container; called once, in onCreate.
     */
    protected abstract MainContainerFactory createPresenter();

    /**
     * Puts the pages in the container once it is built.
     *
     * @return false when the screen cannot show its pages (the session is lost)
     */
    protected abstract boolean setUpMainContent();

    protected final MainContainerViewModel getMainContainerViewModel() {
        return mainContainerViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        ExpertModeViewModelFactory expertModeViewModelFactory = new ExpertModeViewModelFactory(
                KoinJavaComponent.get(NavigationStateProvider.class),
                KoinJavaComponent.get(DisplayModeSource.class),
                settingsRepositories.getUserSettingsRepository().getSettings());
        pageContext = new ViewModelProvider(this, expertModeViewModelFactory).get(ExpertModeViewModel.class);
        mainContainerViewModel = createPresenter().createMainContainer(this);
        setUpMainContent();
    }

    /**
     * Closes the open panels one after the other, as as many back presses would.
     */
    protected final void closeAllViews() {
        while (mainContainerViewModel.onBackPressed()) {
            // the next open panel, if any
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainContainerViewModel.onResume();
    }

    @Override
    protected void onPause() {
        mainContainerViewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mainContainerViewModel.onDestroy();
        super.onDestroy();
    }
}

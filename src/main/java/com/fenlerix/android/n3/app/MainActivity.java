/*
 * Base activity hosting the main container of fragments. onCreate builds the container from the
 * subclass's factory, picks the orientation from the app configuration, obtains the shared view
 * model and creates the app's service layer. It then redirects to the configured fallback activity
 * when the subclass declines to stay. Lifecycle events are forwarded to the container, and
 * onResume starts the service layer each time the activity comes to the front. A "closeMenu"
 * extra, on a result or on a new intent, acts as a back press on the container.
 */
package com.fenlerix.android.n3.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.n3.view.component.MainContainer;
import com.fenlerix.android.n3.view.component.MainContainerViewFactory;
import com.fenlerix.androidCommons.viewModel.expert.GalbeRoViewModel;

/**
 * Main activity containing all fragments
 */
public abstract class MainActivity extends DispatchingUserEventsActivity {
    private MainContainer mainContainer;
    private MainContainerViewFactory containerViewFactory;
    protected GalbeRoViewModel galbeRoViewModel;
    private Class<? extends Activity> fallbackActivityClass;

    /**
     * Final, so subclasses cannot hook start or stop.
     */
    @Override
    protected final void onStart() {
        super.onStart();
    }

    @Override
    protected final void onStop() {
        super.onStop();
    }

    protected void handleBackPressed() {
        mainContainer.onBackPressed();
    }

    /**
     * Returning false makes onCreate launch the fallback activity and finish this one.
     */
    protected abstract boolean shouldStayInActivity();

    protected abstract MainContainerViewFactory createContainerViewFactory();

    public MainContainer getMainContainer() {
        return mainContainer;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data carrying closeMenu set to true closes the menu; a null intent or a missing
        // extra does nothing.
        if (data != null && data.getBooleanExtra("closeMenu",false)) {
            mainContainer.onBackPressed();
        }
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerViewFactory = createContainerViewFactory();
        CoyoteApplication application = (CoyoteApplication) getApplication();
        fallbackActivityClass = ((CoyoteApplication) getApplicationContext()).getFallbackActivityClass();
        setRequestedOrientation(application.getAppConfiguration().isLandscapeForced()
            ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        @Nullable ViewModelProvider.Factory externalFactory = application.getModules().getViewModelModule().getViewModelFactory();
        // A factory from the view-model module takes precedence; with none, the activity's default
        // factory builds GalbeRoViewModel.
        ViewModelProvider.Factory viewModelFactory = externalFactory != null ? externalFactory : getDefaultViewModelProviderFactory();
        galbeRoViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(GalbeRoViewModel.class);

        final ICoyoteNewApplication coyoteApplication = (ICoyoteNewApplication) getApplication();

        // Transparent background
        ViewGroup contentView = findViewById(android.R.id.content);
        contentView.setClipChildren(false);
        contentView.requestTransparentRegion(contentView);
        // The container is created before the redirect check, so it also exists in an activity
        // that finishes at once, and onDestroy still releases it.
        mainContainer = containerViewFactory.create(this);
        coyoteApplication.createValriLin();
        CoyoteApplication.logStartupStep("N3Activity.onServiceCreated");

        setResult(Activity.RESULT_OK);

        if (!shouldStayInActivity()) {
            startActivity(new Intent(this, fallbackActivityClass));
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        // Guards against a container that was never assigned.
        if (this.mainContainer != null) {
            this.mainContainer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (newIntent != null && newIntent.getBooleanExtra("closeMenu",false)) {
            mainContainer.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainContainer != null) {
            mainContainer.onPause();
        }
    }

    @Override
    protected void onResume() {
        // The service layer is started before super.onResume; mainContainer is not null-checked
        // here, so this relies on onCreate having set it.
        ICoyoteNewApplication application = (ICoyoteNewApplication) getApplicationContext();
        application.startValriLin();
        super.onResume();
        // Update container view
        mainContainer.onResume();
    }
}

/*
 * Navigation screen that switches the map between a split and an unsplit layout, based on the
 * selected vigilance labels and the microphone state. The state is evaluated at construction, on
 * changes of a watched property of the alert confirmation view model, and on selection changes
 * observed between resume and pause. Each change of the computed state posts a main-thread task
 * that applies the layout through the map presenter. The callback and the tasks hold the view only
 * weakly and skip their work once it has been collected.
 */
package app.navigation.view;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import app.activity.ActivityHost;
import app.navview.NavViews;
import app.pages.PageNavigator;
import window.WindowUtils;
import alerting2.AlertViewState;
import alertmodel.VigilanceSelector;
import log.LogDelegate;
import alertviewmodel.AlertViewModel2;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class SplitNavigationView extends NavigationViewBase {
    private final ActivityHost activityHost;
    private final AlertConfirmationViewModel alertViewModel;
    private final NavSpeedPanel speedPanel;
    private final NavScoutInfo scoutInfo;
    private final VigilanceSelector vigilanceSelector;
    private boolean resumed;
    private Disposable subscription;
    /**
     * The last layout state that was posted; only a change from it posts a new task.
     */
    private boolean splitShown;

    public SplitNavigationView(final ActivityHost activityHost, final ViewGroup parent,
                        final AlertViewState alertViewState, final AlertConfirmationViewModel alertViewModel,
                        final SpeedLimitDeclarationViewModel2 speedLimitViewModel,
                        PageNavigator pageNavigator, AlertViewModel2 alertViewModel2) {
        super(parent, alertViewState, speedLimitViewModel, pageNavigator, alertViewModel2);
        this.activityHost = activityHost;
        this.alertViewModel = alertViewModel;
        this.speedPanel = ((NavViews) this.navigationComponent).getSpeedPanel();
        this.scoutInfo = ((NavViews) this.navigationComponent).getScoutInfo();
        this.vigilanceSelector = KoinJavaComponent.get(VigilanceSelector.class);
        // The callback holds this view weakly, so its registration with the view model does not
        // keep the view reachable through the callback.
        this.alertViewModel.addOnPropertyChangedCallback(new SplitPropertyCallback(this));
        // The first evaluation passes false, and later ones from the callback and from selection
        // changes pass true. The flag reaches setMarkersVisible or setFollowing unchanged.
        this.updateSplitState(false);
    }

    static void applySplitLayout(SplitNavigationView view, boolean split) {
        LogDelegate.INSTANCE.warn("split");
        // The offset of the host activity's window is passed to the presenter together with the
        // split flag.
        int offset = WindowUtils.getWindowOffset(view.activityHost.getHostActivity());
        Objects.requireNonNull(view.navigationComponent);
        view.mapPresenter.setMarkersVisible(split, offset);
    }

    static void applyUnsplitLayout(SplitNavigationView view, boolean split) {
        LogDelegate.INSTANCE.warn("unsplit");
        // forecast may be absent when the navigation component was built without one.
        if (view.forecast != null) {
            view.forecast.setX(0.0F);
        }
        WindowUtils.getWindowOffset(view.activityHost.getHostActivity());
        Objects.requireNonNull(view.navigationComponent);
        view.mapPresenter.setFollowing(split);
    }

    private void updateSplitState(boolean split) {
        // The layout is split when any label is selected or the microphone is active. For example,
        // no labels with the microphone active gives true, and no labels with the microphone off
        // gives false.
        boolean shouldSplit = !(this.vigilanceSelector.getSelected().getLabels().isEmpty() && !this.alertViewModel.isMicrophoneActive());
        if (shouldSplit != this.splitShown) {
            // The task is posted to the main looper, so it runs later on the main thread even when
            // this is called from there, after splitShown has already been updated.
            Handler handler = new Handler(Looper.getMainLooper());
            if (shouldSplit) {
                handler.post(new SplitTask(this, split));
            } else {
                handler.post(new UnsplitTask(this, split));
            }
            // splitShown is updated at once, so another call with the same outcome posts nothing,
            // even while the first task is still pending.
            this.splitShown = shouldSplit;
        }
    }

    @Override
    public final void pause() {
        this.resumed = false;
        // Disposing stops selection refreshes until the next resume subscribes again.
        this.subscription.dispose();
        super.pause();
        this.speedPanel.resumeUpdates();
        this.scoutInfo.onPause();
    }

    @Override
    public final void resume() {
        if (this.resumed) {
            return;
        }
        // The subscription is made only past the resumed guard, so repeated resume calls do not
        // stack subscriptions.
        this.subscription = this.vigilanceSelector.observeSelectionChanges().subscribe(selection -> refreshSplit(this));
        this.resumed = true;
        super.resume();
        this.scoutInfo.onResume();
        this.speedPanel.pauseUpdates();
    }

    public static void refreshSplit(SplitNavigationView view) {
        view.updateSplitState(true);
    }

    private static final class SplitPropertyCallback extends Observable.OnPropertyChangedCallback {
        private final WeakReference<SplitNavigationView> owner;
        /**
         * The binding property id matched in onPropertyChanged, fixed at construction.
         */
        private int requestCode;

        SplitPropertyCallback(SplitNavigationView view) {
            this.owner = new WeakReference(view);
            this.requestCode = 141;
        }

        // Reacts to the watched binding property, or to 0 which signals that all properties changed
        @Override
        public final void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == this.requestCode || propertyId == 0) {
                SplitNavigationView view = this.owner.get();
                if (view != null) {
                    view.updateSplitState(true);
                }
            }
        }
    }

    /**
     * Posted when the state turns unsplit; it carries the split flag that was given to
     * updateSplitState.
     */
    private static final class UnsplitTask implements Runnable {
        private final WeakReference<SplitNavigationView> owner;
        private boolean split;

        UnsplitTask(SplitNavigationView view, boolean split) {
            this.owner = new WeakReference(view);
            this.split = split;
        }

        @Override
        public final void run() {
            SplitNavigationView view = this.owner.get();
            if (view != null) {
                applyUnsplitLayout(view, this.split);
            }
        }
    }

    /**
     * Posted when the state turns split; it does nothing if the view was collected before it ran.
     */
    private static final class SplitTask implements Runnable {
        SplitTask(SplitNavigationView view, boolean split) {
            this.owner = new WeakReference(view);
            this.split = split;
        }

        private final WeakReference<SplitNavigationView> owner;
        private boolean split;

        @Override
        public final void run() {
            SplitNavigationView view = this.owner.get();
            if (view != null) {
                applySplitLayout(view, this.split);
            }
        }
    }
}

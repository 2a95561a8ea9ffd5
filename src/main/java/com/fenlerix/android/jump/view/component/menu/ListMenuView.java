/*
 * Hosts a menu whose layout the application's main view model inflates into this frame. One
 * presenter is built at construction from the injected alerting and tracking services and is
 * handed to each menu inflated here. refresh starts the presenter's alert subscription and redraws
 * the current model; pause disposes that subscription, so hosts should pair the two calls.
 */
package com.fenlerix.android.jump.view.component.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenlerix.android.app.CoyoteApplication;

import app.audio2.AlertingCore;

import app.navigation.menu.MenuViewModel;

import app.menu3.Expandable;
import app.menu3.MenuModel;

import tracking.TrackingService;

import org.koin.java.KoinJavaComponent;

public class ListMenuView extends FrameLayout {
    private MenuViewModel presenter;
    private MenuModel menuView;

    public ListMenuView(Context context) {
        super(context);
        setUp();
    }

    public ListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public ListMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        // intercept touch events
        setClickable(true);
        // Both services are resolved from Koin at construction, so they must be registered before
        // any of these views is inflated.
        presenter = new MenuViewModel(KoinJavaComponent.get(AlertingCore.class), KoinJavaComponent.get(TrackingService.class));
    }

    public final void refresh() {
        presenter.subscribeAlerts();
        // menuView stays null until setMenuViewModel has run, so a refresh before that only
        // subscribes.
        if (menuView != null) {
            menuView.invalidate();
        }
    }

    public void setMenuViewModel(Expandable menuViewModel) {
        // Passing the model already held returns at once and inflates nothing. Any other argument
        // must be a MenuModel, or the cast below throws.
        if (menuView == menuViewModel) return;
        menuView = (MenuModel) menuViewModel;
        ((CoyoteApplication)getContext().getApplicationContext()).getModuleFactory().getViewModelFactory().getMainViewModel()
                .createMenuView(LayoutInflater.from(getContext()), this, menuView, presenter);
    }

    public final void pause() {
        presenter.disposeSubscription();
    }
}

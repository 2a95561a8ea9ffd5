/*
 * A settings row showing a three-star reliability rating, kept current by user-info broadcasts and
 * theme changes. onCreateView builds the row through the application's UI factory, keeps the title
 * and the three star image views, subscribes to theme changes, and registers a new user-info
 * receiver with the local broadcast manager. It then wraps the stars in a panel controller. The
 * reliability field holds the last count given to onStarsChanged, and updateStars pushes it to the
 * controller. A count that arrives before any view exists is therefore kept and shown once the
 * view is created. Date, string and flag updates are ignored.
 */
package com.lordevia.android.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevia.tutohelper.helper.ResourceHelper;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.component.speedpanel.ScoutStarsPanelController;
import com.fenlerix.android.jump.view.component.speedpanel.UIResourcesScoutStarDrawableProvider;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.theme.UIResourceManager;

import java.util.Date;

public class ReliabilityPreference extends Preference implements UserInfoBroadcastReceiver.IUserInfoListener, UIResourceManager.IThemeChangedListener {

    private TextView titleView;
    private ScoutStarsPanelController starsPanelController;

    /**
     * The last star count received, which stays 0 until onStarsChanged runs.
     */
    private int reliability;
    private boolean receiverRegistered;
    private UserInfoBroadcastReceiver userInfoReceiver;

    public ReliabilityPreference(Context context) {
        super(context);
    }

    public ReliabilityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReliabilityPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        CoyoteApplication coyoteApplication = (CoyoteApplication) getContext().getApplicationContext();

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = coyoteApplication.getUiFactory().getPreferenceViewFactory().getReliabilityViewFactory().createView(inflater, parent);


        titleView = (TextView) view.findViewById(android.R.id.title);
        // The star views are handed to the controller in array order: star_1, then star_2, then
        // star_3.
        final ImageView[] starViews = {
                (ImageView) view.findViewById(ResourceHelper.getId(getContext(), "star_1")),
                (ImageView) view.findViewById(ResourceHelper.getId(getContext(), "star_2")),
                (ImageView) view.findViewById(ResourceHelper.getId(getContext(), "star_3"))
        };

        coyoteApplication.getUIResourceManager().addThemeChangedListener(this);
        // prepare to receive user info
        if (receiverRegistered) {
            // The old receiver is unregistered before the field is overwritten; otherwise it would
            // stay registered and could no longer be reached.
            unregisterUserInfoReceiver();
        }
        this.userInfoReceiver = new UserInfoBroadcastReceiver(this);
        CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
        // When no broadcast manager instance exists, the receiver is created but not registered.
        if (broadcastManager != null) {
            broadcastManager.registerReceiver(this.userInfoReceiver, UserInfoBroadcastReceiver.getIntentFilter());
        }
        receiverRegistered = true;

        view.addOnAttachStateChangeListener(new ReliabilityPreferenceAttachListener(this, view, coyoteApplication));

        // reliability ratio to drawable resource
        starsPanelController = new ScoutStarsPanelController(starViews, new UIResourcesScoutStarDrawableProvider());
        // apply the current reliability to the new stars
        updateStars();

        return view;
    }

    private void updateStars() {
        // This does nothing until onCreateView has built the controller; the resource manager is
        // taken from the application singleton.
        UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();
        if (starsPanelController != null ) {
                starsPanelController.displayStars(reliability, resourceManager);
        }
    }

    protected final void unregisterUserInfoReceiver() {
        CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(this.userInfoReceiver);
        }
    }

    @Override
    public final void onStarsChanged(int starCount) {
        // The count is stored first, so updateStars draws the new value.
        this.reliability = starCount;
        updateStars();
    }

    @Override
    public final void onDateChanged(Date date) {
        // do nothing
    }

    @Override
    public final void onStringChanged(String str) {
        // do nothing
    }

    @Override
    public final void onFlagChanged(boolean flag) {
        // do nothing
    }

    @Override
    public final void onThemeChanged(UIResourceManager resourceManager) {
        // The stars are redrawn with the new theme's drawables, and the title color is taken from
        // the theme view model, not from the passed resource manager.
        final ThemeViewModel themeViewModel = ((CoyoteApplication) getContext().getApplicationContext()).getThemeViewModel();
        updateStars();

        if (titleView != null) {
            titleView.setTextColor(themeViewModel.getSettingsTextColor());
        }
    }
}

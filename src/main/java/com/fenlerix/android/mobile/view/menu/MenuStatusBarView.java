/*
 * Menu status bar whose initView inflates its layout and builds a MenuItemViewModel from the Koin
 * battery state source. It binds that model to the layout and registers it. onRelease unregisters
 * it. The public setters pass back and close commands and titles to that model, and the theme to
 * the binding, so they need initView to have run first.
 */
package com.fenlerix.android.mobile.view.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSFrameLayout;

import alert.MapThemeResources;

import battery.source.BatteryStateSource;

import app.databinding.SpeedPanelBindingBase;

import asset.copy.Command;

import app.menu3.MenuItemViewModel;

import org.koin.java.KoinJavaComponent;

public class MenuStatusBarView extends NSFrameLayout {
    private SpeedPanelBindingBase binding;
    private MenuItemViewModel presenter;

    public MenuStatusBarView(Context context) {
        super(context);
    }

    public MenuStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registering here is paired with unregister in onRelease. Both binding and presenter are null
     * until this runs.
     */
    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        CoyoteApplication application = (CoyoteApplication)getContext().getApplicationContext();
        binding = (SpeedPanelBindingBase) inflateBinding(context, R.layout.menu_status_bar_view_mobile, this, true);
        presenter = new MenuItemViewModel(KoinJavaComponent.get(BatteryStateSource.class));
        binding.setViewModel(presenter);
        presenter.register();
    }

    @Override
    public final void onRelease() {
        presenter.unregister();
    }

    public void setOnBackClicked(Command command) {
        presenter.setBackAction(command);
    }

    public void setOnCloseClicked(Command command) {
        presenter.setCloseAction(command);
    }

    public void setTheme(MapThemeResources theme) {
        // The theme goes to the binding directly, not through the presenter.
        binding.setSpeedPanelViewModel(theme);
    }

    public void setTitle(String title) {
        presenter.setTitle(title);
    }

    /**
     * The resource is resolved with the view's context, then handled exactly like setTitle.
     */
    public void setTitleRes(int resourceId) {
        presenter.setTitle(getContext().getString(resourceId));
    }
}

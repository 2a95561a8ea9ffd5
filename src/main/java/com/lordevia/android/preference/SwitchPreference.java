/*
 * Switch-style check box preference that takes its layout from the application's
 * LayoutPreferenceProvider and recolors itself when the UI theme changes. onCreateView builds the
 * row, keeps its title and check box views, and registers this preference as a theme listener,
 * which is dropped again when the row detaches from its window. onThemeChanged then sets the title
 * color and a checked or unchecked drawable from ThemeViewModel on those kept views. Clicks that
 * reach onClick also stop any playing sound.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.CheckBoxPreference;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.theme.StateListDrawableBuilder;
import com.fenlerix.theme.UIResourceManager;

public class SwitchPreference extends android.preference.CheckBoxPreference implements UIResourceManager.IThemeChangedListener {

    private TextView titleView;
    private CheckBox checkBox;
    /**
     * True once a theme listener has been added; it is never reset, so every later onCreateView
     * call removes before adding again.
     */
    private boolean registered;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looks up the layout for PreferenceType.SWITCH in the service repository, so the
        // application context must be a CoyoteApplication or the cast throws.
        this.setLayoutResource(((CoyoteApplication) getContext().getApplicationContext())
                .getServiceRepository()
                .get(LayoutPreferenceProvider.class)
                .getLayoutId(PreferenceType.SWITCH));
    }

    @Override
    protected void onClick() {
        super.onClick();
        // super.onClick toggles the checked state first; the sound stop comes after it.
        CoyoteSoundController.stopSound();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        // A preference can have its view created more than once; removing the earlier registration
        // keeps this object from being added as a theme listener twice.
        if (registered) {
            application.getUIResourceManager().removeThemeChangedListener(this);
        }
        View view = super.onCreateView(parent);
        // Routes clicks anywhere on the row into this class's onClick, so they also stop sound.
        view.setOnClickListener(v -> SwitchPreference.this.onClick());

        // Kept so onThemeChanged can recolor them; either is null if the layout lacks the standard
        // id, which onThemeChanged checks.
        titleView = (TextView) view.findViewById(android.R.id.title);
        checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);

        application.getUIResourceManager().addThemeChangedListener(this);
        registered = true;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // do nothing
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (view == v) {
                    view.removeOnAttachStateChangeListener(this);
                    // Detaching unregisters the theme listener, so the manager stops calling into
                    // a row that is no longer shown.
                    application.getUIResourceManager().removeThemeChangedListener(SwitchPreference.this);
                }
            }
        });
        return view;
    }

    @Override
    public void onThemeChanged(UIResourceManager uiResourceManager, String themeName, boolean isNewThemeNightMode) {
        ThemeViewModel themeViewModel = ((CoyoteApplication) getContext().getApplicationContext()).getThemeViewModel();
        if (titleView != null) {
            titleView.setTextColor(themeViewModel.getTextColor());
        } else {
            String message = "Title is null for SwitchPreference: " + getTitle();
        }
        if (checkBox != null) {
            // Rebuilt on every theme change from the view model's checked and unchecked drawables,
            // mapped to the CHECKED and NOT_CHECKED states.
            StateListDrawable checkBoxStateDrawable = StateListDrawableBuilder.create()
                    .addState(themeViewModel.getCheckedSwitchDrawable(), StateListDrawableBuilder.State.CHECKED)
                    .addState(themeViewModel.getUncheckedSwitchDrawable(), StateListDrawableBuilder.State.NOT_CHECKED)
                    .build();
            checkBox.setButtonDrawable(checkBoxStateDrawable);
        } else {
            String message = "CheckBox is null for SwitchPreference: " + getTitle();
        }
    }
}

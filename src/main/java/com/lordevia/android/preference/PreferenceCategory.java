/*
 * A settings category header that takes its layout from a provider service in the application and
 * recolors its views to match the current theme. The three constructors all end in the
 * three-argument one, which picks the CATEGORY layout and makes the row unselectable. onCreateView
 * keeps references to the background, title and icon views of each newly inflated row and
 * subscribes the category to theme changes. onThemeChanged works only on those saved views, so it
 * styles whatever row the latest onCreateView built. getExtras adds the key and the title resource
 * id to the bundle that the superclass returns.
 */
package com.lordevia.android.preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevia.tutohelper.helper.ResourceHelper;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.SettingsPageHelper;
import com.fenlerix.theme.UIResourceManager;
import com.fenlerix.utils.StringUtils;

public class PreferenceCategory extends android.preference.PreferenceCategory implements UIResourceManager.IThemeChangedListener {

    private boolean themeRegistered;
    private SettingsPageHelper pageHelper;

    private FrameLayout baseLayout;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private ImageView iconView;

    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final CoyoteApplication coyoteApplication = (CoyoteApplication) getContext().getApplicationContext();
        // The layout id comes from whichever LayoutPreferenceProvider the application's service
        // repository holds, asked for the CATEGORY kind, so the provider decides how the row
        // looks.
        setLayoutResource(coyoteApplication.getServiceRepository().get(LayoutPreferenceProvider.class).getLayoutId(PreferenceType.CATEGORY));
        // Category rows are headers, so they cannot be clicked or focused.
        setSelectable(false);
    }

    public PreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceCategory(Context context) {
        this(context, null);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();

        // themeRegistered becomes true after the first view is created and is never cleared here,
        // so each later call removes the earlier registration before adding it again.
        if (themeRegistered) {
            application.getUIResourceManager().removeThemeChangedListener(this);
        }

        // The superclass inflates the layout resource that the constructor set.
        final View view = super.onCreateView(parent);

        // View ids are looked up by name at run time, and findViewById returns null when the
        // layout lacks one, which is why onThemeChanged checks each view before using it.
        baseLayout = (FrameLayout) view.findViewById(ResourceHelper.getId(getContext(), "base_layout"));
        backgroundLayout = (LinearLayout) view.findViewById(ResourceHelper.getId(getContext(), "background_layout"));
        titleView = (TextView) view.findViewById(android.R.id.title);
        iconView = (ImageView) view.findViewById(ResourceHelper.getId(getContext(), "icon"));

        application.getUIResourceManager().addThemeChangedListener(this);
        themeRegistered = true;

        // Each call to onCreateView creates a new page helper and replaces the one from the
        // previous view.
        pageHelper = application.getSettingsPageHelperProvider().createSettingsPageHelper(application);
        view.addOnAttachStateChangeListener(new PreferenceCategoryAttachListener(this, view));


        return view;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = super.getExtras();
        // The key string is stored under EXTRA_UID and the title resource id under EXTRA_TITLE;
        // getTitleRes returns 0 when the title was set as plain text and not from a resource.
        bundle.putString(Intent.EXTRA_UID, getKey());
        bundle.putInt(Intent.EXTRA_TITLE, getTitleRes());
        return bundle;
    }

    @Override
    public final void onThemeChanged(UIResourceManager resourceManager) {
        if (baseLayout != null) {
            // Colors are looked up by name in the passed resource manager each time the theme
            // changes.
            baseLayout.setBackgroundColor(resourceManager.getColor("SettingsBackgroundColor"));
        } else {
            new StringBuilder("BaseLayout is null for PreferenceCategory: ").append(getTitle());
        }
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(resourceManager.getColor("SetitngsCategoryBackgroundColor"));
        } else {
            new StringBuilder("BackgroundLayout is null for PreferenceCategory: ").append(getTitle());
        }
        if (titleView != null) {
            titleView.setTextColor(resourceManager.getColor("SettingsCategoryTextColor"));
        } else {
            new StringBuilder("Title is null for PreferenceCategory: ").append(getTitle());
        }
        if (iconView != null) {
            String iconResource = "";
            if (!StringUtils.isEmpty(iconResource)) {
                this.iconView.setImageDrawable(resourceManager.getDrawable(iconResource));
            } else {
                new StringBuilder("IconResource is empty for PreferenceCategory: ").append(getTitle());
            }
        } else {
            new StringBuilder("Icon is null for PreferenceCategory: ").append(getTitle());
        }
    }
}

/*
 * Binds one route option row, made of a container, an icon and a label, to an option model, a
 * theme and two drawables, and toggles the option when the container is clicked. Each setter and
 * each change reported by the observed option or theme ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * they hit. The option's enabled state picks both the drawable shown and the theme colour used for
 * the label.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.models.route.RouteOptionViewModel;

public class RouteDetailOptionImageViewMobileBindingImpl extends RouteDetailOptionImageViewMobileBinding implements OnClickListener.Listener {

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon2;
    @NonNull
    private final TextView label2;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Pending-update bits: 1 theme, 2 option, 4 icon, 8 selectedIcon, 16 label, 32 and 64 observed
     * theme properties, 128 observed option property, 256 full rebind. The constructor replaces
     * the -1 start value with 256.
     */
    private long dirtyFlags = -1;

    public RouteDetailOptionImageViewMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Views come out of root by index: 0 container, 1 icon, 2 label.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon2 = (ImageView) bindings[1];
        this.icon2.setTag(null);
        this.label2 = (TextView) bindings[2];
        this.label2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This class ignores the source id 1 in onCallbackClick because only one view is
        // clickable.
        this.mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is harmless here, because every mask tested in
            // executeBindings includes 256.
            this.dirtyFlags = ((long) 256);
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId != 64) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 758) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 757) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false; a known id given the wrong object type throws
        // ClassCastException at the cast.
        if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        } else if (391 == variableId) {
            setIcon((Drawable) variable);
        } else if (783 == variableId) {
            setOption((RouteOptionViewModel) variable);
        } else if (392 == variableId) {
            setSelectedIcon((Drawable) variable);
        } else if (935 != variableId) {
            return false;
        } else {
            setLabel((String) variable);
        }
        return true;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(391);
        requestRebind();
    }

    @Override
    public void setSelectedIcon(@Nullable Drawable SelectedIcon) {
        this.selectedIcon = SelectedIcon;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(392);
        requestRebind();
    }

    @Override
    public void setOption(@Nullable RouteOptionViewModel Option) {
        // Slot 1 makes later notices from this option reach onFieldChange and replaces whatever
        // was registered there before.
        updateRegistration(1, Option);
        this.option = Option;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(783);
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(935);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The option is read when the click happens, so after setOption(null) a click does
        // nothing.
        RouteOptionViewModel routeOptionViewModel = this.option;
        boolean optionNotNull = routeOptionViewModel != null;
        if (optionNotNull) {
            routeOptionViewModel.toggle();
        }
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean optionIsEnabled;
        int iconTextColor;
        int enabledTextColor;
        Drawable drawable;
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during binding sets bits
            // for the next pass and is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseThemeViewModel theme2 = this.theme;
        Drawable icon2Android = this.icon;
        RouteOptionViewModel option_optionEnabled = this.option;
        Drawable selectedIcon2Android = this.selectedIcon;
        String label2Str = this.label;
        // 495 is every bit except 16, so a label-only change skips isEnabled. A null option counts
        // as disabled.
        if ((dirtyFlags2 & 495) != 0) {
            if (option_optionEnabled != null) {
                optionIsEnabled = option_optionEnabled.isEnabled();
            } else {
                optionIsEnabled = false;
            }
            if ((dirtyFlags2 & 398) != 0) {
                if (optionIsEnabled) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
            // 483 holds the bits that affect text colour; 4096 or 2048 then records which theme
            // colour is needed.
            if ((dirtyFlags2 & 483) != 0) {
                if (optionIsEnabled) {
                    dirtyFlags2 |= 4096;
                } else {
                    dirtyFlags2 |= 2048;
                }
            }
        } else {
            optionIsEnabled = false;
        }
        long labelFlags = dirtyFlags2 & 272;
        // Only the colour for the current state is fetched. Without a theme it stays 0.
        if ((dirtyFlags2 & 6144) != 0) {
            iconTextColor = (dirtyFlags2 & 2048) != 0 && theme2 != null
                    ? theme2.getColor(com.fenlerix.android.R.color.RouteDetailOptionDisabledTextColor) : 0;
            enabledTextColor = (dirtyFlags2 & 4096) != 0 && theme2 != null
                    ? theme2.getColor(com.fenlerix.android.R.color.RouteDetailOptionEnabledTextColor) : 0;
        } else {
            enabledTextColor = 0;
            iconTextColor = 0;
        }
        // 398 covers the option, both drawables, the observed option property and full rebind. An
        // enabled option shows icon; otherwise selectedIcon is shown.
        long iconFlags = dirtyFlags2 & 398;
        if (iconFlags != 0) {
            if (!optionIsEnabled) {
                icon2Android = selectedIcon2Android;
            }
            drawable = icon2Android;
        } else {
            drawable = null;
        }
        long textColorFlags = dirtyFlags2 & 483;
        if (textColorFlags != 0) {
            if (optionIsEnabled) {
                iconTextColor = enabledTextColor;
            }
        } else {
            iconTextColor = 0;
        }
        // The listener is attached only on a full rebind. It reads this.option at click time, so
        // it does not need to be attached again.
        if ((dirtyFlags2 & 256) != 0) {
            this.container.setOnClickListener(this.mCallback20);
        }
        if (iconFlags != 0) {
            this.icon2.setImageDrawable(drawable);
        }
        // Example: setLabel alone sets 16. 16 & 272 is non-zero but 16 & 495 is 0, so only the
        // text is set.
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.label2, label2Str);
        }
        if (textColorFlags != 0) {
            this.label2.setTextColor(iconTextColor);
        }
    }
}

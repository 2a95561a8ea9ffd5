/*
 * Binds the same option row as RouteDetailOptionImageViewMobileBindingImpl: an icon and a label,
 * with the drawable and label colour chosen by the option's enabled state and the colour taken
 * from the theme. The differences are that the root container is not kept and that clicks on the
 * icon and on the label each toggle the option. Setters and observed-object changes set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits and touches only
 * the views whose masks they hit. The bit numbering differs from the other class: here 1 is the
 * option and 2 is the theme.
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

public class RouteDetailOptionImageViewMobileBindingLandImpl extends RouteDetailOptionImageViewMobileBinding implements OnClickListener.Listener {

    @NonNull
    private final ImageView icon3;
    @NonNull
    private final TextView label3;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Bits: 1 option, 2 theme, 4 icon, 8 selectedIcon, 16 label, 32 observed option property, 64
     * and 128 observed theme properties, 256 full rebind. The constructor's invalidateAll replaces
     * -1 with 256.
     */
    private long dirtyFlags = -1;

    public RouteDetailOptionImageViewMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon3 = (ImageView) bindings[1];
        this.icon3.setTag(null);
        this.label3 = (TextView) bindings[2];
        this.label3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 2 is later attached to the label and id 1 to the icon. onCallbackClick toggles
        // the option for either id.
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback22 = new OnClickListener(this, 1);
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
            this.dirtyFlags = ((long) 256);
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local id 0 is the option registered in setOption and 1 is the theme registered in
        // setTheme; untracked ids return false. Example: the theme reporting 758 sets 64. That bit
        // is in the text-colour mask 483 and absent from the icon mask 301, so only the label
        // colour is recomputed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 758) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            } else if (fieldId != 757) {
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
        } else if (fieldId != 64) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a mismatched object type for a known id fails at the cast.
        if (391 == variableId) {
            setIcon((Drawable) variable);
        } else if (783 == variableId) {
            setOption((RouteOptionViewModel) variable);
        } else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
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
        // Slot 0 here, slot 1 for the theme; onFieldChange relies on this pairing.
        updateRegistration(0, Option);
        this.option = Option;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
        // Both branches read this.option at click time and do nothing when it is null; any other
        // source id is ignored.
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                RouteOptionViewModel routeOptionViewModel = this.option;
                if (routeOptionViewModel != null) {
                    z = true;
                }
                if (z) {
                    routeOptionViewModel.toggle();
                }
            }
        } else {
            RouteOptionViewModel routeOptionViewModel2 = this.option;
            if (routeOptionViewModel2 != null) {
                z = true;
            }
            if (z) {
                routeOptionViewModel2.toggle();
            }
        }
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.theme = Theme;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean optionIsEnabled3;
        int disabledTextColor;
        int iconTextColor;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so updates requested while binding
            // runs are kept for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable icon2Android = this.icon;
        RouteOptionViewModel option_optionEnabled = this.option;
        BaseThemeViewModel theme2 = this.theme;
        Drawable drawable = null;
        Drawable selectedIcon2Android = this.selectedIcon;
        String label2Str = this.label;
        // 495 leaves out only the label bit 16. A null option is treated as disabled.
        if ((dirtyFlags2 & 495) != 0) {
            if (option_optionEnabled != null) {
                optionIsEnabled3 = option_optionEnabled.isEnabled();
            } else {
                optionIsEnabled3 = false;
            }
            // 483 is the text-colour mask: option, theme, the observed properties and full rebind.
            // 1024 or 512 marks which theme colour is needed.
            if ((dirtyFlags2 & 483) != 0) {
                if (optionIsEnabled3) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
            if ((dirtyFlags2 & 301) != 0) {
                if (optionIsEnabled3) {
                    dirtyFlags2 |= 4096;
                } else {
                    dirtyFlags2 |= 2048;
                }
            }
        } else {
            optionIsEnabled3 = false;
        }
        long labelFlags = dirtyFlags2 & 272;
        // 1536 is 1024 plus 512. Only the colour for the current state is looked up, and it is 0
        // without a theme.
        if ((dirtyFlags2 & 1536) != 0) {
            disabledTextColor = (dirtyFlags2 & 512) != 0 && theme2 != null
                    ? theme2.getColor(com.fenlerix.android.R.color.RouteDetailOptionDisabledTextColor) : 0;
            iconTextColor = (dirtyFlags2 & 1024) != 0 && theme2 != null
                    ? theme2.getColor(com.fenlerix.android.R.color.RouteDetailOptionEnabledTextColor) : 0;
        } else {
            iconTextColor = 0;
            disabledTextColor = 0;
        }
        long textColorFlags = dirtyFlags2 & 483;
        // iconTextColor already holds the enabled colour, so only the disabled case swaps it.
        if (textColorFlags != 0) {
            if (!optionIsEnabled3) {
                iconTextColor = disabledTextColor;
            }
        } else {
            iconTextColor = 0;
        }
        // 301 is 256 + 32 + 8 + 4 + 1, so theme changes never redraw the icon. Disabled options
        // show selectedIcon.
        long iconFlags = dirtyFlags2 & 301;
        if (iconFlags != 0) {
            if (optionIsEnabled3) {
                drawable = icon2Android;
            } else {
                drawable = selectedIcon2Android;
            }
        }
        if (iconFlags != 0) {
            this.icon3.setImageDrawable(drawable);
        }
        // Listeners are set only on full rebinds. They read the option when clicked, so they stay
        // valid across setOption calls.
        if ((dirtyFlags2 & 256) != 0) {
            this.icon3.setOnClickListener(this.mCallback22);
            this.label3.setOnClickListener(this.mCallback21);
        }
        // 272 is 256 plus the label bit 16, so a label change updates just the text.
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.label3, label2Str);
        }
        if (textColorFlags != 0) {
            this.label3.setTextColor(iconTextColor);
        }
    }
}

/*
 * Binds a two-line settings row. A title view and a value view take their strings from a
 * preference binding state, and their colors from a color resource and the theme object. Setters
 * register each variable in an observation slot and set its dirty bit, and onFieldChange maps each
 * property change to one bit. executeBindings clears the bits under the lock and writes only the
 * texts and colors whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.preference.ValuePreference;

import alert.MapThemeResources;
import app.binding.BindingTags;
import eta.ThemedImageProvider;

public final class VolumeValueBinding extends SettingsRouteBinding {
    /**
     * Bits 1 and 2 mark a replaced theme object or preference state, 4 and 8 theme properties 124
     * and 872, 16 and 32 preference properties 962 and 1023, and 64 a full rebind.
     */
    private long dirtyFlags;
    private final TextView titleView;

    public VolumeValueBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots and no included layouts or id map: slot 0 is the root, slot 1 the title view
        // and slot 2 the view handed to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private VolumeValueBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        this.titleText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so the next pass sets both texts and both colors.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the theme object and slot 1 the preference state; property id 0 marks a
        // whole-object change. Example: preference property 962 sets bit 16, which lies in mask 82
        // only, so just the title text is rewritten.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ValuePreference.BindingState bindingState = (ValuePreference.BindingState) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (i2 == 962) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            } else if (i2 != 1023) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
        } else {
            MapThemeResources mapThemeResources = (MapThemeResources) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 124) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (i2 != 872) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only 956 and 1024 are accepted; any other id returns false.
        if (956 == i) {
            setRouteInfo((MapThemeResources) obj);
        } else if (1024 != i) {
            return false;
        } else {
            setPreference((ValuePreference.BindingState) obj);
        }
        return true;
    }

    @Override
    public final void setRouteInfo(MapThemeResources mapThemeResources) {
        // Registering in slot 0 routes the object's property changes to onFieldChange; bit 1 then
        // refreshes both colors.
        updateRegistration(0, mapThemeResources);
        this.routeInfo = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setPreference(ValuePreference.BindingState bindingState) {
        // Registering in slot 1 routes property changes to onFieldChange; bit 2 then refreshes
        // both texts.
        updateRegistration(1, bindingState);
        this.preference = bindingState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1024);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemedImageProvider themedImageProvider = this.routeInfo;
        ValuePreference.BindingState bindingState = this.preference;
        int titleColor;
        int valueColor;
        if ((j & 77) != 0) {
            // The title color comes from a fixed resource, yet mask 69 rereads it whenever the
            // theme object or its property 124 changes. The value color comes from the theme
            // object and is 0 when that object is null.
            titleColor = (j & 69) != 0 ? ViewDataBinding.getColorFromResource(this.titleView, R.color.SettingsItemTitleTextColor) + 0 : 0;
            valueColor = (j & 73) != 0 && themedImageProvider != null ? themedImageProvider.getColor(R.color.SettingsItemValueTextColor) : 0;
        } else {
            titleColor = 0;
            valueColor = 0;
        }
        String title;
        String value;
        if ((j & 114) != 0) {
            // A null preference state leaves both texts null.
            title = (j & 82) != 0 && bindingState != null ? bindingState.getTitle() : null;
            value = (j & 98) != 0 && bindingState != null ? bindingState.getValue() : null;
        } else {
            value = null;
            title = null;
        }
        if ((j & 82) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((j & 69) != 0) {
            this.titleView.setTextColor(titleColor);
        }
        if ((j & 98) != 0) {
            // titleText, the view held by the superclass, shows the value string, while titleView
            // shows the title.
            TextViewBindingAdapter.setText(this.titleText, value);
        }
        if ((j & 73) != 0) {
            this.titleText.setTextColor(valueColor);
        }
    }
}

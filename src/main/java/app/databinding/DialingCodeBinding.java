/*
 * Binds one dialing-code entry to a single TextView that shows its code and country, colors it by
 * whether it is the view model's selected code, and on click asks the view model to select it.
 * Setters and change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and touches only the views whose inputs
 * changed. The view model is kept in bindingComponent, the theme in primaryButton and the entry in
 * boundView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;

/**
 * Row binding that is also the callback for its own PositionClickListener, so clicks on the text
 * come back through onItemClick.
 */
public final class DialingCodeBinding extends ContentBinding implements PositionClickListener.ClickCallback {
    /**
     * Pending-change bits: 0x1 view model, 0x2 theme, 0x4 dialing-code entry, 0x8 view-model
     * property 181, 0x10 and 0x20 theme properties 646 and 465, 0x40 full rebind; read and written
     * only while holding this object's monitor.
     */
    private long dirtyFlags;
    private final PositionClickListener clickListener;
    private final TextView countryText;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Copying and clearing in one locked step means a change that arrives while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DialingCode code = (DialingCode) this.boundView;
        PhoneRegistrationViewModel model = (PhoneRegistrationViewModel) this.bindingComponent;
        MapThemeResources theme = this.primaryButton;
        // 0x7f covers every variable and property bit; 0x80/0x100 pick the unselected/selected color
        long changedFlags = flags & 0x7fL;
        boolean selected;
        String text;
        if (changedFlags != 0L) {
            // Selection is reevaluated for any input change, because a new entry, view model or
            // theme can each alter the color.
            selected = true;
            if ((flags & 0x44L) != 0L) {
                String dialingCode;
                String country;
                if (code != null) {
                    dialingCode = code.getDialingCode();
                    country = code.getCountry();
                } else {
                    dialingCode = null;
                    country = null;
                }
                // For an entry with dialing code "+1" and country "Canada" this gives "+1
                // (Canada)"; with a null entry String.format prints both parts as "null".
                text = String.format("%s (%s)", dialingCode, country);
            } else {
                text = null;
            }
            // Selection uses reference identity, not equals; with no view model the entry is
            // compared with null, so a null entry then counts as selected.
            if (code != (model != null ? model.getSelectedDialingCode() : null)) {
                selected = false;
            }
            if (changedFlags != 0L) {
                if (selected) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
        } else {
            selected = false;
            text = null;
        }
        int unselectedColor;
        int selectedColor;
        if ((0x180L & flags) != 0L) {
            // A missing theme leaves the color at 0 instead of failing.
            unselectedColor = (flags & 0x80L) != 0L && theme != null ? theme.getLoginPromptColor() : 0;
            selectedColor = (flags & 0x100L) != 0L && theme != null ? theme.getOnboardingSubtextColor() : 0;
        } else {
            unselectedColor = 0;
            selectedColor = 0;
        }
        long colorFlags = 0x7fL & flags;
        // Example: after setTheme only bit 0x2 is set, so the text is left alone, the selection
        // test adds 0x80 or 0x100, and only the matching theme color is fetched and applied.
        int textColor = unselectedColor;
        if (colorFlags != 0L) {
            if (selected) {
                textColor = selectedColor;
            }
        } else {
            textColor = 0;
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((0x40L & flags) != 0L) {
            this.countryText.setOnClickListener(this.clickListener);
        }
        if ((flags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.countryText, text);
        }
        if (colorFlags != 0L) {
            this.countryText.setTextColor(textColor);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the theme, matching the slots passed to
        // updateRegistration in the setters.
        boolean changed = localFieldId != 0 ? (localFieldId != 1 ? false : this.onChangeTheme((MapThemeResources) object, fieldId)) : this.onChangeViewModel((PhoneRegistrationViewModel) object, fieldId);
        return changed;
    }

    public DialingCodeBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private DialingCodeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        // invalidateAll below replaces this with the full-rebind bit before the first pass.
        this.dirtyFlags = -1L;
        this.countryText = (TextView) bindings[0];
        this.countryText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Source id 1 comes back to onItemClick; this binding has only one clickable view.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        DialingCode code = (DialingCode) this.boundView;
        PhoneRegistrationViewModel model = (PhoneRegistrationViewModel) this.bindingComponent;
        // Clicks before a view model is set are ignored; a null entry is passed on as is.
        if (model != null) {
            model.selectCountry(code);
        }
    }

    private boolean onChangeTheme(MapThemeResources accountStatusModel, int fieldId) {
        // Field id 0 is data binding's signal that all properties changed and is treated like a
        // new theme.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 646) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId != 465) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModel(PhoneRegistrationViewModel phoneRegistrationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        // Only property 181 of the view model matters; its bit lies inside 0x7f, so a change
        // reruns the selection test and recolors the row.
        if (fieldId != 181) return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (850 == variableId) {
            // The entry is stored without updateRegistration, so changes inside it are not
            // observed; only replacing it sets bit 0x4.
            this.boundView = (DialingCode) object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(850);
            this.requestRebind();
        } else if (69 == variableId) {
            this.setViewModel((PhoneRegistrationViewModel) object);
        } else {
            if (956 != variableId) {
                return false;
            }
            this.setTheme((MapThemeResources) object);
        }
        return true;
    }

    public final void setTheme(MapThemeResources accountStatusModel) {
        // Registering in slot 1 routes this theme's notifications to onChangeTheme; the assignment
        // and dirty bit then schedule the recolor.
        this.updateRegistration(1, accountStatusModel);
        this.primaryButton = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    public final void setViewModel(PhoneRegistrationViewModel phoneRegistrationViewModel) {
        // Registering in slot 0 routes the view model's notifications to onChangeViewModel.
        this.updateRegistration(0, phoneRegistrationViewModel);
        this.bindingComponent = phoneRegistrationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(69);
        this.requestRebind();
    }
}

/*
 * Binds one radio-button preference row: a title TextView and a RadioButton driven by a
 * CheckableItem (title and checked state) and a theme-resources item (radio drawables). Each
 * observed property has its own dirty bit (1 item, 2 preference, 4 and 8 item properties, 16 and
 * 32 preference properties, 64 everything), and executeBindings tests masks that join a property
 * bit with its object bit and 64, so a single property change touches only the view that depends
 * on it.
 */
package app.databinding;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.preference.ListPreferenceFragment.CheckableItem;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.bindingadapters.CompoundButtonBinding;
import app.bindingadapters.TextViewBinding;

public final class RadioPreferenceItemBinding extends RadioPreferenceBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them with 64.
     */
    private long dirtyFlags = -1L;
    /**
     * Kept here because the base class receives only the radio button.
     */
    private final TextView titleView;

    public RadioPreferenceItemBinding(DataBindingComponent bindingComponent, View root) {
        // No includes: the three slots are 0 the root ConstraintLayout, 1 the title and 2 the
        // radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RadioPreferenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioButton) bindings[2]);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);

        TextView titleText = (TextView) bindings[1];
        this.titleView = titleText;
        titleText.setTag((Object) null);

        this.radioButton.setTag((Object) null);

        root.setTag(BindingTags.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 is part of every mask tested in executeBindings, so no pending bit
            // needs keeping.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is item and slot 1 preference, matching the updateRegistration calls in the
        // setters.
        switch (localFieldId) {

            case 0:
                return this.onChangeItem(fieldId, (MapThemeResources) object);

            case 1:
                return this.onChangePreference(fieldId, (CheckableItem) object);

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        if (956 == variableId) {
            this.setItem((MapThemeResources) variable);
        } else {
            if (450 != variableId) {
                return false;
            }

            this.setPreference((CheckableItem) variable);
        }

        return true;
    }

    public final boolean onChangePreference(int fieldId, CheckableItem preference) {

        // Field 0 marks the whole preference; 962 sets 16, which is only in the title mask 82; 123
        // sets 32, only in the checked mask 98.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 962) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeItem(int fieldId, MapThemeResources item) {

        // Field 0 marks the whole item; 124 sets 4, only in the text-colour mask 69; 880 sets 8,
        // only in the drawable mask 73.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 880) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setPreference(CheckableItem preference) {
        // Observes the new preference in slot 1 in place of the old one before storing it.
        this.updateRegistration(1, preference);
        this.preference = preference;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(450);
        this.requestRebind();
    }

    @Override
    public final void setItem(MapThemeResources item) {
        this.updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MapThemeResources item = this.item;
        CheckableItem preference = this.preference;
        boolean isChecked = false;
        int titleTextColor;
        StateListDrawable radioButtonDrawable;
        // 77 is the union of the colour mask 69 and the drawable mask 73.
        if ((77L & flags) != 0L) {
            // The colour is looked up from the title view's resources rather than from item.
            titleTextColor = (flags & 69L) != 0L ? ViewDataBinding.getColorFromResource(this.titleView, R.color.SettingsItemTitleTextColor) : 0;

            // With no item the null drawable is still passed to setButtonDrawable under mask 73.
            if ((flags & 73L) != 0L && item != null) {
                // checked/unchecked states, with separate drawable copies for the disabled states
                StateListDrawableBuilder builder = StateListDrawableBuilder.create();
                // Each pass under mask 73 builds a new StateListDrawable from item, replacing the
                // button drawable rather than reusing the previous one.
                builder.addState(item.getDrawable(R.drawable.settings_radio_button_check), StateListDrawableBuilder.State.CHECKED, StateListDrawableBuilder.State.ENABLED);
                builder.addState(item.getDrawable(R.drawable.settings_radio_button_uncheck), StateListDrawableBuilder.State.NOT_CHECKED, StateListDrawableBuilder.State.ENABLED);
                // newDrawable on the mutated drawable's constant state yields a distinct instance,
                // so the disabled entries don't share the object added for the enabled state.
                builder.addState(item.getDrawable(R.drawable.settings_radio_button_check).mutate().getConstantState().newDrawable(), StateListDrawableBuilder.State.CHECKED, StateListDrawableBuilder.State.DISABLED);
                builder.addState(item.getDrawable(R.drawable.settings_radio_button_uncheck).mutate().getConstantState().newDrawable(), StateListDrawableBuilder.State.NOT_CHECKED, StateListDrawableBuilder.State.DISABLED);
                radioButtonDrawable = builder.build();
            } else {
                radioButtonDrawable = null;
            }
        } else {
            titleTextColor = 0;
            radioButtonDrawable = null;
        }

        String title;
        // 114 is the union of the title mask 82 and the checked mask 98.
        if ((114L & flags) != 0L) {
            String text;
            // A null preference leaves the title null, which is still pushed to the view under
            // mask 82.
            if ((flags & 82L) != 0L && preference != null) {
                text = preference.getTitle();
            } else {
                text = null;
            }

            title = text;

            if ((flags & 98L) != 0L && preference != null) {
                // isChecked stays false when preference is null, so the button is set unchecked.
                isChecked = preference.isChecked();
            }
        } else {
            title = null;
        }

        if ((82L & flags) != 0L) {
            // Example: property 123 alone gives flags 32; 32 & 82 is 0, so the text is skipped
            // while 32 & 98 updates the check.
            TextViewBinding.setTextIfChanged(this.titleView, title);
        }

        if ((69L & flags) != 0L) {
            this.titleView.setTextColor(titleTextColor);
        }

        if ((flags & 98L) != 0L) {
            CompoundButtonBinding.setCheckedIfChanged(this.radioButton, isChecked);
        }

        if ((flags & 73L) != 0L) {
            // Mask 73 is a new item, property 880 or a full rebind.
            this.radioButton.setButtonDrawable(radioButtonDrawable);
        }

    }
}

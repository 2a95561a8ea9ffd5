/*
 * Keeps a checkbox preference row in step with a CheckBoxState and a theme model, both observed
 * through the data binding base class. The setters and onFieldChange only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes those bits and updates only the views whose
 * inputs changed. The state's checked flag picks which themed box drawable is fetched, its enabled
 * flag sets the row alpha and its title fills the text view. The title color comes from a fixed
 * color resource.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerix.android.R;
import com.fenlerix.android.preference.CheckBoxPreference;
import eta.ThemedImageProvider;
import app.binding.BindingTags;

/**
 * Binds a CheckBoxState and an MapThemeResources theme source onto a checkbox preference row.
 * Bits: 0x1 state replaced, with 0x4, 0x8 and 0x10 for state properties 233, 962 and 123. 0x2
 * model replaced, with 0x20, 0x40 and 0x80 for model properties 124, 863 and 864. 0x100 is a full
 * refresh, and 0x200 and up are branch bits set during executeBindings.
 */
public final class CheckBoxPreferenceBinding2 extends CheckBoxPreferenceBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with just 0x100,
     * which is enough for a full first bind: every view-update mask contains 0x100.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    /**
     * mapBindings collects the layout's three tagged views: index 0 is the root, 1 the title text
     * and 2 the checkbox image handed to the superclass.
     */
    public CheckBoxPreferenceBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private CheckBoxPreferenceBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the CheckBoxState and 1 for
        // the theme model. Field id 0 stands for the whole object changing, so it sets the same
        // bit as replacing that object. A listed property sets its bit and returns true so the
        // base class schedules a rebind. Any other id returns false and leaves dirtyFlags
        // untouched.
        boolean z = true;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                z = false;
            } else {
                MapThemeResources item = (MapThemeResources) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else if (fieldId == 124) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else if (fieldId == 863) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else if (fieldId != 864) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                }
            }
            return z;
        }
        CheckBoxPreference.CheckBoxState preference = (CheckBoxPreference.CheckBoxState) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 233) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 962) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId != 123) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableIndex, Object variable) {
        if (122 == variableIndex) {
            setPreference((CheckBoxPreference.CheckBoxState) variable);
        } else if (956 != variableIndex) {
            return false;
        } else {
            setItem((MapThemeResources) variable);
        }
        return true;
    }

    @Override
    public final void setPreference(CheckBoxPreference.CheckBoxState checkBoxState) {
        // updateRegistration moves the change listener from the old state to the new one under
        // slot 0, so later property changes arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, checkBoxState);
        this.mPreference = checkBoxState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public final void setItem(MapThemeResources accountStatusModel) {
        updateRegistration(1, accountStatusModel);
        this.mItem = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives mid-pass sets
            // bits for the next pass instead of being lost. From here on only the local copy j is
            // used, and it also collects branch bits.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckBoxPreference.CheckBoxState checkBoxState = this.mPreference;
        ThemedImageProvider themedImageProvider = this.mItem;
        float alpha = 0.0F;
        Drawable drawable = null;
        int txtColor = 0;
        boolean checked;
        String title;
        // 0x1df covers every input except model property 124 (bit 0x20), which only affects the
        // text color.
        if ((0x1dfL & j) != 0L) {
            long checkedFlags = j & 0x1d3L;
            if (checkedFlags != 0L) {
                if (checkBoxState != null) {
                    checked = checkBoxState.isChecked();
                } else {
                    checked = false;
                }
                if (checkedFlags != 0L) {
                    // The branch bit records which drawable is needed: 0x400 for checked and 0x200
                    // for unchecked. Example: j = 0x1 with a checked state becomes 0x401, so only
                    // the checked image is fetched.
                    if (checked) {
                        j |= 0x400L;
                    } else {
                        j |= 0x200L;
                    }
                }
            } else {
                checked = false;
            }
            title = (j & 0x109L) != 0L && checkBoxState != null ? checkBoxState.getTitle() : null;
            long enabledFlags = j & 0x105L;
            if (enabledFlags != 0L) {
                boolean enabled;
                if (checkBoxState != null) {
                    enabled = checkBoxState.isEnabled();
                } else {
                    enabled = false;
                }
                if (enabledFlags != 0L) {
                    j |= enabled ? 4096L : 2048L;
                }
                // A disabled row, or a null state, is drawn at 0.2 alpha.
                alpha = enabled ? 1.0F : 0.2F;
            }
        } else {
            title = null;
            checked = false;
        }
        long titleColorFlags = j & 0x122L;
        // The color is reloaded only on model replacement, model property 124 or a full refresh
        // (mask 0x122).
        int titleColor = titleColorFlags != 0L
                ? ViewDataBinding.getColorFromResource(this.titleView, R.color.SettingsItemTitleTextColor) + 0
                : txtColor;
        Drawable uncheckedDrawable;
        Drawable checkedDrawable;
        // 0x600 can only be set by the checked block above, so drawables are fetched only when the
        // image is about to be replaced. A null provider yields a null drawable, which clears the
        // image.
        if ((0x600L & j) != 0L) {
            uncheckedDrawable = (j & 0x200L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.settings_box_unchecked) : null;
            checkedDrawable = (0x400L & j) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.settings_box_checked) : null;
        } else {
            checkedDrawable = null;
            uncheckedDrawable = null;
        }
        long imageFlags = j & 0x1d3L;
        Drawable checkBoxDrawable = imageFlags != 0L ? checked ? checkedDrawable : uncheckedDrawable : drawable;
        // View.setAlpha exists from API level 11, hence the build check.
        if ((0x105L & j) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(alpha);
        }
        if ((j & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (titleColorFlags != 0L) {
            this.titleView.setTextColor(titleColor);
        }
        if (imageFlags != 0L) {
            this.imageView.setImageDrawable(checkBoxDrawable);
        }
    }
}

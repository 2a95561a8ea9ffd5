/*
 * Concrete data binding for one SOS call entry row, driven by a MapThemeResources item for colors
 * and selectors and an SosItemViewModel entry for call index and entry type. Setters and
 * observed-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the lock and recomputes just the view properties
 * whose masks intersect them. A click on the container reaches onItemClick through a
 * PositionClickListener and is forwarded to the current entry.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.location.viewmodel.SosItemViewModel;
import app.sos.theme.SosEntryImageBinder;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.mobile.sos.SOSCallEntry;

public final class SosCallEntryBinding extends ImageTextBinding implements PositionClickListener.ClickCallback {
    /**
     * Created once with callback id 1; onItemClick does not look at the id.
     */
    private final PositionClickListener mCallbackCall;
    // Bit set of the bindings that still have to be evaluated.
    private long mDirtyFlags = -1L;

    public SosCallEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of bound views mapBindings collects into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SosCallEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions: 0 is the container, 1 and 3 are image views, and 2 is the label.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.mCallbackCall = new PositionClickListener(this, 1);
        // Starting from the full-invalidate bit makes the first pass set every view property and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs: bit 128 is part of every mask in executeBindings, so everything is
     * recomputed.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Bits: item replaced 1, entry replaced 2, item fields 911, 923 and 917 map to 4, 8 and 16,
     * and entry fields 912 and 962 map to 32 and 64. Returning true asks for a rebind; unknown ids
     * return false and are ignored.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            MapThemeResources settings = (MapThemeResources) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else if (fieldId == 911) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (fieldId == 923) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            } else if (fieldId != 917) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            SosItemViewModel entry = (SosItemViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 912) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            } else if (fieldId != 962) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        }
    }

    /**
     * Variable id 956 goes to setItem and 915 to setEntry; any other id returns false, so the
     * caller knows this layout lacks it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (956 == variableId) {
            setItem((MapThemeResources) variable);
        } else if (915 != variableId) {
            return false;
        } else {
            setEntry((SosItemViewModel) variable);
        }
        return true;
    }

    public final void setEntry(SosItemViewModel entry) {
        // Moves the observer from the previous entry to this one under local field id 1, which is
        // how the entry's later property changes reach onFieldChange.
        updateRegistration(1, entry);
        this.extra = entry;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(915);
        requestRebind();
    }

    public final void setItem(MapThemeResources settings) {
        updateRegistration(0, settings);
        this.styleProvider = settings;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Reads extra at click time, so a click while no entry is set does nothing.
     */
    @Override
    public final void onItemClick(int callbackId) {
        SosItemViewModel entry = (SosItemViewModel) this.extra;
        if (entry != null ? true : false) {
            entry.onCallClicked();
        }
    }

    /**
     * A null item or entry leaves the matching values null or 0, and those are still pushed to the
     * views whose bits are set.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        Drawable d = null;
        int callIndex = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change arriving while views are updated sets fresh
            // bits for another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ColorStateList textColor = null;
        MapThemeResources settings = this.styleProvider;
        Drawable drawablePhone = null;
        SosItemViewModel entry = (SosItemViewModel) this.extra;
        SOSCallEntry.SosCallEntryType sosCallEntryType = null;
        // Example: only item field 911 changed, so dirtyFlags is 4; 133 & 4 is nonzero, so only
        // the selector is fetched, 137 and 145 miss, and only the container background is reset.
        if ((191 & dirtyFlags) != 0) {
            if ((137 & dirtyFlags) != 0 && settings != null) {
                textColor = settings.getSosItemTextColors();
            }
            if ((133 & dirtyFlags) != 0 && settings != null) {
                d = settings.getSosItemSelector();
            }
            if ((145 & dirtyFlags) != 0 && settings != null) {
                drawablePhone = settings.getSosPhoneSelector();
            }
        }
        if ((227 & dirtyFlags) != 0) {
            if ((194 & dirtyFlags) != 0 && entry != null) {
                callIndex = entry.getCallIndex();
            }
            if ((163 & dirtyFlags) != 0 && entry != null) {
                sosCallEntryType = entry.getEntryType();
            }
        }
        // Mask 163 includes item replacement (1) as well as entry type (32), because both the
        // entry type and the theme are passed to the image binder.
        if ((163 & dirtyFlags) != 0) {
            SosEntryImageBinder.bindSosEntryImage(this.icon, sosCallEntryType, settings);
        }
        if ((133 & dirtyFlags) != 0) {
            this.container.setBackground(d);
        }
        // The listener object never changes, so it is attached only on the full-invalidate pass.
        if ((128 & dirtyFlags) != 0) {
            TextViewUtils.setClickListenerWithBeep(this.container, this.mCallbackCall);
        }
        if ((145 & dirtyFlags) != 0) {
            this.icon.setImageDrawable(drawablePhone);
        }
        if ((194 & dirtyFlags) != 0) {
            this.label.setText(callIndex);
        }
        if ((137 & dirtyFlags) != 0) {
            this.label.setTextColor(textColor);
        }
    }
}

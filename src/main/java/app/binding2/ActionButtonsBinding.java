/*
 * Binds a row of three TextViews to two commands, a title and an enabled flag. Clicks on the first
 * and third views run those commands. Each setter stores its value, sets one bit of dirtyFlags
 * (0x1 primary, 0x2 title, 0x4 secondary, 0x8 enabled, 0x10 full rebind) and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * masks overlap them. Clicks arrive through two IndexClickForwarder instances, which call
 * onIndexClicked with index 1 or 2.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import app.binding.BindingTags;
import ui.click.IndexClickForwarder;

public final class ActionButtonsBinding extends ActionBindingBase implements IndexClickForwarder.IndexClickCallback {
    private final TextView firstText;
    private final IndexClickForwarder firstClickListener;
    private final IndexClickForwarder secondClickListener;
    private final TextView secondText;
    private final TextView thirdText;
    /**
     * Guarded by this. Setters OR bits in, and executeBindings reads it and clears it to zero.
     */
    private long dirtyFlags;

    public ActionButtonsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private ActionButtonsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // All bits stay set until invalidateAll, at the end of the constructor, narrows them to
        // 0x10.
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        firstText = (TextView) bindings[1];
        firstText.setTag(null);
        secondText = (TextView) bindings[2];
        secondText.setTag(null);
        thirdText = (TextView) bindings[3];
        thirdText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);

        // Created before invalidateAll, whose bit 0x10 is the only one under which executeBindings installs these
        // forwarders.
        firstClickListener = new IndexClickForwarder(this, 1);
        secondClickListener = new IndexClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 16 is 0x10 alone, and every mask in executeBindings
            // (0x11, 0x12, 0x14, 0x18, 0x10) includes it, so the next pass refreshes every view
            // and installs the click forwarders.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object p1, int i1) {
        // No observable fields are registered, so no field change ever needs reporting.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Ids 632 and 962 go through the public setters. The base has no setters for 637 and 80,
        // so the same steps (store, mark, notify, rebind) are written out inline. Values are cast
        // unchecked, and for 80 a null Boolean fails on unboxing. Any other id returns false to
        // signal that the variable is not part of this layout.
        if (632 == variableId) {
            setPrimaryAction(((Command) value));
        } else if (962 == variableId) {
            setTitle(((String) value));
        } else if (637 == variableId) {
            secondaryAction = ((Command) value);
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(637);
            requestRebind();
        } else if (80 == variableId) {
            enabled = ((Boolean) value);
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(80);
            requestRebind();
        } else return false;
        return true;
    }

    @Override
    public final void setPrimaryAction(Command action) {
        this.primaryAction = action;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(632);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(962);
        requestRebind();
    }

    @Override
    public final void onIndexClicked(int index) {

        if (index != 1) {
            if (index != 2) {
                return;
            }
            Command secondary = secondaryAction;

            if ((secondary != null) ? true : false) {
                secondary.execute();
            }
        } else {
            Command primary = primaryAction;

            if ((primary != null) ? true : false) {
                primary.execute();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long l;
        // Taking and clearing the flags under the lock keeps a setter call made during the pass
        // from being lost: its bit is left for the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        Command primary = primaryAction;
        String title = this.title;
        Command secondary = secondaryAction;
        boolean enabled = this.enabled;

        int primaryChoice = 0;
        // A non-null primary command shows firstText (0), and null hides it with View.GONE (8).
        // For example, setting primaryAction to null sets bit 0x1, mask 0x11 matches, and
        // firstText becomes 8.
        if ((l & 0x11L) != 0L) {
            boolean primaryVisible = ((primary != null) ? true : false);
            if ((l & 0x11L) != 0L) {
                if (primaryVisible) {
                    l |= 0x40L;
                } else {
                    l |= 0x20L;
                }
            }
            primaryChoice = primaryVisible ? 0 : 8;
        }
        int thirdTextVisibility = 0;

        // Works the same way for thirdText, driven by the secondary command under mask 0x14.
        if ((l & 0x14L) != 0L) {
            boolean secondaryVisible = ((secondary == null) ? false : true);
            if ((l & 0x14L) != 0L) {
                if (secondaryVisible) {
                    l |= 0x400L;
                } else {
                    l |= 0x200L;
                }
            }
            thirdTextVisibility = secondaryVisible ? 0 : 8;
        }

        float firstTextAlpha = 0;
        boolean widgetEnabled = false;
        // This block is computed only when the enabled bit or the full-rebind bit is dirty.
        // Otherwise the views keep their previous alpha and enabled state.
        if ((l & 0x18L) != 0L) {
            if ((l & 0x18L) != 0L) {
                if (enabled) {
                    l |= 0x100L;
                } else {
                    l |= 0x80L;
                }
            }

            widgetEnabled = !enabled;
            if (enabled) {
                firstTextAlpha = 0.3f;
            } else {
                firstTextAlpha = 1.0f;
            }
        }

        // Alpha is written only when the build SDK reported by the binding library is at least 11.
        if ((l & 0x18L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            firstText.setAlpha(firstTextAlpha);
            thirdText.setAlpha(firstTextAlpha);
        }

        if ((l & 0x18L) != 0L) {
            firstText.setEnabled(widgetEnabled);
            thirdText.setEnabled(widgetEnabled);
        }
        // Only the full-rebind bit installs the click listeners, so the setters never replace
        // them. The forwarders read the current command fields at click time instead.
        if ((l & 0x10L) != 0L) {
            TextViewUtils.setClickListenerWithBeep(firstText, firstClickListener);
            TextViewUtils.setClickListenerWithBeep(thirdText, secondClickListener);
        }
        if ((l & 0x11L) != 0L) {
            firstText.setVisibility(primaryChoice);
        }
        if ((l & 0x12L) != 0L) {
            // secondText carries only the title and has no click forwarder.
            TextViewBinding.setTextIfChanged(secondText, title);
        }
        if ((l & 0x14L) != 0L) {
            thirdText.setVisibility(thirdTextVisibility);
        }
    }
}

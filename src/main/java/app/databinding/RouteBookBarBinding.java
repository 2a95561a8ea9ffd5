/*
 * Binds a two-button bottom bar with a separator. A theme model supplies the button backgrounds,
 * text colors and separator drawable, while a drawer model is used only when a button is clicked.
 * Setters and onFieldChange set bits in dirtyFlags and request a rebind, and executeBindings takes
 * the bits under the lock and updates only views whose masks match. Bit 128 is the full-refresh
 * bit and also the only trigger for attaching click listeners, setting labels and applying bold
 * type. Clicks come back through onItemClick carrying the id each PositionClickListener was built
 * with.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import com.fenlerix.android.R;
import viewmodel.DrawerViewModel;
import alert.MapThemeResources;

public final class RouteBookBarBinding extends ProductItemBinding implements PositionClickListener.ClickCallback {
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll sets it to 128. Bit
     * 1 tracks the drawer model, and bits 2 to 64 track the theme model and its fields.
     */
    private long dirtyFlags = -1;
    private final TextView closeButton;
    private final TextView stopRouteButton;
    private final View separator;
    /**
     * Both listeners are built once in the constructor and attached on a full refresh. Their ids,
     * 1 and 2, select the branch in onItemClick.
     */
    private final PositionClickListener closeClickListener;
    private final PositionClickListener stopRouteClickListener;

    public RouteBookBarBinding(DataBindingComponent dataBindingComponent, View view) {
        // The four slots are 0 the root layout, 1 the close button, 2 the stop-route button and 3
        // the separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private RouteBookBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        ((PercentRelativeLayout) bindings[0]).setTag((Object) null);
        this.closeButton = (TextView) bindings[1];
        this.closeButton.setTag((Object) null);
        this.stopRouteButton = (TextView) bindings[2];
        this.stopRouteButton.setTag((Object) null);
        this.separator = (View) bindings[3];
        this.separator.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        // The listeners are created before invalidateAll schedules the first pass, since that pass
        // is the one that attaches them.
        this.closeClickListener = new PositionClickListener(this, 1);
        this.stopRouteClickListener = new PositionClickListener(this, 2);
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
            // Overwrites all bits with 128, the one bit that every mask in executeBindings
            // contains.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    // Marks the dirty bit that belongs to the changed property of an observed model.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                // Theme model: id 0 sets bit 2, like setViewModel, and ids 730 to 734 each set one
                // bit from 4 to 64. For example, 733 sets 32, which lies only in mask 162, so only
                // the stop-route text color is refreshed.
                MapThemeResources mapThemeResources = (MapThemeResources) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 730) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 731) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 732) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 733) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                } else if (fieldId != 734) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
            }
        } else {
            // Drawer model: only id 0 is handled. No mask in executeBindings reads bit 1, so this
            // marks the binding pending without changing any view.
            DrawerViewModel drawerViewModel = (DrawerViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setViewModel(MapThemeResources mapThemeResources) {
        // updateRegistration moves the observer to the new model under local id 1. 956 is the
        // variable id that setVariable routes to this setter.
        updateRegistration(1, mapThemeResources);
        this.viewModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setItem(DrawerViewModel drawerViewModel) {
        // Uses local id 0 and variable id 741. The stored item is the one that onItemClick acts
        // on.
        updateRegistration(0, drawerViewModel);
        this.item = drawerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(741);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false, and values are cast without checks.
        if (741 == variableId) {
            setItem((DrawerViewModel) value);
        } else if (956 != variableId) {
            return false;
        } else {
            setViewModel((MapThemeResources) value);
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId) {
        // A null item makes either click a no-op, and ids other than 1 and 2 are ignored.
        boolean hasItem = false;
        if (sourceId == 1) {
            DrawerViewModel drawerViewModel = this.item;
            if (drawerViewModel != null) {
                hasItem = true;
            }
            if (hasItem) {
                // The close button only closes the drawer through setOpen(false), while stop route
                // calls closeAndNotify instead.
                drawerViewModel.setOpen(false);
            }
        } else if (sourceId == 2) {
            DrawerViewModel drawerViewModel2 = this.item;
            if (drawerViewModel2 != null) {
                hasItem = true;
            }
            if (hasItem) {
                drawerViewModel2.closeAndNotify();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for a
        // later pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources mapThemeResources = this.viewModel;
        Drawable separatorDrawable;
        ColorStateList rightTextColors;
        ColorStateList leftTextColors;
        Drawable leftButtonDrawable;
        Drawable rightButtonDrawable;
        // 254 is 128 plus every theme bit. Each value below is read only if its own bit, bit 2 or
        // bit 128 is set; for example, 194 = 128 + 64 + 2 for the separator.
        if ((flags & 254) != 0) {
            separatorDrawable = (flags & 194) != 0 && mapThemeResources != null
                    ? mapThemeResources.getBottomBarJalveNorSeparator() : null;
            leftButtonDrawable = (flags & 134) != 0 && mapThemeResources != null
                    ? mapThemeResources.getDialogBottomLeftBackground() : null;
            rightButtonDrawable = (flags & 146) != 0 && mapThemeResources != null
                    ? mapThemeResources.getDialogBottomRightBackground() : null;
            if ((flags & 162) != 0 && mapThemeResources != null) {
                int color = mapThemeResources.getColor(R.color.BottomBarJalveNorRight);
                // A ColorStateList with a single entry, keyed to the enabled state, carries the
                // theme color.
                int[][] states = {{android.R.attr.state_enabled}};
                int[] colors = {color};
                rightTextColors = new ColorStateList(states, colors);
            } else {
                rightTextColors = null;
            }
            if ((flags & 138) != 0 && mapThemeResources != null) {
                int color = mapThemeResources.getColor(R.color.BottomBarJalvenorLeft);
                int[][] states = {{android.R.attr.state_enabled}};
                int[] colors = {color};
                leftTextColors = new ColorStateList(states, colors);
            } else {
                leftTextColors = null;
            }
        } else {
            leftTextColors = null;
            separatorDrawable = null;
            leftButtonDrawable = null;
            rightButtonDrawable = null;
            rightTextColors = null;
        }
        // The close button takes the left-side background and text color, and the stop-route
        // button takes the right-side ones.
        if ((flags & 134) != 0) {
            this.closeButton.setBackground(leftButtonDrawable);
        }
        // Listeners, labels and bold type depend on no model field, so they are set only on a full
        // refresh.
        if ((flags & 128) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            TextViewBinding.setTextIfChanged(this.closeButton, this.closeButton.getResources().getString(R.string.close));
            this.closeButton.setTypeface(null, Typeface.BOLD);
            this.stopRouteButton.setOnClickListener(this.stopRouteClickListener);
            TextViewBinding.setTextIfChanged(this.stopRouteButton, this.stopRouteButton.getResources().getString(R.string.stop_route_short));
            this.stopRouteButton.setTypeface(null, Typeface.BOLD);
        }
        if ((flags & 138) != 0) {
            this.closeButton.setTextColor(leftTextColors);
        }
        if ((flags & 146) != 0) {
            this.stopRouteButton.setBackground(rightButtonDrawable);
        }
        if ((flags & 162) != 0) {
            this.stopRouteButton.setTextColor(rightTextColors);
        }
        if ((flags & 194) != 0) {
            this.separator.setBackground(separatorDrawable);
        }
    }
}

/*
 * Binds a MapThemeResources item and a Command onto a root ConstraintLayout with a label, an icon
 * and a button, using the AndroidX data-binding dirty-flag scheme. Setters and item property
 * notifications OR bits into dirtyFlags and call requestRebind. executeBindings later snapshots
 * and clears those bits and refreshes only the views whose masks overlap them. The item is
 * observed as local field 0, so its notifications reach onFieldChange and then onChangeItem.
 * Button clicks come back through a PositionClickListener to onItemClick, which runs whichever
 * command is stored at click time.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import asset.copy.Command;

import com.fenlerix.android.R;

public final class LevelCrossingBinding
        extends ButtonBarBinding2
        implements PositionClickListener.ClickCallback {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids that carry no binding expression to slots in the array filled by mapBindings;
     * slot 4 is only located and is never kept in a field.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.level_crossing_discovery_text, 4);
    }

    private final ConstraintLayout mboundView0;
    private final PositionClickListener mcallback1;
    /**
     * Pending-refresh bits: 1 item replaced or changed as a whole, 2 command, 4/8/16/32 item
     * properties 647/643/306/309, 64 full invalidation. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 64 before any binding runs.
     */
    private long dirtyFlags = -1L;


    public LevelCrossingBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 5 views under root (slot 0 root, 1 label, 2 icon, 3 button, 4 discovery text)
        // and hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private LevelCrossingBinding(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject) {
        // Slots 3, 2 and 1 become the superclass's button, icon and label fields.
        super(bindingComponent, root, (Button) arrayOfObject[3], (ImageView) arrayOfObject[2], (TextView) arrayOfObject[1]);

        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.button.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.label.setTag((Object) null);
        this.mboundView0 = ((ConstraintLayout) arrayOfObject[0]);
        this.mboundView0.setTag((Object) null);


        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(BindingTags.dataBinding, this);
        // Id 1 is passed with this callback; onItemClick ignores the position it receives, so the
        // id has no effect here.
        this.mcallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings applies every view, including the
        // click listener.
        invalidateAll();
    }

    /**
     * Maps a notification from the observed item to one dirty bit and returns true when the id is
     * recognised; id 0 means the whole item changed. Example: property 306 sets bit 16, and on the
     * next pass only mask 0x51 matches, so only the button background is refreshed. Unknown ids
     * return false and nothing is rebound.
     */
    private boolean onChangeItem(MapThemeResources paramPrimaryButtonTheme, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (paramInt == 647) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (paramInt == 643) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (paramInt == 306) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (paramInt == 309) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs. Bit 64 is part of every mask in executeBindings, so on its own it
     * forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * The command is read when the click happens, so a command set after binding still runs. With
     * no command, the click does nothing.
     */
    @Override
    public void onItemClick(int position) {
        Command command = this.mCommand;
        if (command != null) {
            command.execute();
        }
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes that arrive while the
            // views are updated set fresh bits for the next pass.
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources item1 = this.mItem;
        ColorStateList buttonTextColors = null;
        Drawable buttonBackground = null;

        // 0x7D covers every bit except 2, so a command change on its own touches no view.
        if ((l1 & 0x7D) != 0L) {

            // When the item is null, these values stay null or 0 and are still applied, which
            // clears the views.
            int i1 = 0;
            Drawable background = null;

            // Each mask is bit 1 plus bit 64 plus the property bit that feeds it: 0x61 text colors
            // (309), 0x45 title color (647), 0x41 background gradient (item only), 0x51 disabled
            // small background (306), 0x49 icon drawable (643).
            if (((l1 & 0x61) != 0L) &&
                    (item1 != null)) {
                buttonTextColors = item1.getGenericPrimaryButtonTextColors();
            }
            if (((l1 & 0x45) != 0L) &&
                    (item1 != null)) {
                i1 = item1.getOnboardingTitleColor();
            }
            if (((l1 & 0x41) != 0L) &&
                    (item1 != null)) {
                background = item1.getOnboardingBackgroundGradient();
            }
            if (((l1 & 0x51) != 0L) &&
                    (item1 != null)) {
                buttonBackground = item1.getPrimaryButtonDisabledSmallBackground();
            }
            Drawable iconDrawable = null;
            if (((l1 & 0x49) != 0L) &&
                    (item1 != null)) {
                iconDrawable = item1.getDrawable(R.drawable.onboarding_level_crossing_discovery);
            }

            if ((l1 & 0x51) != 0L) {
                this.button.setBackground(buttonBackground);
            }

            // Attached only on full invalidation, because the listener object never changes.
            if ((l1 & 0x40) != 0L) {
                this.button.setOnClickListener(this.mcallback1);
            }

            if ((l1 & 0x61) != 0L) {
                this.button.setTextColor(buttonTextColors);
            }
            if ((l1 & 0x49) != 0L) {
                this.icon.setImageDrawable(iconDrawable);
            }
            if ((l1 & 0x45) != 0L) {
                this.label.setTextColor(i1);
            }
            if ((l1 & 0x41) != 0L) {
                this.mboundView0.setBackground(background);
            }
        }
    }

    /**
     * Local field 0 is the item registered in setItem; any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int paramInt1, final Object paramObject, int paramInt2) {
        switch (paramInt1) {
            default:
                return false;
            case 0:
                return onChangeItem((MapThemeResources) paramObject, paramInt2);
        }
    }

    /**
     * Ids 1032 and 957 select the command and the item. Returning false tells the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        if (1032 == paramInt) {
            setCommand((Command) paramObject);
            return true;
        }
        if (957 == paramInt) {
            setItem((MapThemeResources) paramObject);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2, which no view mask includes, so this only stores the command and notifies
     * observers of property 1032.
     */
    @Override
    public void setCommand(Command command) {
        this.mCommand = command;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1032);
        requestRebind();
    }

    @Override
    public void setItem(MapThemeResources item) {
        // Registers the new item under local field 0 before storing it, so its later property
        // changes reach onFieldChange and the replaced item stops being observed.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

}

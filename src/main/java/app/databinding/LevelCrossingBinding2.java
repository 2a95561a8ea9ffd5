/*
 * Binds a ConstraintLayout background, an icon, a label and a button's background and text colors
 * to an observed MapThemeResources, and routes the button tap to a Command. Setters and item
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock and redraws only the views whose masks match. The command is not
 * observed; it is read only when the button is tapped.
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

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import asset.copy.Command;
import com.fenlerix.android.R;

public final class LevelCrossingBinding2 extends ButtonBarBinding2 implements PositionClickListener.ClickCallback {
    /**
     * Views that carry ids but no bindings, placed at array indexes 4 and 5 so that mapBindings
     * still reaches them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_crossing_discovery_text, 4);
        sViewsWithIds.put(R.id.level_crossing_guideline, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Reports source id 1 to onItemClick, which ignores the id.
     */
    private final PositionClickListener mCallback5;

    // status
    private long mDirtyFlags = -1;

    public LevelCrossingBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: four bound views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LevelCrossingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3, 2 and 1 hold the button, icon and label; index 0 is the ConstraintLayout.
        super(bindingComponent, root, ((Button)bindings[3])
            , ((ImageView)bindings[2])
            , ((TextView)bindings[1])
            );
        this.button.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0] ) ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests, so this forces a full pass,
                // including the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 1032 and 957 select the setter; any other id returns false.
        if (1032 == variableId) {
            setCommand((Command) variable);
        }
        else if (957 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommand(Command command) {
        this.mCommand = command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1032);
        super.requestRebind();
    }
    @Override
    public void setItem(MapThemeResources item) {
        // Observed in slot 0, so its property changes reach onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(957);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; changes reported for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MapThemeResources) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids, 0 meaning all properties
    private boolean onChangeItem(MapThemeResources item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int sourceId) {
        // command
        Command command = this.mCommand;
        // command != null
        boolean commandJavaLangObjectNull = false;



        commandJavaLangObjectNull = (command) != (null);
        if (commandJavaLangObjectNull) {


            command.execute();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive during a pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        MapThemeResources item = this.mItem;
        // field item.levelCrossingBackgroundDrawable
        Drawable itemLevelCrossingBackgroundDrawable = null;
        // field item.footerTextColor
        int itemFooterTextColor = 0;
        // field item.genericPrimaryButtonBackgroundStateList
        Drawable itemGenericPrimaryButtonBackgroundStateList = null;
        // field item.getDrawable(R.drawable.onboarding_level_crossing_discovery)
        Drawable itemOnboardingLevelCrossingDiscovery = null;
        // field item.genericPrimaryButtonTextSelectorStateList
        ColorStateList itemGenericPrimaryButtonTextSelectorStateList = null;

        // 0x7d is the union of all item masks. Each value is read only when item is non-null;
        // otherwise it keeps its null or zero default. Example: property 643 changes, so
        // dirtyFlags is 0x8, only mask 0x49 matches, and just the icon is re-read and set.
        if ((dirtyFlags & 0x7dL) != 0) {
            // read item.levelCrossingBackgroundDrawable
            if ((dirtyFlags & 0x41L) != 0 && item != null) {
                // The background depends on item alone, with no single-property bit. It refreshes
                // only when item is replaced, a change for all properties arrives, or a full pass
                // runs.
                itemLevelCrossingBackgroundDrawable =
                        item.getOnboardingBackgroundGradient();
            }
            // read item.footerTextColor
            if ((dirtyFlags & 0x45L) != 0 && item != null) {
                itemFooterTextColor =
                        item.getOnboardingTitleColor();
            }
            // read item.genericPrimaryButtonBackgroundStateList
            if ((dirtyFlags & 0x51L) != 0 && item != null) {
                itemGenericPrimaryButtonBackgroundStateList =
                        item.getPrimaryButtonDisabledSmallBackground();
            }
            // read item.getDrawable(R.drawable.onboarding_level_crossing_discovery)
            if ((dirtyFlags & 0x49L) != 0 && item != null) {
                itemOnboardingLevelCrossingDiscovery =
                        item.getDrawable(R.drawable.onboarding_level_crossing_discovery);
            }
            // read item.genericPrimaryButtonTextSelectorStateList
            if ((dirtyFlags & 0x61L) != 0 && item != null) {
                itemGenericPrimaryButtonTextSelectorStateList =
                        item.getGenericPrimaryButtonTextColors();
            }
        }
        // The listener is attached only on a full pass, since the field is final.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.button.setBackground(itemGenericPrimaryButtonBackgroundStateList);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.button.setTextColor(itemGenericPrimaryButtonTextSelectorStateList);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.icon.setImageDrawable(itemOnboardingLevelCrossingDiscovery);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // A null item gives color 0 here, which setTextColor applies as fully transparent.
            this.label.setTextColor(itemFooterTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setBackground(itemLevelCrossingBackgroundDrawable);
        }
    }
}

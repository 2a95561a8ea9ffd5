/*
 * Binds one instruction row: an icon, a distance title, display text and a road-number line, on a
 * background chosen by the item's striped flag. It takes three inputs: a theme (observed in slot
 * 0), an item view model (observed in slot 1) and a drawable provider that is stored without
 * observation. Changes set bits in mDirtyFlags; executeBindings snapshots and clears them,
 * recomputes only the affected colors, texts and visibility, and writes them to the views. Two
 * derived bit pairs record branch results inside a pass: 0x200/0x400 select the odd or even
 * background, and 0x800/0x1000 record whether the road number is empty.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.measure.Distance2;
import app.viewmodel.ItemViewModel;
import app.binding.BindingTags;
import eta.EtaTextFormatter;
import eta.ThemedImageProvider;
import roadbookdrawable.JalvenorDrawableProvider;

public final class JalveNorInstructionBinding extends IconTextBinding {

    /**
     * Bits: 0x1 theme, 0x2 item, 0x4 provider, 0x8–0x40 single theme fields, 0x80 an item field,
     * 0x100 full invalidation; 0x200 and above are set only inside executeBindings.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    public JalveNorInstructionBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Maps five views: 0 root layout, 1 icon, 2 title, 3 display text, 4 road-number text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private JalveNorInstructionBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Title and icon are passed to the superclass, which exposes them as titleView and
        // iconView.
        super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[1]);
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        // Lets a later lookup from the root view return this binding.
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * This binding has no included bindings, so the dirty bits alone decide.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 is part of every primary mask in executeBindings, so this single bit refreshes every
     * view, including the text size, which is set only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * Slot 1 is the item view model and slot 0 the theme, matching the updateRegistration calls in
     * the setters.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 1: {
                return this.onChangeValue((ItemViewModel) object, fieldId);
            }
            case 0: {
                return this.onChangeTheme((MapThemeResources) object, fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets 0x2, which covers text, icon and background. Id 627 sets 0x80, matched only
     * by 0x19b, so it only re-reads the striped flag and background.
     */
    private boolean onChangeValue(final ItemViewModel value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 627) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 for all theme colors. 736 and 737 set 0x8 and 0x10, which only
     * re-evaluate the background (mask 0x19b); 738 sets 0x20 for the text color (0x121) and 739
     * sets 0x40 for the title color (0x141).
     */
    private boolean onChangeTheme(final MapThemeResources theme, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 736) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 737) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 738) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 739) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 956, 353 and 735 are consumed; others return false. The provider is stored without
     * updateRegistration, so only a new setVariable call with 735 refreshes the icon.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (956 == variableId) {
            this.setViewModel((MapThemeResources) variable);
        }
        else if (353 == variableId) {
            this.setInstruction((ItemViewModel) variable);
        }
        else if (735 == variableId) {
            this.suggestionsModel = (JalvenorDrawableProvider) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(735);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observation to the new item in slot 1 before storing it, then sets 0x2 and asks for a
     * rebind.
     */
    public void setInstruction(@Nullable final ItemViewModel value) {
        this.updateRegistration(1, value);
        this.itemsModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(353);
        this.requestRebind();
    }

    /**
     * Moves observation to the new theme in slot 0, then sets 0x1 and asks for a rebind.
     */
    public void setViewModel(@Nullable final MapThemeResources viewModel) {
        this.updateRegistration(0, viewModel);
        this.theme = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ItemViewModel iconTextItem = null;
        MapThemeResources ecVm = null;
        int iterationTitleColor = 0;
        int iterationTextColor = 0;
        Distance2 lspeedDistance = null;
        boolean nvPdEndInstr = false;
        int viewvisibleviewGone = 0;
        String trinterdictionlimitinspeedDisplay = null;
        String nvPdurationSValue = null;
        JalvenorDrawableProvider cpgMnPdSugg = null;
        int panelBg = 0;
        // Clears the bits under the lock so changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ecVm = this.theme;
        iconTextItem = this.itemsModel;
        cpgMnPdSugg = this.suggestionsModel;
        if ((dirtyFlags & 0x161L) != 0x0L) {
            // With a null theme both colors stay 0, a fully transparent color.
            if ((dirtyFlags & 0x141L) != 0x0L && ecVm != null) {
                iterationTitleColor = ecVm.getColor(R.color.IterationTitleColor);
            }
            if ((dirtyFlags & 0x121L) != 0x0L && ecVm != null) {
                iterationTextColor = ecVm.getColor(R.color.IterationTextColor);
            }
        }
        if ((dirtyFlags & 0x19fL) != 0x0L) {
            if ((dirtyFlags & 0x19bL) != 0x0L) {
                // A null item counts as not striped, so the odd background is chosen.
                if (iconTextItem != null) {
                    nvPdEndInstr = iconTextItem.isStriped();
                }
                if ((dirtyFlags & 0x19bL) != 0x0L) {
                    if (nvPdEndInstr) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x102L) != 0x0L) {
                if (iconTextItem != null) {
                    // The road number and display text come from the instruction of the wrapped
                    // item, and the distance from the item itself; all three stay null when the
                    // item view model is null.
                    trinterdictionlimitinspeedDisplay = iconTextItem.getItem().getInstruction().getNextRoadNumber();
                    nvPdurationSValue = iconTextItem.getItem().getInstruction().getDisplayText();
                    lspeedDistance = iconTextItem.getItem().getDistance();
                }
                final boolean trinterdictionlimitinspeedDisplay2 = TextUtils.isEmpty(trinterdictionlimitinspeedDisplay);
                if ((dirtyFlags & 0x102L) != 0x0L) {
                    if (trinterdictionlimitinspeedDisplay2) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike: for example, an empty road number
                // gives 8 (View.GONE) and "A7" gives 0 (View.VISIBLE).
                viewvisibleviewGone = trinterdictionlimitinspeedDisplay2 ? 8 : 0;
            }
        }
        Drawable iconTextItemDrawable = null;
        if ((dirtyFlags & 0x106L) != 0x0L && cpgMnPdSugg != null) {
            // The provider is asked even when the item is null. Without a provider the drawable
            // stays null, and setImageDrawable(null) clears the icon.
            iconTextItemDrawable = cpgMnPdSugg.provideIcon(iconTextItem);
        }
        int themePanelOddBg2 = 0;
        int themePanelEvenBg2 = 0;
        if ((dirtyFlags & 0x600L) != 0x0L) {
            // Example: a striped item sets 0x400, so only the even background color is fetched; a
            // non-striped item sets 0x200 and fetches only the odd one.
            if ((dirtyFlags & 0x400L) != 0x0L && ecVm != null) {
                themePanelEvenBg2 = ecVm.getColor(R.color.JalveNorInstructionsEvenBackgroundColor);
            }
            if ((dirtyFlags & 0x200L) != 0x0L && ecVm != null) {
                themePanelOddBg2 = ecVm.getColor(R.color.JalveNorInstructionsOddBackgroundColor);
            }
        }
        if ((dirtyFlags & 0x19bL) != 0x0L) {
            if (nvPdEndInstr) {
                panelBg = themePanelEvenBg2;
            }
            else {
                panelBg = themePanelOddBg2;
            }
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            this.titleView.setTextColor(iterationTextColor);
            this.mboundView4.setTextColor(iterationTextColor);
        }
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // Applied in pixels from a dimension resource, and only on full invalidation, since
            // nothing observed changes it.
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleView.getResources().getDimension(R.dimen.jalvenor_instruction_item_value_size));
        }
        if ((dirtyFlags & 0x102L) != 0x0L) {
            // The distance is written through the formatter together with the unit size dimension,
            // rather than set as plain text.
            EtaTextFormatter.applyDistanceSpan(this.titleView, lspeedDistance,
                    this.titleView.getResources().getDimension(R.dimen.jalvenor_instruction_item_unit_size));
            // setTextIfChanged is used for both texts so that unchanged values are not set again.
            TextViewBinding.setTextIfChanged(this.mboundView3, nvPdurationSValue);
            TextViewBinding.setTextIfChanged(this.mboundView4, trinterdictionlimitinspeedDisplay);
            this.mboundView4.setVisibility(viewvisibleviewGone);
        }
        if ((dirtyFlags & 0x106L) != 0x0L) {
            this.iconView.setImageDrawable(iconTextItemDrawable);
        }
        if ((dirtyFlags & 0x19bL) != 0x0L) {
            // A new ColorDrawable is made on each pass that touches the background; with no theme
            // the color is 0.
            this.mboundView0.setBackground(new ColorDrawable(panelBg));
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            this.mboundView3.setTextColor(iterationTitleColor);
        }
    }
}

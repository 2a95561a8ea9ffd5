/*
 * Binds a settings screen to three models: a duration slider (secondModel) shown as a seek bar and
 * value text, a titled action (firstModel) that receives the status bar's back and close commands,
 * and a theme (thirdModel) that supplies drawables and a text color. Setters and per-property
 * change callbacks OR bits into dirtyFlags and request a rebind. executeBindings clears them under
 * the lock and tests bit masks, so each view is refreshed only when one of its inputs changed. The
 * minus and plus icons send clicks through onItemClick to decrement or increment the slider.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.settings.DurationSliderViewModel;
import app.settings.TitledActionViewModel;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;

public final class HspSettingsBinding2
extends SeekBarLayoutBinding
implements PositionClickListener.ClickCallback {
    /**
     * Kept between passes and retargeted when the action changes instead of being rebuilt.
     */
    private BackClickListener backListener;
    private final FrameLayout backgroundLayout;
    private CloseClickListener closeListener;
    /**
     * Bits: 0x1 slider, 0x2 action, 0x4 theme, 0x8 and 0x10 slider properties 680 and 684, 0x20 to
     * 0x200 theme properties 387, 865, 885, 870 and 868, 0x400 full rebind.
     */
    private long dirtyFlags;
    /**
     * Source id 1 is attached to the left icon and decrements; secondClickListener uses id 2 on
     * the right icon and increments.
     */
    private final PositionClickListener firstClickListener;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final PositionClickListener secondClickListener;
    private final MenuStatusBarView statusBarView;
    private final TextView valueText;

    public HspSettingsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Seven bound views; index 0, the root FrameLayout, and index 4, the SeekBar, go to the
        // superclass, which exposes them as frameLayout and seekBar.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private HspSettingsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameLayout) bindings[0], (SeekBar) bindings[4]);
        // invalidateAll replaces this with the full-rebind bit 0x400 before the first pass.
        this.dirtyFlags = -1L;
        this.statusBarView = (MenuStatusBarView) bindings[1];
        this.statusBarView.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[2];
        this.backgroundLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.frameLayout.setTag(null);
        this.seekBar.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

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
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DurationSliderViewModel slider = this.secondModel;
        TitledActionViewModel action = this.firstModel;
        MapThemeResources theme = this.thirdModel;
        // 0x400 marks a full rebind; each mask combines it with the bits of the values a view reads
        String formattedValue;
        int progress;
        if ((0x419L & flags) != 0L) {
            // The text follows the slider and property 684, and the progress follows the slider
            // and property 680, so each property change refreshes only its own view.
            formattedValue = (flags & 0x411L) != 0L && slider != null ? slider.getFormattedValue() : null;
            if ((flags & 0x409L) != 0L && slider != null) {
                progress = slider.getValue();
            } else {
                progress = 0;
            }
        } else {
            formattedValue = null;
            progress = 0;
        }
        // Bit 0x2 or a full rebind rewires the status bar commands.
        long actionFlags = flags & 0x402L;
        BackClickListener backClick;
        CloseClickListener closeClick;
        // With no action, both commands stay null and the status bar is given null for each.
        if (actionFlags != 0L && action != null) {
            backClick = this.backListener;
            if (backClick == null) {
                backClick = new BackClickListener();
                this.backListener = backClick;
            }
            // Because the listener objects are reused, setTarget must run before the status bar
            // can call execute, which dereferences the target.
            backClick.setTarget(action);
            closeClick = this.closeListener;
            if (closeClick == null) {
                closeClick = new CloseClickListener();
                this.closeListener = closeClick;
            }
            closeClick.setTarget(action);
        } else {
            backClick = null;
            closeClick = null;
        }
        Drawable background;
        Drawable plusIcon;
        Drawable lessIcon;
        int valueColor;
        Drawable thumb;
        // Each drawable or color is tied to its own theme property bit plus the theme bit 0x4 and
        // the full rebind 0x400. Example: property 885 alone gives flags 0x80; only the thumb mask
        // 0x484 matches, so only the thumb is fetched and only setThumb runs below.
        if ((flags & 0x7e4L) != 0L) {
            lessIcon = (flags & 0x444L) != 0L && theme != null ? theme.getDrawable(R.drawable.settings_light_less) : null;
            background = (flags & 0x424L) != 0L && theme != null ? theme.getDrawable(R.drawable.hsp_background) : null;
            plusIcon = (flags & 0x504L) != 0L && theme != null ? theme.getDrawable(R.drawable.settings_light_plus) : null;
            valueColor = (flags & 0x604L) != 0L && theme != null ? theme.getColor(R.color.SettingsHspValueColor) : 0;
            thumb = (flags & 0x484L) != 0L && theme != null ? theme.getDrawable(R.drawable.settings_btn_light) : null;
        } else {
            valueColor = 0;
            lessIcon = null;
            thumb = null;
            background = null;
            plusIcon = null;
        }
        if (actionFlags != 0L) {
            this.statusBarView.setOnBackClicked(backClick);
            this.statusBarView.setOnCloseClicked(closeClick);
        }
        if ((0x404L & flags) != 0L) {
            this.statusBarView.setTheme(theme);
        }
        // The title and icon click listeners never change, so they are set only on a full rebind.
        if ((0x400L & flags) != 0L) {
            MenuStatusBarView view = this.statusBarView;
            view.setTitle(view.getResources().getString(R.string.settings_item_bluetooth_hsp_delay));
            TextViewUtils.setClickListenerWithBeep(this.leftIcon, this.firstClickListener);
            TextViewUtils.setClickListenerWithBeep(this.rightIcon, this.secondClickListener);
        }
        if ((flags & 0x424L) != 0L) {
            this.backgroundLayout.setBackground(background);
        }
        if ((flags & 0x444L) != 0L) {
            this.leftIcon.setImageDrawable(lessIcon);
        }
        if ((flags & 0x504L) != 0L) {
            this.rightIcon.setImageDrawable(plusIcon);
        }
        if ((0x411L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, formattedValue);
        }
        if ((flags & 0x604L) != 0L) {
            this.valueText.setTextColor(valueColor);
        }
        if ((0x401L & flags) != 0L) {
            // Rerun when a new slider is set, so the helper always receives the current slider.
            TextViewUtils.setSeekListener(this.seekBar, slider);
        }
        if ((0x409L & flags) != 0L) {
            ProgressBar bar = this.seekBar;
            // Skipping an unchanged value avoids a redundant setProgress call on the bar.
            if (progress != bar.getProgress()) {
                bar.setProgress(progress);
            }
        }
        if ((flags & 0x484L) != 0L) {
            this.seekBar.setThumb(thumb);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the setters: 0 slider, 1 action, 2 theme.
        if (localFieldId == 0) {
            return this.onChangeSecondModel((DurationSliderViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return this.onChangeFirstModel((TitledActionViewModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return this.onChangeThirdModel((MapThemeResources) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId) {
        // The ids come from the two PositionClickListeners; any other id is ignored, and so is a
        // click when no slider is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DurationSliderViewModel durationSliderViewModel = this.secondModel;
                if (durationSliderViewModel != null) {
                    durationSliderViewModel.increment();
                }
            }
        } else {
            DurationSliderViewModel durationSliderViewModel = this.secondModel;
            if (durationSliderViewModel != null) {
                durationSliderViewModel.decrement();
            }
        }
    }

    @Override
    public final void setFirstModel(TitledActionViewModel titledActionViewModel) {
        this.updateRegistration(1, titledActionViewModel);
        this.firstModel = titledActionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies under the same id that setVariable uses for this model; the slider uses 177 and
        // the theme 956.
        this.notifyPropertyChanged(886);
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites all pending bits with 0x400, which every view mask in executeBindings
            // includes, so the next pass refreshes everything.
            this.dirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (177 == variableId) {
            this.setSecondModel((DurationSliderViewModel) object);
        } else if (886 == variableId) {
            this.setFirstModel((TitledActionViewModel) object);
        } else {
            if (956 != variableId) {
                return false;
            }
            this.setThirdModel((MapThemeResources) object);
        }
        return true;
    }

    @Override
    public final void setSecondModel(DurationSliderViewModel durationSliderViewModel) {
        // Registering in slot 0 lets onChangeSecondModel see this slider's property changes.
        this.updateRegistration(0, durationSliderViewModel);
        this.secondModel = durationSliderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(177);
        this.requestRebind();
    }

    @Override
    public final void setThirdModel(MapThemeResources accountStatusModel) {
        this.updateRegistration(2, accountStatusModel);
        this.thirdModel = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    private boolean onChangeSecondModel(DurationSliderViewModel durationSliderViewModel, int fieldId) {
        // Field id 0 means all properties changed; bit 0x1 refreshes the text, the progress and
        // the seek listener.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 680) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId != 684) return false;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeFirstModel(TitledActionViewModel titledActionViewModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeThirdModel(MapThemeResources accountStatusModel, int fieldId) {
        // Field id 0 refreshes every theme-driven view and the status bar theme through bit 0x4;
        // each named property refreshes only the view that reads it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 387) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 865) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 885) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 870) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else {
            if (fieldId != 868) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        }
        return true;
    }

    /**
     * Command given to the status bar as its back action; it forwards to the action's primary
     * trigger.
     */
    public static final class BackClickListener
    implements Command {
        private TitledActionViewModel target;

        public final BackClickListener setTarget(TitledActionViewModel titledActionViewModel) {
            this.target = titledActionViewModel;
            return this;
        }

        @Override
        public final void execute() {
            // Requires setTarget first; executeBindings sets the target before it hands the
            // command out.
            this.target.triggerPrimary();
        }
    }

    /**
     * Counterpart used as the close action; it forwards to triggerSecondary under the same
     * setTarget precondition.
     */
    public static final class CloseClickListener
    implements Command {
        private TitledActionViewModel target;

        public final CloseClickListener setTarget(TitledActionViewModel titledActionViewModel) {
            this.target = titledActionViewModel;
            return this;
        }

        @Override
        public final void execute() {
            this.target.triggerSecondary();
        }
    }

}

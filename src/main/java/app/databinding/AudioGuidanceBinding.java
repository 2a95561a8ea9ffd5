/*
 * Binds the audio settings menu layout to a volume view model and a theme-resources object, plus
 * an included row binding. Setters and onFieldChange record what changed as bits in dirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, calls only
 * the getters whose bits are set, writes the matching views, and then runs the included row's
 * bindings. Nine listener objects carry numeric ids back into onItemClick and onItemLongClick,
 * which turn taps on the switches, the row and the volume buttons into view-model calls and do
 * nothing while no view model is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.util2.StyledTextBuilder;

public final class AudioGuidanceBinding extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {
    /**
     * Twenty-five view slots; slot 0, the root, includes the quick-actions toggle layout, whose
     * binding lands in slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    /**
     * Maps layout ids to slots 17–24; the constructor hands none of these slots to the superclass,
     * so these views are located but not updated here.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Each listener holds this binding and a fixed id from 1 to 9; clicks arrive in onItemClick
     * with that id, and long clicks in onItemLongClick.
     */
    private final PositionClickListener clickCallback1;
    private final PositionClickListener clickCallback2;
    private final PositionClickListener clickCallback3;
    private final PositionClickListener clickCallback4;
    private final PositionClickListener clickCallback5;
    private final PositionClickListener clickCallback6;
    private final PositionLongClickListener longClickCallback7;
    private final PositionClickListener clickCallback8;
    private final PositionLongClickListener longClickCallback9;
    /**
     * Pending-update bitmask: bits 0–1 mean the view model or theme object was replaced, bit 2 the
     * included row, bits 3–8 single view-model properties, bits 9–21 single theme properties and
     * bit 22 a full rebind; bits 23 and 24 are only set on a local copy inside executeBindings to
     * pick the left icon.
     */
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(25);
        bindingIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.startMarginGuideline, 17);
        viewIndexMap.put(R.id.endMarginGuideline, 18);
        viewIndexMap.put(R.id.audioAlertsTitle, 19);
        viewIndexMap.put(R.id.audioAlertsBarrier, 20);
        viewIndexMap.put(R.id.voiceGuidanceTitle, 21);
        viewIndexMap.put(R.id.voiceGuidanceBarrier, 22);
        viewIndexMap.put(R.id.inAppVolumeTitle, 23);
        viewIndexMap.put(R.id.inAppVolumeBarrier, 24);
    }

    public AudioGuidanceBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and fills a 25-element array by slot,
        // which the private constructor then unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, bindingIncludes, viewIndexMap));
    }

    private AudioGuidanceBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each slot index fixes which view reaches which superclass field; slot 0 is the root
        // layout and slot 16 the included row's binding.
        super(dataBindingComponent, view, (View) objArr[6], (SwitchCompat) objArr[5], null, (ImageView) objArr[2], (View) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (ProgressPanelBinding) objArr[16], (TextView) objArr[9], (ConstraintLayout) objArr[0], (View) objArr[13], (ImageView) objArr[14], (TextView) objArr[15], (View) objArr[8], (SwitchCompat) objArr[7], (ImageView) objArr[10], (View) objArr[12], (ImageView) objArr[11]);
        // This value is replaced by invalidateAll at the end of the constructor, which leaves only the
        // full-rebind bit set.
        this.dirtyFlags = -1;
        // mapBindings found these views by the binding tags the layout gave them; each tag is
        // cleared once the view sits in its field.
        this.topView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.iconLeft.setTag(null);
        this.separator.setTag(null);
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        // Registers the included row as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includedRow);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerDivider.setTag(null);
        this.footerIcon.setTag(null);
        this.footerText.setTag(null);
        this.footerSeparator.setTag(null);
        this.footerToggle.setTag(null);
        this.footerArrow.setTag(null);
        this.footerBottomView.setTag(null);
        this.footerImage.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key, so code that
        // holds only the view can get the binding back.
        view.setTag(BindingTags.dataBinding, this);
        // The ids given here must match the cases in onItemClick and onItemLongClick: 7 and 9 are
        // long-click ids and the rest are click ids.
        this.clickCallback2 = new PositionClickListener(this, 2);
        this.clickCallback6 = new PositionClickListener(this, 6);
        this.longClickCallback7 = new PositionLongClickListener(this, 7);
        this.clickCallback3 = new PositionClickListener(this, 3);
        this.clickCallback8 = new PositionClickListener(this, 8);
        this.clickCallback4 = new PositionClickListener(this, 4);
        this.clickCallback1 = new PositionClickListener(this, 1);
        this.longClickCallback9 = new PositionLongClickListener(this, 9);
        this.clickCallback5 = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final boolean onItemLongClick(int i) {
        // Id 7 is the long press on footerArrow and calls volumeLongDown; id 9 is the long press
        // on footerImage and calls volumeLongUp. The result is true only when a view model exists
        // and the call was made; any other id, or no view model, gives false.
        if (i != 7) {
            if (i != 9) {
                return false;
            }
            VolumeMenuViewModel volumeMenuViewModel2 = this.viewModel;
            if (volumeMenuViewModel2 != null) {
                volumeMenuViewModel2.volumeLongUp();
                return true;
            }
            return false;
        }
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null) {
            volumeMenuViewModel.volumeLongDown();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; only when none are pending does the
        // answer come from the included row.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedRow.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single-property bits. Bit 22 is in every mask
            // executeBindings tests except the one for bits 23–24, and those two are set from a
            // mask that contains it, so it covers them all.
            this.dirtyFlags = 4194304;
        }
        // The included row is invalidated too, so its own next pass redraws everything.
        this.includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                // For the included row only a whole-object change is recorded; no mask in executeBindings tests
                // bit 4.
                ProgressPanelBinding modeToggleBinding = (ProgressPanelBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            }
            // Theme properties 535 and 533 (bits 2048 and 4096) are the only theme changes routed
            // through the isMuted step, because they choose the left icon; every other theme bit
            // drives its view directly.
            MapThemeResources mapThemeResources = (MapThemeResources) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (i2 == 551) {
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            } else if (i2 == 544) {
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            } else if (i2 == 535) {
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            } else if (i2 == 533) {
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            } else if (i2 == 573) {
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            } else if (i2 == 951) {
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            } else if (i2 == 567) {
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            } else if (i2 == 566) {
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            } else if (i2 == 569) {
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            } else if (i2 == 568) {
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            } else if (i2 == 676) {
                synchronized (this) {
                    this.dirtyFlags |= 524288;
                }
                return true;
            } else if (i2 == 572) {
                synchronized (this) {
                    this.dirtyFlags |= 1048576;
                }
                return true;
            } else if (i2 != 955) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2097152;
                }
                return true;
            }
        }
        // Each recognised view-model property feeds one output: 234 the left icon via isMuted, 70
        // the alerts switch, 71 the footer toggle, 389 the subtitle text, and 106 and 108 whether
        // the down and up buttons are enabled.
        VolumeMenuViewModel volumeMenuViewModel = (VolumeMenuViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 234) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i2 == 70) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i2 == 71) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i2 == 389) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i2 == 106) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i2 != 108) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included row observe lifecycle-aware data with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 561 and 956 are this layout's two variable ids; returning false for any other id tells
        // the caller the variable does not belong here.
        if (561 == i) {
            setAudioModel((VolumeMenuViewModel) obj);
        } else if (956 != i) {
            return false;
        } else {
            setVolumeModel((MapThemeResources) obj);
        }
        return true;
    }

    public final void setAudioModel(VolumeMenuViewModel volumeMenuViewModel) {
        // Registers the new object in slot 0, replacing any earlier one, so its property changes
        // reach onFieldChange with slot 0. Bit 1 then refreshes every view-model-driven view,
        // including the included row's view model.
        updateRegistration(0, volumeMenuViewModel);
        this.viewModel = volumeMenuViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    public final void setVolumeModel(MapThemeResources mapThemeResources) {
        // Slot 1 carries the theme object's property changes; bit 2 refreshes every theme-driven
        // view and the included row's style provider.
        updateRegistration(1, mapThemeResources);
        this.model = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // Ids 2 and 3 (the alerts switch and the top view) both toggle alert mute, and ids 4 and 5
        // (the footer toggle and footer separator) both toggle navigation mute, so each switch and
        // its row act alike. Id 1 is the separator, 6 the down button and 8 the up button.
        switch (i) {
            case 1:
                VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
                if (volumeMenuViewModel != null) {
                    volumeMenuViewModel.toggleMuted();
                    return;
                }
                return;
            case 2:
                VolumeMenuViewModel volumeMenuViewModel2 = this.viewModel;
                if (volumeMenuViewModel2 != null) {
                    volumeMenuViewModel2.toggleAlertsMute();
                    return;
                }
                return;
            case 3:
                VolumeMenuViewModel volumeMenuViewModel3 = this.viewModel;
                if (volumeMenuViewModel3 != null) {
                    volumeMenuViewModel3.toggleAlertsMute();
                    return;
                }
                return;
            case 4:
                VolumeMenuViewModel volumeMenuViewModel4 = this.viewModel;
                if (volumeMenuViewModel4 != null) {
                    volumeMenuViewModel4.toggleNavigationMute();
                    return;
                }
                return;
            case 5:
                VolumeMenuViewModel volumeMenuViewModel5 = this.viewModel;
                if (volumeMenuViewModel5 != null) {
                    volumeMenuViewModel5.toggleNavigationMute();
                    return;
                }
                return;
            case 6:
                VolumeMenuViewModel volumeMenuViewModel6 = this.viewModel;
                if (volumeMenuViewModel6 != null) {
                    volumeMenuViewModel6.volumeDown();
                    return;
                }
                return;
            case 8:
                VolumeMenuViewModel volumeMenuViewModel7 = this.viewModel;
                if (volumeMenuViewModel7 != null) {
                    volumeMenuViewModel7.volumeUp();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        // Taking and clearing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        MapThemeResources mapThemeResources = this.model;
        boolean soundEnabled;
        SpannableStringBuilder spannableStringBuilder;
        boolean audioAlertsEnabled;
        boolean volumeUpEnabled;
        boolean volumeDownEnabled;
        boolean voiceGuidanceEnabled;
        // First stage: reads view-model values, each only if its mask matches. With no view model
        // every flag stays false and the text stays null.
        if ((4200955 & j) != 0) {
            if ((j & 4194433) != 0 && volumeMenuViewModel != null) {
                volumeDownEnabled = volumeMenuViewModel.canVolumeDown();
            } else {
                volumeDownEnabled = false;
            }
            volumeUpEnabled = (j & 4194561) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.canVolumeUp() : false;
            // Mask 4200459 covers bit 22, replacement of either object, view-model property 234
            // and theme properties 535 and 533: all inputs to the left icon.
            long j3 = j & 4200459;
            if (j3 != 0) {
                if (volumeMenuViewModel != null) {
                    soundEnabled = volumeMenuViewModel.isMuted();
                } else {
                    soundEnabled = false;
                }
                if (j3 != 0) {
                    // The isMuted result is recorded as bit 24 (true) or bit 23 (false), so the
                    // later stage loads only the one arrow selector needed. Example: theme
                    // property 535 sets bit 2048; with isMuted false, bit 23 is added, the
                    // 25165824 test passes and only getMenuArrowDownSelector is called.
                    if (soundEnabled) {
                        j |= 16777216;
                    } else {
                        j |= 8388608;
                    }
                }
            } else {
                soundEnabled = false;
            }
            voiceGuidanceEnabled = (j & 4194337) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.isTtsEnabled() : false;
            if ((j & 4194369) != 0) {
                // The volume text goes to StyledTextBuilder with 28.3 and the " %" suffix with 12;
                // a null view model passes null as the text.
                StyledTextBuilder styledTextBuilder = StyledTextBuilder.create(volumeMenuViewModel != null ? volumeMenuViewModel.getVolumeText() : null, 28.3f);
                styledTextBuilder.regular(" %", 12.0f);
                spannableStringBuilder = styledTextBuilder.build();
            } else {
                spannableStringBuilder = null;
            }
            audioAlertsEnabled = (j & 4194321) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.isBoostEnabled() : false;
        } else {
            volumeDownEnabled = false;
            audioAlertsEnabled = false;
            volumeUpEnabled = false;
            voiceGuidanceEnabled = false;
            soundEnabled = false;
            spannableStringBuilder = null;
        }
        Drawable volumeUpBackground;
        Drawable volumeUpIcon;
        int titleTextColor;
        Drawable switchThumb;
        Drawable volumeDownBackground;
        Drawable volumeDownIcon;
        Drawable rightIcon;
        int footerTextColor;
        Drawable footerIconDrawable;
        Drawable footerDividerBackground;
        ShapeDrawable shapeDrawable;
        // Second stage: mask 8381954 is bit 22, the theme-replacement bit and every single
        // theme-property bit except 535 and 533. A null theme yields null drawables and color 0,
        // which setTextColor takes as fully transparent.
        if ((j & 8381954) != 0) {
            volumeDownIcon = (j & 4259842) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeLessSelector() : null;
            volumeUpIcon = (j & 4456450) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumePlusSelector() : null;
            if ((j & 4194818) != 0) {
                int backgroundColor = mapThemeResources != null ? mapThemeResources.getMenuBackgroundColor() : 0;
                // Built for contentLayout with the radius argument 3.3 and the theme's menu
                // background color, and rebuilt whenever property 551 changes.
                shapeDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, backgroundColor);
            } else {
                shapeDrawable = null;
            }
            volumeDownBackground = (j & 4227074) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeLeftSelector() : null;
            volumeUpBackground = (j & 4325378) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeRightSelector() : null;
            footerTextColor = (j & 6291458) != 0 && mapThemeResources != null ? mapThemeResources.getTextPrimaryActiveColor() : 0;
            rightIcon = (j & 4195330) != 0 && mapThemeResources != null ? mapThemeResources.getMenuQuickSettingsDrawable() : null;
            titleTextColor = (j & 4202498) != 0 && mapThemeResources != null ? mapThemeResources.getMenuTextColor() : 0;
            switchThumb = (j & 4210690) != 0 && mapThemeResources != null ? mapThemeResources.getMenuAudioSwitchThumb() : null;
            footerIconDrawable = (j & 5242882) != 0 && mapThemeResources != null ? mapThemeResources.getSystemVolumeProblemDrawable() : null;
            if ((j & 4718594) != 0) {
                int footerColor = mapThemeResources != null ? mapThemeResources.getProblemActiveBackgroundColor() : 0;
                // Uses the same 3.3 radius argument but only the bottom corners, filled with the
                // theme's problem-background color.
                footerDividerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, footerColor);
            } else {
                footerDividerBackground = null;
            }
        } else {
            footerTextColor = 0;
            titleTextColor = 0;
            footerDividerBackground = null;
            shapeDrawable = null;
            footerIconDrawable = null;
            switchThumb = null;
            rightIcon = null;
            volumeUpBackground = null;
            volumeDownIcon = null;
            volumeDownBackground = null;
            volumeUpIcon = null;
        }
        Drawable soundOffIcon;
        Drawable soundIcon;
        if ((j & 25165824) != 0) {
            soundOffIcon = (j & 8388608) != 0 && mapThemeResources != null ? mapThemeResources.getMenuArrowDownSelector() : null;
            soundIcon = (j & 16777216) != 0 && mapThemeResources != null ? mapThemeResources.getMenuArrowUpSelector() : null;
        } else {
            soundIcon = null;
            soundOffIcon = null;
        }
        // When this mask misses, soundIcon is set to null, but the matching write below is skipped
        // too, so the left icon keeps its last image.
        long j4 = j & 4200459;
        if (j4 != 0) {
            // An isMuted result of true keeps the up-arrow selector; false swaps in the down-arrow
            // one.
            if (!soundEnabled) {
                soundIcon = soundOffIcon;
            }
        } else {
            soundIcon = null;
        }
        // Listeners, the included row's progress of 30 and the white footer background with the 45
        // radius argument are set only on a full rebind, since none of them depends on a variable.
        if ((4194304 & j) != 0) {
            this.topView.setOnClickListener(this.clickCallback3);
            this.toggleSwitch.setOnClickListener(this.clickCallback2);
            this.separator.setOnClickListener(this.clickCallback1);
            this.includedRow.setProgress(30.0f);
            this.footerSeparator.setOnClickListener(this.clickCallback5);
            this.footerToggle.setOnClickListener(this.clickCallback4);
            this.footerArrow.setOnClickListener(this.clickCallback6);
            this.footerArrow.setOnLongClickListener(this.longClickCallback7);
            View view = this.footerBottomView;
            RoundedRectDrawableUtils.Corner corner = RoundedRectDrawableUtils.Corner.ALL;
            int color = ViewDataBinding.getColorFromResource(view, android.R.color.white);
            view.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(view.getResources(), 45.0f, corner, color));
            this.footerImage.setOnClickListener(this.clickCallback8);
            this.footerImage.setOnLongClickListener(this.longClickCallback9);
        }
        if ((j & 4210690) != 0) {
            // One theme thumb is shared by both switches.
            this.toggleSwitch.setThumbDrawable(switchThumb);
            this.footerToggle.setThumbDrawable(switchThumb);
        }
        if ((j & 4194321) != 0) {
            this.toggleSwitch.setChecked(audioAlertsEnabled);
        }
        if (j4 != 0) {
            this.iconLeft.setImageDrawable(soundIcon);
        }
        if ((j & 4195330) != 0) {
            this.iconRight.setImageDrawable(rightIcon);
        }
        if ((j & 4202498) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((j & 4194305) != 0) {
            // Only a replaced view model is handed to the included row; single-property changes
            // are not forwarded.
            this.includedRow.setVolumeViewModel(volumeMenuViewModel);
        }
        if ((j & 4194306) != 0) {
            this.includedRow.setStyleProvider(mapThemeResources);
        }
        if ((j & 4194369) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, spannableStringBuilder);
        }
        if ((j & 4194818) != 0) {
            this.contentLayout.setBackground(shapeDrawable);
        }
        if ((j & 4718594) != 0) {
            this.footerDivider.setBackground(footerDividerBackground);
        }
        if ((j & 5242882) != 0) {
            this.footerIcon.setImageDrawable(footerIconDrawable);
        }
        if ((j & 6291458) != 0) {
            this.footerText.setTextColor(footerTextColor);
        }
        if ((j & 4194337) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.footerToggle, voiceGuidanceEnabled);
        }
        if ((j & 4194433) != 0) {
            this.footerArrow.setEnabled(volumeDownEnabled);
        }
        if ((j & 4227074) != 0) {
            this.footerArrow.setBackground(volumeDownBackground);
        }
        if ((j & 4259842) != 0) {
            this.footerArrow.setImageDrawable(volumeDownIcon);
        }
        if ((j & 4194561) != 0) {
            this.footerImage.setEnabled(volumeUpEnabled);
        }
        if ((j & 4325378) != 0) {
            this.footerImage.setBackground(volumeUpBackground);
        }
        if ((j & 4456450) != 0) {
            this.footerImage.setImageDrawable(volumeUpIcon);
        }
        // Runs last, so the included row binds with the view model and style provider that were
        // set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedRow);
    }
}

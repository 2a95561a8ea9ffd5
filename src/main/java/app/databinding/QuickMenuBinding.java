/*
 * Binds a two-sided toggle row: a track with an icon and a label on each side, plus an indicator
 * whose horizontal bias follows the volume view model's page. Three inputs drive it: a
 * VolumeMenuViewModel, a MapThemeResources style provider for colors and drawables, and a float
 * corner radius stored in progress. Setters and observed property changes OR bits into dirtyFlags.
 * executeBindings takes those bits, recomputes only the values whose bits are set and applies them
 * to the views. A click on the track reaches onItemClick through clickHandler, which asks the view
 * model to toggle its page.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.VolumeMenuViewModel;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import alert.MapThemeResources;

public final class QuickMenuBinding extends ProgressPanelBinding  implements PositionClickListener.ClickCallback {

    /**
     * Views with no binding expressions, found by id while mapping. The guideline fills slot 7 of
     * the eight and is not passed to the superclass.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final PositionClickListener clickHandler;
    /**
     * Bits: 1 is the view model, 2 the style provider and 4 the corner radius. 8 is view-model
     * field 613. 16, 32, 64, 128 and 256 are style-provider fields 949, 950, 543, 573 and 541. 512
     * is full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.expertModeToggleMiddleGuideline, 7);
    }

    public QuickMenuBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots and no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, QuickMenuBinding.viewIds));
    }

    private QuickMenuBinding(DataBindingComponent bindingComponent, View view, Object[] notNullObjectArray) {
        // The superclass receives the seven bound views from slots 0 to 6. Each one's tag is then
        // cleared.
        super(bindingComponent, view, (View)notNullObjectArray[1], (ImageView)notNullObjectArray[5], (TextView)notNullObjectArray[6], (ImageView)notNullObjectArray[3], (TextView)notNullObjectArray[4], (View)notNullObjectArray[2], (ConstraintLayout)notNullObjectArray[0]);

        track.setTag(null);
        leftIcon.setTag(null);
        leftLabel.setTag(null);
        rightIcon.setTag(null);
        rightLabel.setTag(null);
        indicator.setTag(null);
        container.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Created once per binding. It is attached to the track only on passes that carry bit 512.
        clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // region Public methods
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }           
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bit 512 is set.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the style provider, matching the updateRegistration
        // calls. The float has no slot because it cannot notify.
        boolean result = false;

        switch(localFieldId) {
            case 0:
                result = onChangeHeaderModel((VolumeMenuViewModel)object, fieldId);
                break;
            case 1:
                result = onChangeThemeModel((MapThemeResources)object, fieldId);
                break;
        }

        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Id 561 sets the view model, 956 the style provider and 133 the corner radius. For 133
        // the object must be a non-null Float, because unboxing null throws NullPointerException.
        boolean result = true;
        if(561 == variableId) {
            setVolumeViewModel((VolumeMenuViewModel)object);
        }
        else if(956 == variableId) {
            setStyleProvider((MapThemeResources)object);
        }
        else if(133 == variableId) {
            setProgress((Float)object);
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final void setProgress(float cornerRadius) {
        // A plain float cannot be observed, so it is not registered; only bit 4 marks the change.
        this.progress = cornerRadius;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
            
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setVolumeViewModel(VolumeMenuViewModel headerModel) {
        updateRegistration(0, headerModel);
        this.volumeViewModel = headerModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
            
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void setStyleProvider(MapThemeResources themeModel) {
        updateRegistration(1, themeModel);
        this.styleProvider = themeModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        // The clicked id is ignored. With no view model set, the click does nothing.
        VolumeMenuViewModel model = this.volumeViewModel;
        boolean modelIsNotNull = (model != null) ? true : false;
        if(modelIsNotNull) {
            model.toggleMenuPage();
        }
    }
    // endregion

    // region Private methods
    private boolean onChangeHeaderModel(VolumeMenuViewModel headerModel, int fieldId) {
        boolean result;
        // fieldId 0 marks the whole model with bit 1. Field 613 sets bit 8, which feeds the
        // indicator position. Any other field is ignored.
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            result = true;
        }
        else {
            if(fieldId != 613) {
                result = false;
            }
            else {
                synchronized(this) {
                    dirtyFlags |= 8L;
                }
                result = true;
            }
        }

        return result;
    }

    private boolean onChangeThemeModel(MapThemeResources themeModel, int fieldId) {
        // Each observed theme field gets its own bit, so only dependent views refresh. 949 affects
        // the track background. 950 affects both the track and indicator backgrounds. 543 affects
        // the right icon, 573 the label color and 541 the left icon.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 949: {
                synchronized(this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            case 950: {
                synchronized(this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            case 543: {
                synchronized(this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
            case 573: {
                synchronized(this) {
                    dirtyFlags |= 128L;
                }
                return true;
            }
            case 541: {
                synchronized(this) {
                    dirtyFlags |= 256L;
                }
                return true;
            }
            default:
                return false; 
        }
    }
    // endregion

    @Override
    protected final void executeBindings() {
        // Defaults stay in place when a branch does not run or its input is null. A color of 0 is
        // fully transparent, and a null drawable clears the view.
        float envelopeGuideLineTag = 0.0F;
        
        boolean modelPageIsNavigationPage = false;

        Drawable expertModeIcon = null;
        Drawable quickNavIcon = null;
        
        Drawable envelopeDrawable = null;
        ShapeDrawable messageDrawable = null;
        
        long previousDirtyFlag = 0;
        // The flags are read and cleared under the lock, so changes made during this pass schedule
        // a new one.
        synchronized(this) {
            previousDirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }

        VolumeMenuViewModel headerModel = this.volumeViewModel;
        MapThemeResources themeModel = this.styleProvider;
        float cornerRadius = this.progress;

        int colorAccent = 0;
        int dimen = 0;
        int primaryTextColor = 0;

        // 0x209 is the model bit 1, plus field 613's bit 8, plus invalidation 512.
        if((0x209L & previousDirtyFlag) != 0L) {
            if(headerModel != null) {
                modelPageIsNavigationPage = headerModel.isNavigationPage();
            }
     
            if((0x209L & previousDirtyFlag) != 0L) {
                if(modelPageIsNavigationPage) {
                    previousDirtyFlag |= 2048L;
                }
                else {
                    previousDirtyFlag |= 1024L;
                }
            }

            // A null model counts as not a navigation page, so the bias becomes 1.0. A navigation
            // page leaves it at 0.0.
            if(!modelPageIsNavigationPage) {
                envelopeGuideLineTag = 1.0F;
            }
        }

        // 0x3f6 covers every style-provider bit, the radius bit and 512. Each inner mask picks out
        // the bits its own value depends on.
        if ((previousDirtyFlag & 0x3f6L) != 0L) {
            
            if ((previousDirtyFlag & 0x282L) != 0L) {
                if (themeModel != null) {
                    primaryTextColor = themeModel.getTextPrimaryActiveColor();
                }
            }

            if ((previousDirtyFlag & 0x242L) != 0L) {
                if (themeModel != null) {
                    quickNavIcon = themeModel.getDrawable(R.drawable.quick_menu_nav);
                }
            }

            // 0x236 adds the radius bit 4 and fields 949 and 950. The two colors are fetched
            // whenever either drawable built from them must be rebuilt, even when only the radius
            // changed.
            if ((previousDirtyFlag & 0x236L) != 0L) {
                if (themeModel != null) {
                    colorAccent = themeModel.getColor(R.color.SwitchButtonBorderColor);
                    dimen = themeModel.getColor(R.color.SwitchButtonBackgroundColor);
                }
            }

            if ((previousDirtyFlag & 0x302L) != 0L) {
                if (themeModel != null) {
                    expertModeIcon = themeModel.getDrawable(R.drawable.menu_expert);
                }
            }
        }

        if ((previousDirtyFlag & 0x236L) != 0L) {
            // With no style provider, both colors are 0 here.
            envelopeDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(container, cornerRadius, RoundedRectDrawableUtils.Corner.ALL, dimen, 2.0F, colorAccent);

            // 0x226 leaves out field 949's bit 16, so a change to that field rebuilds only the
            // track background. For example, with dirty 0x10, 0x10 & 0x236 is non-zero but 0x10 &
            // 0x226 is zero.
            if ((previousDirtyFlag & 0x226L) != 0L) {
                messageDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(container, cornerRadius, colorAccent);
            }
        }

        if ((previousDirtyFlag & 0x236L) != 0L) {
            track.setBackground(envelopeDrawable);
        }

        if ((previousDirtyFlag & 0x200L) != 0L) {
            // Only invalidation sets bit 512, so the listener is attached on the first pass and
            // after each invalidateAll.
            track.setOnClickListener(clickHandler);
        }

        if((previousDirtyFlag & 0x302L) != 0L) {
            leftIcon.setImageDrawable(expertModeIcon);
        }

        if ((previousDirtyFlag & 0x282L) != 0L) {
            leftLabel.setTextColor(primaryTextColor);
            rightLabel.setTextColor(primaryTextColor);
        }

        if ((previousDirtyFlag & 0x242L) != 0L) {
            rightIcon.setImageDrawable(quickNavIcon);
        }

        if ((previousDirtyFlag & 0x226L) != 0L) {
            indicator.setBackground(messageDrawable);
        }

        if ((previousDirtyFlag & 0x209L) != 0L) {
            {
                // Requires the indicator's parent to be a ConstraintLayout. Cloning the parent's
                // current constraints and applying them back changes only the indicator's
                // horizontal bias.
                ConstraintLayout constraintLayout = (ConstraintLayout) indicator.getParent(); // Get associated Layout
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                constraintSet.setHorizontalBias(indicator.getId(), envelopeGuideLineTag);
                constraintSet.applyTo(constraintLayout);
            }
        }
    }
}

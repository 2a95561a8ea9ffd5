/*
 * Binds a speed panel from a SpeedPanelViewModel and a MapThemeResources style provider. The panel
 * has a speed icon, tunnel and no-GPS icons, and a layout holding the speed and speed-limit texts.
 * Setters and observed property changes OR bits into dirtyFlags. executeBindings takes and clears
 * them and evaluates only the branches whose masks intersect, reading colors and drawables from
 * the theme and state from the model. During a pass it also ORs derived bits into its local copy
 * of the flags. One later block depends on such a derived bit, so the order of the blocks matters.
 * Visibility values use Android's 0 for VISIBLE and 8 for GONE.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import eta.ThemedImageProvider;
import alert.MapThemeResources;
import ui.drawable.DrawableResources;

public final class SpeedPanelBinding4 extends SpeedPanelBinding3 {

    /**
     * Bound views from slots 2 to 6. Slot 1 holds the superclass's icon and slot 0 the root
     * ConstraintLayout.
     */
    private final ImageView tunnelIcon; 
    private final TextView speedLimitText;
    private final ImageView noGpsIcon;
    private final LinearLayout speedPanel;
    private final TextView speedText;

    /**
     * Bits: 1 is the style provider and 2 the view model. 4, 8, 16, 32 and 64 are style-provider
     * fields 222, 510, 509, 507 and 508. 128 through 4096 are view-model fields 653, 992, 622,
     * 929, 930 and 897. 8192 is invalidation. Bits from 0x4000 upward are only set on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public SpeedPanelBinding4(DataBindingComponent bindingComponent, View view) {
        // Seven slots, with no included layouts and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private SpeedPanelBinding4(DataBindingComponent bindingComponent, View view, Object[] notNullObjectArray) {
        super(bindingComponent, view, (ImageView)notNullObjectArray[1]);

        ((ConstraintLayout)notNullObjectArray[0]).setTag(null);

        ImageView tunnelIcon = (ImageView)notNullObjectArray[2];
        tunnelIcon.setTag(null);
        this.tunnelIcon = tunnelIcon;

        ImageView noGpsIcon = (ImageView)notNullObjectArray[3];
        noGpsIcon.setTag(null);
        this.noGpsIcon = noGpsIcon;

        LinearLayout speedPanelLinearLayout = (LinearLayout)notNullObjectArray[4];
        speedPanelLinearLayout.setTag(null);
        this.speedPanel = speedPanelLinearLayout;

        TextView speedText = (TextView)notNullObjectArray[5];
        speedText.setTag(null);
        this.speedText = speedText;

        TextView speedLimitText = (TextView)notNullObjectArray[6];
        speedLimitText.setTag(null);
        this.speedLimitText = speedLimitText;

        this.icon.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    // region Override Methods
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8192 is part of every view-update mask in executeBindings, so this bit alone
            // refreshes every view.
            this.dirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch(localFieldId) {
            case 0: 
                result = onChangeThemeModel((MapThemeResources)object, fieldId);
                break;
            case 1: 
                result = onChangeSpeedPanelModel((SpeedPanelViewModel)object, fieldId);
                break;
        }

        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // 956 selects the style provider and 942 the view model. Any other id returns false.
        boolean result = true;
        if(956 == variableId) 
            this.setStyleProvider((MapThemeResources)object);
        else if(942 == variableId)
            this.setViewModel((SpeedPanelViewModel)object);
        else 
            result =  false;

        return result;
    }
    // endregion

    // region Setter Methods
    @Override
    public final void setViewModel(SpeedPanelViewModel speedPanelModel) {
        // Registering under slot 1 sends the model's property notifications to
        // onChangeSpeedPanelModel.
        this.updateRegistration(1, speedPanelModel);
        this.viewModel = speedPanelModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(942);
        this.requestRebind();
    }

    @Override
    public final void setStyleProvider(MapThemeResources themeModel) {
        this.updateRegistration(0, themeModel);
        this.styleProvider = themeModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }
    // endregion 

    // region Value Change Flag methods
    private boolean onChangeThemeModel(MapThemeResources themeModel, int fieldId) {
        boolean result;
        // fieldId 0 marks the whole theme with bit 1. Fields 222, 510, 509, 507 and 508 map to
        // bits 4 to 64, each used by one mask in executeBindings. Any other field is ignored.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            result = true;
        }
        else {
            switch(fieldId){
                case 222: 
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    result = true;
                    break;
                case 510: 
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }
                    result = true;
                    break;
                case 509: 
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                    }
                    result = true;
                    break;
                case 507: 
                    synchronized(this) {
                        this.dirtyFlags |= 32L;
                    }
                    result = true;
                    break;
                case 508: 
                    synchronized(this) {
                        this.dirtyFlags |= 64L;
                    }
                    result = true;
                    break;
                default: 
                    result = false;
            }
        }

        return result;
    }

    private boolean onChangeSpeedPanelModel(SpeedPanelViewModel speedPanelModel, int fieldId) {
        boolean result;

        // fieldId 0 marks the whole model with bit 2. Field 653 maps to the speed icon, 992 to
        // tunnel state, 622 to GPS state, 929 to the speed text, 930 to the limit text and 897 to
        // the limit's visibility.
        if(fieldId == 0){
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            result = true;
        }
        else {
            switch(fieldId){
                case 653: 
                    synchronized(this) {
                        // These products are 2^7 = 128 here through 2^12 = 4096 below. The leading
                        // factors multiply as int and the trailing 1L widens the result to long;
                        // nothing overflows at these sizes.
                        this.dirtyFlags |= 2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                case 992: 
                    synchronized(this) {
                        this.dirtyFlags |= 2*2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                case 622: 
                    synchronized(this) {
                        this.dirtyFlags |= 2*2*2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                case 929: 
                    synchronized(this) {
                        this.dirtyFlags |= 2*2*2*2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                case 930: 
                    synchronized(this) {
                        this.dirtyFlags |= 2*2*2*2*2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                case 897: 
                    synchronized(this) {
                        this.dirtyFlags |= 2*2*2*2*2*2*2*2*2*2*2*2*1L;
                    }
                    result = true;
                    break;
                default: 
                    result = false;
            }
        }

        return result;
    }
    // endregion

    @Override
    protected final void executeBindings() {
        // Each value keeps its default when its branch does not run or the input is null. For a
        // color, 0 is fully transparent.
        int speedLimitTextViewVisibleOrGone = 0;
        int speedTextColor = 0;
        int speedLimitColor = 0;
        int tunnelIconViewVisibleOrGone = 0;
        int noGpsIconVisibleOrGone = 0;
        int _speedPanelVisibleOrGone = 0;

        boolean isInTunnel_ = false;
        boolean notInTunnel = false;
        boolean _isTutorialModeOnAndNotEmptyFile = false;
        boolean _noGPS = false;
        boolean _isOverspeeding = false;
        boolean isSpeedDrawableNull = false;

        Drawable noGpsIconImageDrawable = null;
        Drawable tunnelIconImageDrawable = null;
        Drawable speedDrawable = null;
        Drawable speedImageDrawble = null;

        String speedLimitTextCharSequence = null;
        String speedArg = null;

        long dirtyFlags = 0L;

        // The flags are read and cleared under the lock, so changes made during this pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemedImageProvider theme = this.styleProvider;
        SpeedPanelViewModel speedPanelViewModel = this.viewModel;

        // 0x2079 joins the whole-theme bit, fields 510, 509, 507 and 508, and invalidation. Each
        // inner mask keeps bit 1 and 8192 plus one field bit.
        if((dirtyFlags & 0x2079L) != 0L) {
            if((dirtyFlags & 0x2009L) != 0L) {
                if(theme != null) {
                    tunnelIconImageDrawable = theme.getDrawable(R.drawable.nav_speed_panel_tunnel);
                }
            }

            if((dirtyFlags & 0x2011L) != 0L) {
                if(theme != null) {
                    noGpsIconImageDrawable = theme.getDrawable(R.drawable.nav_speed_panel_no_gps);
                }
            }

            if((dirtyFlags & 0x2021L) != 0L) {
                if(theme != null) {
                    speedTextColor = theme.getColor(R.color.MapSpeedColor);
                }
            }

            if((dirtyFlags & 0x2041L) != 0L) {
                if(theme != null) {
                    speedLimitColor = theme.getColor(R.color.MapSpeedLimitColor);
                }
            }
        }

        // 0x3f87 covers every view-model bit plus bits 1 and 4. Those two are included because the
        // speed icon's mask 0x2087 also reacts to theme changes.
        if((dirtyFlags & 0x3f87L) != 0L) {
            if((dirtyFlags & 0x2202L) != 0L) {
                if(speedPanelViewModel != null) {
                    _noGPS = speedPanelViewModel.isGpsLost();
                }

                if((dirtyFlags & 0x2202L) != 0L) {
                    if(_noGPS) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // The no-GPS icon is VISIBLE when GPS is lost and GONE otherwise, which includes
                // the case where no model is set.
                noGpsIconVisibleOrGone = _noGPS ? 0 : 8;
            }

            if((dirtyFlags & 0x2802L) != 0L) {
                if(speedPanelViewModel != null) {
                    speedLimitTextCharSequence = speedPanelViewModel.getSpeedLimitText();
                }
            }

            if((dirtyFlags & 0x2402L) != 0L) {
                if(speedPanelViewModel != null) {
                    speedArg = speedPanelViewModel.getSpeedText();
                }
            }

            // 0x2302 reacts to both the tunnel field (256) and the GPS field (512), because the
            // panel visibility computed further down depends on both.
            if((dirtyFlags & 0x2302L) != 0L) {
                if(speedPanelViewModel != null) {
                    isInTunnel_ = speedPanelViewModel.isInTunnelWithoutGps();
                }

                if((dirtyFlags & 0x2102L) != 0L) {
                    if(isInTunnel_) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                notInTunnel = !isInTunnel_;
                if((dirtyFlags & 0x2302L) != 0L) {
                    if(notInTunnel) {
                        // 0x200000 is set only when not in a tunnel, and it triggers the GPS
                        // re-check block that follows this one.
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // The tunnel icon is GONE when not in a tunnel and otherwise VISIBLE, but only
                // when 0x2102 is set. For example, a pass caused by the GPS field alone (0x200)
                // computes 0 here, and the result is not applied because 0x2102 is clear.
                tunnelIconViewVisibleOrGone = (dirtyFlags & 0x2102L) != 0L && !isInTunnel_ ? 8 : 0;
            }

            if((dirtyFlags & 0x3002L) != 0L) {
                if(speedPanelViewModel != null){
                    _isTutorialModeOnAndNotEmptyFile = speedPanelViewModel.isSpeedLimitVisible();
                }

                if((dirtyFlags & 0x3002L) != 0L) {
                    if(_isTutorialModeOnAndNotEmptyFile) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // The limit text is VISIBLE only when isSpeedLimitVisible returns true. With no
                // model it is GONE.
                speedLimitTextViewVisibleOrGone = _isTutorialModeOnAndNotEmptyFile ? 0 : 8;
            }

            if((dirtyFlags & 0x2087L) != 0L) {
                if(speedPanelViewModel != null) {
                    _isOverspeeding = speedPanelViewModel.shouldShowOverspeedTutor();
                }

                if((dirtyFlags & 0x42087L) != 0L) {
                    if(_isOverspeeding) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // The drawable is loaded from the icon view's context, not from the style
                // provider, so it loads even without a theme. With no model, the normal speed
                // drawable is chosen.
                speedDrawable = DrawableResources.loadDrawable(this.icon.getContext(), _isOverspeeding ? R.drawable.nav_speed_panel_overspeed : R.drawable.nav_speed_panel);
                isSpeedDrawableNull = speedDrawable == null;

                if((dirtyFlags & 0x2087L) != 0L) {
                    if(isSpeedDrawableNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        }

        // Only evaluated when the model reports not being in a tunnel
        boolean _gpsNotLost = false;
        // GPS state is read again, so _gpsNotLost is true only when the model reports not being in
        // a tunnel and GPS is present.
        if((dirtyFlags & 0x200000L) != 0L) {
            if(speedPanelViewModel != null) {
                _noGPS = speedPanelViewModel.isGpsLost();
            }

            if((dirtyFlags & 0x2202L) != 0L) {
                if(_noGPS) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

            _gpsNotLost = !_noGPS;
        }

        // A null loaded drawable clears the icon. Outside mask 0x2087 the value is not applied at
        // all.
        speedImageDrawble = ((dirtyFlags & 0x2087L) != 0L && !isSpeedDrawableNull) ? speedDrawable : null;

        // The panel is GONE unless the model reports both not in a tunnel and GPS not lost. If not
        // in a tunnel but GPS is lost, _gpsNotLost is false and the result is 8. If in a tunnel,
        // it is forced false and the result is 8. With a null model, notInTunnel is true and
        // _noGPS stays false, so the panel is VISIBLE.
        if((dirtyFlags & 0x2302L) != 0L) {
            if(!notInTunnel) {
                _gpsNotLost = false;
            }

            if((dirtyFlags & 0x2302L) != 0L) {
                if(_gpsNotLost) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            if(!_gpsNotLost) {
                _speedPanelVisibleOrGone = 8;
            }
        }

        // Each view update runs only when its own mask intersects. Otherwise the view keeps its
        // previous state, so a value left at its default is pushed only when its bits are set.
        if((dirtyFlags & 0x2009L) != 0L){
            this.tunnelIcon.setImageDrawable(tunnelIconImageDrawable);
        }

        if((dirtyFlags & 0x2102L) != 0L) {
            this.tunnelIcon.setVisibility(tunnelIconViewVisibleOrGone);
        }

        if((dirtyFlags & 0x2011L) != 0L){
            this.noGpsIcon.setImageDrawable(noGpsIconImageDrawable);
        }

        if((dirtyFlags & 0x2202L) != 0L){
            this.noGpsIcon.setVisibility(noGpsIconVisibleOrGone);
        }

        if((dirtyFlags & 0x2302L) != 0L){
            this.speedPanel.setVisibility(_speedPanelVisibleOrGone);
        }

        if((dirtyFlags & 0x2402L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is the same.
            TextViewBindingAdapter.setText(this.speedText, speedArg);
        }

        if((dirtyFlags & 0x2021L) != 0L) {
            this.speedText.setTextColor(speedTextColor);
        }

        if((dirtyFlags & 0x2802L) != 0L) {
            TextViewBindingAdapter.setText(this.speedLimitText, speedLimitTextCharSequence);
        }

        if((dirtyFlags & 0x2041L) != 0L) {
            this.speedLimitText.setTextColor(speedLimitColor);
        }

        if((dirtyFlags & 0x3002L) != 0L) {
            this.speedLimitText.setVisibility(speedLimitTextViewVisibleOrGone);
        }

        if((dirtyFlags & 0x2087L) != 0L) {
            this.icon.setImageDrawable(speedImageDrawble);
        }
    }
}

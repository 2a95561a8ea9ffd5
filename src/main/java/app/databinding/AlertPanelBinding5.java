/*
 * Binds an alert panel layout to five variables: theme resources, a mute view model, a layout
 * helper, an alert list view model and a progress value. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind, while observed objects report property changes through
 * onFieldChange, which sets finer bits. executeBindings takes and clears the bits, recomputes only
 * the values whose bits are set, pushes them to four views and two included bindings, then runs
 * those included bindings. Clicks and vertical swipes on the central panel come back through
 * onItemClick and onExecute, which activate the alert list or move its selection.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.ViewPaddingBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.swipe.SwipeBinder;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Implements both callback interfaces so the three listener objects can route events back here by
 * source id: 1 for the click, 2 and 3 for the swipes.
 */
public final class AlertPanelBinding5 extends AlertBinding2 implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

    /**
     * Static layout description shared by every instance and passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final FavoriteEditBinding resolverPanel;

    private final AlertingBinding soundControllerPanel;

    /**
     * Swipe callback with source id 3, which onExecute turns into selectPrevious.
     */
    private final PositionExecutable mPosition;

    /**
     * Swipe callback with source id 2, which onExecute turns into selectNext.
     */
    private final PositionExecutable mPosition1;
    /**
     * Click callback with source id 1, which onItemClick turns into activate.
     */
    private final PositionClickListener mPosition2;
    /**
     * The field names do not match slot indexes: mboundView0 holds slot 1 and mboundView1 holds
     * slot 3.
     */
    private final FrameLayout mboundView0;
    private final View mboundView1;
    /**
     * One bit per pending change, guarded by synchronized(this); 0x2000 means a full rebind. It
     * starts with every bit set until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView2;
    private final TextView mboundView4;
    static {
        // Seven slots in all: 0 to 4 hold the root and its bound views, 5 and 6 the included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The resolver and sound controller layouts are included inside view 2.
        sIncludes.setIncludes(2, new String[] { "alert_panel_resolver_mobile", "alert_panel_sound_controller_mobile" }, new int[] { 5, 6 }, new int[] { R.layout.alert_panel_resolver_mobile, R.layout.alert_panel_sound_controller_mobile });
    }

    public AlertPanelBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    /**
     * bindings is indexed by slot as filled by mapBindings; each bound view has its tag cleared,
     * and both included bindings are registered as contained so lifecycle and pending-state calls
     * can reach them.
     */
    private AlertPanelBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView0 = (FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        resolverPanel = (FavoriteEditBinding) bindings[5];
        this.setContainedBinding(resolverPanel);
        soundControllerPanel = (AlertingBinding) bindings[6];
        this.setContainedBinding(soundControllerPanel);
        mboundView1 = (View) bindings[3];
        this.mboundView1.setTag(null);
        mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding as a tag on the root so it can be found from the view.
        root.setTag(BindingTags.dataBinding, this);
        // The listeners are created before invalidateAll so the first full rebind (bit 0x2000) can
        // attach them.
        mPosition = new PositionExecutable(this, 3);
        mPosition2 = new PositionClickListener(this, 1);
        mPosition1 = new PositionExecutable(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or either included binding has its
        // own pending bindings.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.resolverPanel.hasPendingBindings()) {
            return true;
        }
        if (this.soundControllerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough: 0x2000 is part of every mask tested in
            // executeBindings, so every branch runs on the next pass.
            this.mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated too, because they are only rebound through
        // executeBindingsOn at the end of executeBindings.
        this.resolverPanel.invalidateAll();
        this.soundControllerPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag1 = false;
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
            } else if (fieldId == 0x32) {
                // Each fine theme field refreshes one output: 0x40 the outer color (mask 0x2041),
                // 0x80 the panel background (mask 0x2081), 0x100 the text color (mask 0x2101).
                synchronized(this) {
                    this.mDirtyFlags |= 64;
                }
            } else if (fieldId == 0x34) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
            } else {
                if (fieldId != 0x3e) {
                    return flag1;
                }

                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }

            }

            return true;


        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }


            }
            return flag1;
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }

            } else if (fieldId == 0x21) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }


            } else if (fieldId == 0x354) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }

            } else {
                return flag1;
            }

            return true;
        } else if (localFieldId == 3) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
            } else if (fieldId == 895) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }
            } else if (fieldId == 710) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }
            } else if (fieldId == 709) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
                }
            } else {
                return flag1;
            }

            return true;
        } else {
            return flag1;
        }


    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.resolverPanel.setLifecycleOwner(lifecycleOwner);
        this.soundControllerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag;
        if (956 == variableId) {
            this.setRouteInfo(((MapThemeResources) variable));
            flag = true;
        } else if (49 == variableId) {
            this.setAlertState(((AlertMuteViewModel) variable));
            flag = true;
        } else if (36 == variableId) {
            this.setAlertStatus(((AlertLayoutHelper) variable));
            flag = true;
        } else if (32 == variableId) {
            this.setAlertViewModel(((AlertListViewModel) variable));
            flag = true;
        } else if (974 == variableId) {
            this.setProgress(((Float) variable).floatValue());
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setAlertViewModel(AlertListViewModel alertViewModel) {
        // Registers the new model in slot 2, replacing what that slot observed, so its property
        // changes reach onFieldChange.
        this.updateRegistration(2, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public final void setAlertStatus(AlertLayoutHelper alertStatus) {
        // Not registered for observation, so only calls to this setter make bindings that use
        // alertStatus run again.
        this.alertStatus = alertStatus;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void setAlertState(AlertMuteViewModel alertState) {
        this.updateRegistration(1, alertState);
        this.alertState = alertState;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final void setRouteInfo(MapThemeResources routeInfo) {
        this.updateRegistration(0, routeInfo);
        this.routeInfo = routeInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setProgress(float progress) {
        // Progress is a plain value, so only calls to this setter make the margin and height
        // update.
        this.progress = progress;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(974);
        this.requestRebind();
    }

    @Override  // app.listeners.PositionClickListener$ClickCallback
    public final void onItemClick(int sourceId) {
        AlertListViewModel mFavoriteViewModel = this.alertViewModel;
        if (mFavoriteViewModel != null) {
            mFavoriteViewModel.activate();
        }
    }

    @Override  // app.listeners.PositionExecutable$ExecuteCallback
    public final void onExecute(int sourceId) {
        AlertListViewModel mFavoriteViewModel;
        if(sourceId != 2) {
            if(sourceId == 3) {
                mFavoriteViewModel = this.alertViewModel;
                if (mFavoriteViewModel != null) {

                    mFavoriteViewModel.selectPrevious();
                }
            }
        }

        else {
            mFavoriteViewModel = this.alertViewModel;
            if (mFavoriteViewModel != null) {


                mFavoriteViewModel.selectNext();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits and cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MapThemeResources mRouteInfo = this.routeInfo;
        AlertMuteViewModel mAlertState = this.alertState;
        AlertLayoutHelper mAlertStatus = this.alertStatus;
        AlertListViewModel mAlertViewModel = this.alertViewModel;
        float mProgress = this.progress;
        Drawable mColorTheme;
        int outerCircleColorValue;
        int innerCircleColorValue;
        // Mask 0x21c1 covers any theme change. A null routeInfo yields a null background and color
        // 0. Example: fieldId 0x32 sets only 0x40, so only the outer color is read and applied.
        if ((0x21c1L & dirtyFlags) != 0L) {
            mColorTheme = (0x2081L & dirtyFlags) != 0L && mRouteInfo != null ? mRouteInfo.getAlertPanelBackground() : null;
            if ((dirtyFlags & 0x2101L) != 0L && mRouteInfo != null) {
                innerCircleColorValue = mRouteInfo.getAlertValueTextColor();
            } else {
                innerCircleColorValue = 0;
            }
            if ((0x2041L & dirtyFlags) != 0L && mRouteInfo != null) {
                outerCircleColorValue = mRouteInfo.getAlertPanelOuterColor();
            } else {
                outerCircleColorValue = 0;
            }
        } else {
            mColorTheme = null;
            innerCircleColorValue = 0;
            outerCircleColorValue = 0;
        }
        long extraBarFlags = dirtyFlags & 0x201cL;
        float thumbnailBarWidth;
        int visibility;
        String distanceLabel;
        float extraBarMargin;
        String distanceText;
        boolean muteOneClickDisplayed;
        AlertViewModel alertViewModel;
        // Mask 0x3e1c covers the list model, the selected alert and alertStatus; the inner mask
        // 0x3c1c leaves out 0x200, so a visible-count change alone does not read the selection.
        if ((dirtyFlags & 0x3e1cL) != 0L) {
            if ((dirtyFlags & 0x3c1cL) != 0L) {
                if (mAlertViewModel != null) {
                    alertViewModel = mAlertViewModel.getSelectedAlert();
                } else {
                    alertViewModel = null;
                }
                // Registering slot 3 each time the selection is read moves observation to the
                // alert that is now selected; a null selection clears the slot.
                this.updateRegistration(3, alertViewModel);
                if (extraBarFlags != 0L) {
                    boolean hasExtraBar;
                    if (mAlertStatus != null) {
                        // Without alertStatus there is no extra bar and visibility is 0
                        // (View.VISIBLE); otherwise the bar shows unless the selected alert's
                        // template is NO_EXTRA_BAR.
                        hasExtraBar = (alertViewModel != null ? alertViewModel.getTemplate() : null) != TemplateDisplay.NO_EXTRA_BAR;
                        visibility = mAlertStatus.alertVisibility(alertViewModel);
                    } else {
                        hasExtraBar = false;
                        visibility = 0;
                    }
                    if (extraBarFlags != 0L) {
                        dirtyFlags |= hasExtraBar ? 131072L : 65536L;
                    }
                    if (hasExtraBar) {
                        extraBarMargin = this.mboundView2.getResources().getDimension(R.dimen.alert_info_82dp);
                    } else {
                        extraBarMargin = 0.0F;
                    }
                } else {
                    extraBarMargin = 0.0F;
                    visibility = 0;
                }
                if ((dirtyFlags & 0x240cL) != 0L && alertViewModel != null) {
                    muteOneClickDisplayed = alertViewModel.isMuteOneClickDisplayed();
                } else {
                    muteOneClickDisplayed = false;
                }
                if ((dirtyFlags & 0x380cL) != 0L && alertViewModel != null) {
                    distanceText = alertViewModel.getDistanceText();
                    distanceLabel = alertViewModel.getDistanceLabel();
                } else {
                    distanceText = null;
                    distanceLabel = null;
                }
            } else {
                extraBarMargin = 0.0F;
                visibility = 0;
                muteOneClickDisplayed = false;
                alertViewModel = null;
                distanceText = null;
                distanceLabel = null;
            }

            // Mask 0x2204 covers the list model and its visible count.
            long thumbnailVisibility = dirtyFlags & 0x2204L;

            if (thumbnailVisibility != 0L) {
                int alertCount = mAlertViewModel != null ? mAlertViewModel.getVisibleCount() : 0;
                // Example: a visible count of 1 gives width 0, which removes the padding, while 3
                // gives the thumbnail bar width; a null model counts as 0.
                boolean hasSeveralAlerts = alertCount > 1;
                if (thumbnailVisibility != 0L) {
                    dirtyFlags |= hasSeveralAlerts ? 32768L : 16384L;
                }

                if (hasSeveralAlerts) {
                    thumbnailBarWidth = this.mboundView0.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                } else {
                    thumbnailBarWidth = 0.0F;
                }
            } else {
                thumbnailBarWidth = 0.0F;
            }
        } else {
            thumbnailBarWidth = 0.0F;
            distanceText = null;
            extraBarMargin = 0.0F;
            visibility = 0;
            muteOneClickDisplayed = false;
            alertViewModel = null;
            distanceLabel = null;
        }

        long progressFlags = dirtyFlags & 0x2020L;
        // The float is truncated toward zero, e.g. 12.7f becomes 12. The same value is used as the
        // top margin of mboundView0 and as the height of mboundView1.
        int progressMargin = progressFlags != 0L ? (int) mProgress : 0;
        if (progressFlags != 0L) {
            View marginView = this.mboundView0;
            // The parent must provide MarginLayoutParams, or this cast throws; only the top margin
            // changes.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
            marginParams.setMargins(marginParams.leftMargin, progressMargin, marginParams.rightMargin, marginParams.bottomMargin);
            marginView.setLayoutParams(marginParams);

            View progressView = this.mboundView1;
            ViewGroup.LayoutParams heightParams = progressView.getLayoutParams();
            heightParams.height = ((int) mProgress);
            progressView.setLayoutParams(heightParams);
        }

        if ((0x2041L & dirtyFlags) != 0L) {
            // The same color is turned into a drawable for both views.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(outerCircleColorValue));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(outerCircleColorValue));
        }

        if ((dirtyFlags & 0x2204L) != 0L) {
            ViewPaddingBinding.setRoundedPaddingRight(this.mboundView0, thumbnailBarWidth);
        }

        if ((0x2081L & dirtyFlags) != 0L) {
            this.mboundView2.setBackground(mColorTheme);
        }

        // Only a full rebind sets 0x2000, so the click listener, the swipes and the non-editable
        // state are applied once per invalidateAll.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.mboundView2.setOnClickListener(this.mPosition2);
            SwipeBinder.attachVerticalSwipes(this.mboundView2, this.mPosition, this.mPosition1);
            this.resolverPanel.setEditable(false);
        }

        if ((dirtyFlags & 0x201cL) != 0L) {
            // Bottom margin and text visibility share mask 0x201c because both come from the same
            // extra-bar calculation.
            TextViewUtils.setBottomMargin(this.mboundView2, extraBarMargin);
            this.mboundView4.setVisibility(visibility);
        }

        if ((0x2010L & dirtyFlags) != 0L) {
            // The resolver receives alertStatus through its favorite view model setter.
            this.resolverPanel.setFavoriteViewModel(mAlertStatus);
        }

        if ((0x200cL & dirtyFlags) != 0L) {
            // The resolver gets the selected alert, not the whole list.
            this.resolverPanel.setAlertViewModel(alertViewModel);
        }

        if ((0x2001L & dirtyFlags) != 0L) {
            // Both included panels receive the same theme object.
            this.resolverPanel.setColorTheme(mRouteInfo);
            this.soundControllerPanel.setThemeResources(mRouteInfo);
        }

        if ((0x2002L & dirtyFlags) != 0L) {
            this.soundControllerPanel.setAlertingViewModel(mAlertState);
        }

        if ((dirtyFlags & 0x240cL) != 0L) {
            // The sound controller is visible only while the selected alert shows one-click mute;
            // with no selection it is hidden.
            this.soundControllerPanel.setVisible(muteOneClickDisplayed);
        }

        if ((0x2101L & dirtyFlags) != 0L) {
            this.mboundView4.setTextColor(innerCircleColorValue);
        }

        if ((dirtyFlags & 0x380cL) != 0L) {
            TextView textView = this.mboundView4;
            // Distance value and label are drawn together at the s28 dimension.
            TextViewUtils.setStyledText(textView, distanceText, distanceLabel, textView.getResources().getDimension(R.dimen.s28), 0.0F);
        }

        // The included bindings run last, so the values set above are bound in the same pass.
        ViewDataBinding.executeBindingsOn(this.resolverPanel);
        ViewDataBinding.executeBindingsOn(this.soundControllerPanel);
    }
}

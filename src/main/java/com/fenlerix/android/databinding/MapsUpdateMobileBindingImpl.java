/*
 * Binds the maps update layout to a MobileMapsUpdateViewModel and a MobileThemeViewModel. Setters
 * and property-change callbacks only OR bits into mDirtyFlags under a lock and then request a
 * rebind. executeBindings later takes and clears those bits, re-reads just the getters whose bits
 * are set, derives visibilities, and pushes the results into the views and the included top bar.
 * Bit 0x800000, set by invalidateAll, belongs to every mask and so forces a full pass, including
 * one-time listener and progress bar setup. Clicks on the icon and the action button come back
 * through onCallbackClick, and the top bar's actions go through two cached VoidAction stubs.
 */
package com.fenlerix.android.databinding;


import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MapUpdateBindingExtensions;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MobileMapsUpdateViewModel;
import com.fenlerix.utils.VoidAction;

/**
 * Works on a 19-slot mapped view array; the included top bar sits in slot 16, and onFieldChange
 * treats it as local field 1.
 */
public class MapsUpdateMobileBindingImpl extends MapsUpdateMobileBinding implements OnClickListener.Listener {

    /**
     * Declares one include: the top bar layout, inside root slot 0, whose binding lands in slot 16
     * of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; these are only the two guidelines, in slots 17
     * and 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar_mobile"}, new int[] {16}, new int[] {R.layout.simple_string_top_bar_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 17);
        sViewsWithIds.put(R.id.guideline_right, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout backgroundLayout;
    /**
     * Visibility follows showBottomLayout in executeBindings, opposite to loadingView and
     * infoText.
     */
    @NonNull
    private final ConstraintLayout bottomLayout;
    /**
     * Shown only while idle, meaning neither downloading nor update ready; its drawable comes from
     * the theme.
     */
    @NonNull
    private final ImageView checkImage;
    /**
     * Idle-only label showing the view model's version name, coloured with the theme's version
     * text colour.
     */
    @NonNull
    private final TextView versionLabel;
    /**
     * Visible only while in progress, with the same visibility as updateLabel, detailText and
     * availableIcon.
     */
    @NonNull
    private final TextView availableLabel;
    /**
     * Shows the view model's version text while in progress.
     */
    @NonNull
    private final TextView updateLabel;
    // variables
    private VoidActionImpl settingsAction;
    /**
     * Stubs handed to the top bar as its settings and close actions. Each is created once and
     * re-pointed at the current view model on every pass that sees bit 0x1, so the top bar keeps
     * receiving the same instances.
     */
    private VoidActionImpl1 closeAction;
    // one bit per observed field or variable, plus one for the initial binding
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final View.OnClickListener downloadClickListener;
    /**
     * Both listeners forward to onCallbackClick with source id 1 for download or 2 for close. They
     * are built once in the constructor and attached only during a full binding pass.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;

    /**
     * Maps the inflated root into 19 slots using the include and id tables, then delegates to the
     * private constructor.
     */
    public MapsUpdateMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a slot that holds a different view type fails here with
     * ClassCastException.
     */
    private MapsUpdateMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three cases in onFieldChange. titleText,
        // statusIcon and statusBar get null because no slot holds them in this layout.
        super(bindingComponent, root, 3
            , (ImageView) bindings[12]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (TextView) null
            , (ImageView) null
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (TextView) bindings[9]
            , (LoadingView) bindings[14]
            , (ImageView) bindings[5]
            , (ColorizableProgressBar) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (SimpleStringTopBarMobileBinding) bindings[16]
            , (com.fenlerix.android.mobile.view.menu.MenuStatusBarView) null
            );
        // Clearing each tag releases the binding marker that mapBindings read, leaving the view's
        // tag free afterwards.
        this.icon.setTag(null);
        this.backgroundLayout = (ConstraintLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.checkImage = (ImageView) bindings[2];
        this.checkImage.setTag(null);
        this.versionLabel = (TextView) bindings[4];
        this.versionLabel.setTag(null);
        this.availableLabel = (TextView) bindings[6];
        this.availableLabel.setTag(null);
        this.updateLabel = (TextView) bindings[8];
        this.updateLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.detailText.setTag(null);
        this.loadingView.setTag(null);
        this.availableIcon.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        this.infoText.setTag(null);
        this.messageText.setTag(null);
        // Registers the top bar as a child binding so its pending state and rebinds are driven
        // from here.
        setContainedBinding(topBar);
        // Tags the root with this binding so the binding can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        downloadClickListener = new OnClickListener(this, 1);
        closeClickListener = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the full pass it schedules attaches them to
        // the icon and the button.
        invalidateAll();
    }

    /**
     * Returns true if any local bit is set or the top bar has its own pending work. Only the flag
     * read is locked; the child check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0)
                    return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x800000. Because every mask in executeBindings includes it, the next
            // pass re-reads every getter, reapplies every view and repeats the one-time setup.
            mDirtyFlags = 0x800000L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes observable callbacks by local field id: 0 is the view model, 1 the top bar, 2 the
     * theme. Returning true tells the base class a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapsUpdateViewModel((MobileMapsUpdateViewModel) object, fieldId);
            case 1 :
                return onChangeTopBar((SimpleStringTopBarMobileBinding) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole object changed) sets bit 0x1, which every view-model mask includes; each
     * other known id sets one bit that gates a single getter. Example: id 983 sets 0x10, so the
     * next pass re-reads isUpdateReady and, through masks 0x800031 and 0x800019, also
     * isDownloading and isActionAvailable. It then refreshes icon, progress bar and percent
     * visibility.
     */
    private boolean onChangeMapsUpdateViewModel(MobileMapsUpdateViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == 983) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == 982) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == 986) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == 900) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        else if (fieldId == 988) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        // Ids not listed above leave the flags untouched and cause no rebind.
        return false;
    }
    /**
     * Only a whole-object change is tracked, as bit 0x2; it makes hasPendingBindings true and
     * leads to a pass that ends by running the top bar's own bindings.
     */
    private boolean onChangeTopBar(SimpleStringTopBarMobileBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which every theme mask includes; each other id sets one bit for a single
     * themed value. Example: id 856 sets 0x800, which matches only mask 0x800804, so just the
     * background colour is re-read and reapplied.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 856) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        else if (fieldId == 519) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        else if (fieldId == 514) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The top bar gets the same owner so both bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id to the two setters; any other id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (524 == variableId) {
            setMapsUpdateViewModel((MobileMapsUpdateViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapsUpdateViewModel(@Nullable MobileMapsUpdateViewModel MapsUpdateViewModel) {
        // Re-registers local field 0 to the new object before storing it, so later callbacks from
        // that object reach onChangeMapsUpdateViewModel.
        updateRegistration(0, MapsUpdateViewModel);
        this.mapsUpdateViewModel = MapsUpdateViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every view-model getter and rebuild the top bar
            // actions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(524);
        // Only schedules executeBindings; the views change on the later pass, not inside this
        // call.
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        // Same pattern on local field 2. Bit 0x4 refreshes every themed value and passes the theme
        // on to the top bar.
        updateRegistration(2, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    /**
     * Source ids come from the constructor: 1 is the action button and starts the update, 2 is the
     * icon and cancels it. With no view model set, a click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MobileMapsUpdateViewModel mapsUpdateViewModel = this.mapsUpdateViewModel;
                if (mapsUpdateViewModel != null) {
                    mapsUpdateViewModel.startUpdate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MobileMapsUpdateViewModel mapsUpdateViewModel = this.mapsUpdateViewModel;
                if (mapsUpdateViewModel != null) {
                    mapsUpdateViewModel.cancelUpdate();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileMapsUpdateViewModel mapsUpdateViewModel = this.mapsUpdateViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;

        int mapsUpdateViewModelProgress;
        boolean mapsUpdateViewModelUpdateReady;
        int updateReadyVisibility;
        boolean mapsUpdateViewModelDownloading;
        String mapsUpdateViewModelVersionText;
        VoidActionImpl mapsUpdateViewModelSettingsAction;
        VoidActionImpl1 mapsUpdateViewModelCloseAction;
        String sizeTextWithBullet;
        int sizeTextVisibility;
        boolean actionButtonEnabled;
        boolean mapsUpdateViewModelActionAvailable;
        String mapsUpdateViewModelVersionName;

        // Mask 0x8007f9 is the union of every view-model bit plus the full-pass bit. When it
        // misses, the defaults in the else branch are never applied, because every later
        // view-model setter is gated by a subset of the same bits.
        if ((dirtyFlags & 0x8007f9L) != 0) {
            // Each getter is read only when its own bit, 0x1 or 0x800000 is set; a null view model
            // yields 0, false or null instead.
            if ((dirtyFlags & 0x800401L) != 0 && mapsUpdateViewModel != null) {
                mapsUpdateViewModelProgress = mapsUpdateViewModel.getProgress();
            }
            else {
                mapsUpdateViewModelProgress = 0;
            }
            if ((dirtyFlags & 0x800011L) != 0) {
                if (mapsUpdateViewModel != null) {
                    mapsUpdateViewModelUpdateReady = mapsUpdateViewModel.isUpdateReady();
                }
                else {
                    mapsUpdateViewModelUpdateReady = false;
                }
                if (mapsUpdateViewModelUpdateReady) {
                    // Bits above 0x800000 exist only in this local copy and record which branch a
                    // condition took; they never reach mDirtyFlags.
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
                updateReadyVisibility = mapsUpdateViewModelUpdateReady ? View.VISIBLE : View.GONE;
            }
            else {
                updateReadyVisibility = 0;
                mapsUpdateViewModelUpdateReady = false;
            }
            if ((dirtyFlags & 0x800031L) != 0) {
                if (mapsUpdateViewModel != null) {
                    mapsUpdateViewModelDownloading = mapsUpdateViewModel.isDownloading();
                }
                else {
                    mapsUpdateViewModelDownloading = false;
                }
                if (mapsUpdateViewModelDownloading) {
                    dirtyFlags |= 0x2000000L | 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L | 0x10000000000L;
                }
            }
            else {
                mapsUpdateViewModelDownloading = false;
            }
            if ((dirtyFlags & 0x800101L) != 0 && mapsUpdateViewModel != null) {
                mapsUpdateViewModelVersionText = mapsUpdateViewModel.getVersionText();
            }
            else {
                mapsUpdateViewModelVersionText = null;
            }
            if ((dirtyFlags & 0x800001L) != 0 && mapsUpdateViewModel != null) {
                // reuse the action stubs, rebinding them to the current view model
                mapsUpdateViewModelSettingsAction = settingsAction;
                if (mapsUpdateViewModelSettingsAction == null) {
                    mapsUpdateViewModelSettingsAction = new VoidActionImpl();
                    settingsAction = mapsUpdateViewModelSettingsAction;
                }
                mapsUpdateViewModelSettingsAction.setViewModel(mapsUpdateViewModel);
                mapsUpdateViewModelCloseAction = closeAction;
                if (mapsUpdateViewModelCloseAction == null) {
                    mapsUpdateViewModelCloseAction = new VoidActionImpl1();
                    closeAction = mapsUpdateViewModelCloseAction;
                }
                mapsUpdateViewModelCloseAction.setViewModel(mapsUpdateViewModel);
            }
            else {
                mapsUpdateViewModelSettingsAction = null;
                mapsUpdateViewModelCloseAction = null;
            }
            if ((dirtyFlags & 0x800081L) != 0) {
                // A non-null size text S is shown as S followed by a space, a bullet and a space.
                // A null text turns the view INVISIBLE, which keeps its space in the layout.
                String mapsUpdateViewModelSizeText = mapsUpdateViewModel != null ? mapsUpdateViewModel.getSizeText() : null;
                boolean mapsUpdateViewModelSizeTextJavaLangObjectNull = mapsUpdateViewModelSizeText != null;
                sizeTextWithBullet = mapsUpdateViewModelSizeText + " \u2022 ";
                dirtyFlags |= mapsUpdateViewModelSizeTextJavaLangObjectNull ? 0x800000000L : 0x400000000L;
                sizeTextVisibility = mapsUpdateViewModelSizeTextJavaLangObjectNull ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                sizeTextWithBullet = null;
                sizeTextVisibility = 0;
            }
            if ((dirtyFlags & 0x800201L) != 0) {
                // The button is enabled unless an update is already requested; with no view model
                // it is enabled.
                actionButtonEnabled = !(mapsUpdateViewModel != null ? mapsUpdateViewModel.isUpdateRequested() : false);
            }
            else {
                actionButtonEnabled = false;
            }
            if ((dirtyFlags & 0x800019L) != 0) {
                if (mapsUpdateViewModel != null) {
                    mapsUpdateViewModelActionAvailable = mapsUpdateViewModel.isActionAvailable();
                }
                else {
                    mapsUpdateViewModelActionAvailable = false;
                }
                dirtyFlags |= mapsUpdateViewModelActionAvailable ? 0x20000000L : 0x10000000L;
            }
            else {
                mapsUpdateViewModelActionAvailable = false;
            }
            // The version name feeds only versionLabel, gated by bit 0x40 or a full refresh.
            if ((dirtyFlags & 0x800041L) != 0 && mapsUpdateViewModel != null) {
                mapsUpdateViewModelVersionName = mapsUpdateViewModel.getVersionName();
            }
            else {
                mapsUpdateViewModelVersionName = null;
            }
        }
        else {
            mapsUpdateViewModelSettingsAction = null;
            sizeTextWithBullet = null;
            mapsUpdateViewModelVersionName = null;
            mapsUpdateViewModelCloseAction = null;
            mapsUpdateViewModelVersionText = null;
            sizeTextVisibility = 0;
            mapsUpdateViewModelProgress = 0;
            actionButtonEnabled = false;
            updateReadyVisibility = 0;
            mapsUpdateViewModelUpdateReady = false;
            mapsUpdateViewModelActionAvailable = false;
            mapsUpdateViewModelDownloading = false;
        }

        int themeViewModelSettingsBackgroundColor;
        int themeViewModelGetColorRCMapUpdateVersionTextColor;
        int themeViewModelGetColorRCMapUpdateTextColor;
        Drawable themeViewModelPrimaryButtonSmallDrawable;
        Drawable themeViewModelMapAlertProgressBarDrawable;
        Drawable themeViewModelMapUpdateCancelDrawable;
        int themeViewModelMapDownloaderProgressColor;
        ColorStateList themeViewModelGenericPrimaryButtonTextColorList;
        int themeViewModelGetColorRCAvailableMemoryProgressColor;
        int themeViewModelGetColorRCAvailableMemoryProgressBackgroundColor;
        Drawable themeViewModelDrawableRDrawableMapUpdateCheckOk;
        Drawable themeViewModelGetDrawableRDrawableMapUpdateAvailable;

        // Mask 0xfff804 covers every theme bit plus the full-pass bit. Each themed value uses its
        // own bit together with 0x4 and 0x800000, and becomes 0 or null when no theme is set.
        if ((dirtyFlags & 0xfff804L) != 0) {
            themeViewModelSettingsBackgroundColor = (dirtyFlags & 0x800804L) != 0 && themeViewModel != null ? themeViewModel.getSettingsBackgroundColor() : 0;
            if ((dirtyFlags & 0x804004L) != 0 && themeViewModel != null) {
                themeViewModelGetColorRCMapUpdateVersionTextColor = themeViewModel.getColor(R.color.MapUpdateVersionTextColor);
            }
            else {
                themeViewModelGetColorRCMapUpdateVersionTextColor = 0;
            }
            if ((dirtyFlags & 0x802004L) != 0 && themeViewModel != null) {
                themeViewModelGetColorRCMapUpdateTextColor = themeViewModel.getColor(R.color.MapUpdateTextColor);
            }
            else {
                themeViewModelGetColorRCMapUpdateTextColor = 0;
            }
            themeViewModelPrimaryButtonSmallDrawable = (dirtyFlags & 0x810004L) != 0 && themeViewModel != null ? themeViewModel.getPrimaryButtonSmallDrawable() : null;
            themeViewModelMapAlertProgressBarDrawable = (dirtyFlags & 0x840004L) != 0 && themeViewModel != null ? themeViewModel.getMapAlertProgressBarDrawable() : null;
            // The cancel drawable shares bit 0x200000 with nothing else and goes only to the icon.
            themeViewModelMapUpdateCancelDrawable = (dirtyFlags & 0xa00004L) != 0 && themeViewModel != null ? themeViewModel.getMapUpdateCancelDrawable() : null;
            themeViewModelMapDownloaderProgressColor = (dirtyFlags & 0xc00004L) != 0 && themeViewModel != null ? themeViewModel.getMapDownloaderProgressColor() : 0;
            themeViewModelGenericPrimaryButtonTextColorList = (dirtyFlags & 0x820004L) != 0 && themeViewModel != null ? themeViewModel.getGenericPrimaryButtonTextColorList() : null;
            if ((dirtyFlags & 0x900004L) != 0 && themeViewModel != null) {
                themeViewModelGetColorRCAvailableMemoryProgressColor = themeViewModel.getColor(R.color.AvailableMemoryProgressColor);
            }
            else {
                themeViewModelGetColorRCAvailableMemoryProgressColor = 0;
            }
            if ((dirtyFlags & 0x880004L) != 0 && themeViewModel != null) {
                themeViewModelGetColorRCAvailableMemoryProgressBackgroundColor = themeViewModel.getColor(R.color.AvailableMemoryProgressBackgroundColor);
            }
            else {
                themeViewModelGetColorRCAvailableMemoryProgressBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x801004L) != 0 && themeViewModel != null) {
                themeViewModelDrawableRDrawableMapUpdateCheckOk = themeViewModel.getDrawable(R.drawable.map_update_check_ok);
            }
            else {
                themeViewModelDrawableRDrawableMapUpdateCheckOk = null;
            }
            if ((dirtyFlags & 0x808004L) != 0 && themeViewModel != null) {
                themeViewModelGetDrawableRDrawableMapUpdateAvailable = themeViewModel.getDrawable(R.drawable.map_update_available);
            }
            else {
                themeViewModelGetDrawableRDrawableMapUpdateAvailable = null;
            }
        }
        else {
            themeViewModelDrawableRDrawableMapUpdateCheckOk = null;
            themeViewModelGetColorRCAvailableMemoryProgressColor = 0;
            themeViewModelGetColorRCAvailableMemoryProgressBackgroundColor = 0;
            themeViewModelMapDownloaderProgressColor = 0;
            themeViewModelGetDrawableRDrawableMapUpdateAvailable = null;
            themeViewModelMapUpdateCancelDrawable = null;
            themeViewModelGenericPrimaryButtonTextColorList = null;
            themeViewModelSettingsBackgroundColor = 0;
            themeViewModelGetColorRCMapUpdateTextColor = 0;
            themeViewModelMapAlertProgressBarDrawable = null;
            themeViewModelPrimaryButtonSmallDrawable = null;
            themeViewModelGetColorRCMapUpdateVersionTextColor = 0;
        }

        // the action button is shown while downloading and the update is not ready yet
        boolean showActionButton;
        // Tests branch bits recorded above; 0x20000000000 is set only when isDownloading was read
        // as true in this pass.
        if ((dirtyFlags & 0x20011000000L) != 0) {
            if (mapsUpdateViewModel != null) {
                // Example: if only bit 0x20 changed, the first block read isDownloading but not
                // isUpdateReady, so this read supplies the missing value.
                mapsUpdateViewModelUpdateReady = mapsUpdateViewModel.isUpdateReady();
            }
            if ((dirtyFlags & 0x800011L) != 0) {
                if (mapsUpdateViewModelUpdateReady) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                showActionButton = !mapsUpdateViewModelUpdateReady;
            }
            else {
                showActionButton = false;
            }
        }
        else {
            showActionButton = false;
        }

        int actionButtonVisibility;
        int inProgressVisibility;
        int idleVisibility;
        if ((dirtyFlags & 0x800031L) != 0) {
            // Example: downloading false and update ready true give inProgress true.
            // availableLabel, updateLabel, detailText and availableIcon show, while checkImage,
            // versionLabel and descriptionText hide, and the action button hides because nothing
            // is downloading.
            boolean inProgress = mapsUpdateViewModelDownloading ? true : mapsUpdateViewModelUpdateReady;
            if (!mapsUpdateViewModelDownloading) {
                showActionButton = false;
            }
            if (inProgress) {
                dirtyFlags |= 0x2000000000L | 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x1000000000L | 0x4000000000L;
            }
            if ((dirtyFlags & 0x800031L) != 0) {
                dirtyFlags |= showActionButton ? 0x80000000000L : 0x40000000000L;
            }
            actionButtonVisibility = showActionButton ? View.VISIBLE : View.GONE;
            inProgressVisibility = inProgress ? View.VISIBLE : View.GONE;
            idleVisibility = inProgress ? View.GONE : View.VISIBLE;
        }
        else {
            actionButtonVisibility = 0;
            inProgressVisibility = 0;
            idleVisibility = 0;
        }

        int bottomLayoutVisibility;
        int loadingVisibility;
        if ((dirtyFlags & 0x800019L) != 0) {
            // The bottom layout and the loading indicator exclude each other. If an action is
            // available or the update is ready, the bottom layout shows; otherwise the loading
            // view and info text show.
            boolean showBottomLayout = mapsUpdateViewModelActionAvailable || mapsUpdateViewModelUpdateReady;
            if (showBottomLayout) {
                dirtyFlags |= 0x8000000L | 0x80000000L;
            }
            else {
                dirtyFlags |= 0x4000000L | 0x40000000L;
            }
            bottomLayoutVisibility = showBottomLayout ? View.VISIBLE : View.GONE;
            loadingVisibility = showBottomLayout ? View.GONE : View.VISIBLE;
        }
        else {
            loadingVisibility = 0;
            bottomLayoutVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {
            // initial binding only
            this.icon.setOnClickListener(closeClickListener);
            // The button listener goes through a project adapter while the icon uses the plain
            // setter; both end in onCallbackClick.
            DataBindingExtensions.setOnClickListener(this.actionButton, downloadClickListener);
            // Progress bar gravity and rounding and the top bar title depend on no variable, so
            // they are set only on a full pass.
            this.progressBar.setGravity(Gravity.LEFT);
            this.progressBar.setRounded(true);
            this.topBar.setTitle(getRoot().getResources().getString(R.string.settings_update_maps));
        }
        if ((dirtyFlags & 0xa00004L) != 0) {
            // The icon shows the theme's cancel drawable. Its visibility is tied to update
            // readiness together with the progress bar and percent text.
            this.icon.setImageDrawable(themeViewModelMapUpdateCancelDrawable);
        }
        if ((dirtyFlags & 0x800011L) != 0) {
            this.icon.setVisibility(updateReadyVisibility);
            this.progressBar.setVisibility(updateReadyVisibility);
            this.percentText.setVisibility(updateReadyVisibility);
        }
        if ((dirtyFlags & 0x800804L) != 0) {
            // A new ColorDrawable is created each time the background colour bit is set.
            this.backgroundLayout.setBackground(new ColorDrawable(themeViewModelSettingsBackgroundColor));
        }
        // Applies the mutually exclusive pair computed from showBottomLayout.
        if ((dirtyFlags & 0x800019L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.infoText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x801004L) != 0) {
            this.checkImage.setImageDrawable(themeViewModelDrawableRDrawableMapUpdateCheckOk);
        }
        if ((dirtyFlags & 0x800031L) != 0) {
            // Idle views and in-progress views always receive opposite visibilities from the same
            // pass.
            this.checkImage.setVisibility(idleVisibility);
            this.versionLabel.setVisibility(idleVisibility);
            this.availableLabel.setVisibility(inProgressVisibility);
            this.updateLabel.setVisibility(inProgressVisibility);
            this.descriptionText.setVisibility(idleVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.detailText.setVisibility(inProgressVisibility);
            this.availableIcon.setVisibility(inProgressVisibility);
        }
        if ((dirtyFlags & 0x800041L) != 0) {
            TextViewBindingAdapter.setText(this.versionLabel, mapsUpdateViewModelVersionName);
        }
        if ((dirtyFlags & 0x804004L) != 0) {
            // One theme colour serves the version label, update label and size message; the other
            // theme colour covers the remaining texts.
            this.versionLabel.setTextColor(themeViewModelGetColorRCMapUpdateVersionTextColor);
            this.updateLabel.setTextColor(themeViewModelGetColorRCMapUpdateVersionTextColor);
            this.messageText.setTextColor(themeViewModelGetColorRCMapUpdateVersionTextColor);
        }
        if ((dirtyFlags & 0x802004L) != 0) {
            this.availableLabel.setTextColor(themeViewModelGetColorRCMapUpdateTextColor);
            this.descriptionText.setTextColor(themeViewModelGetColorRCMapUpdateTextColor);
            this.detailText.setTextColor(themeViewModelGetColorRCMapUpdateTextColor);
            this.percentText.setTextColor(themeViewModelGetColorRCMapUpdateTextColor);
            this.infoText.setTextColor(themeViewModelGetColorRCMapUpdateTextColor);
        }
        if ((dirtyFlags & 0x800101L) != 0) {
            TextViewBindingAdapter.setText(this.updateLabel, mapsUpdateViewModelVersionText);
        }
        if ((dirtyFlags & 0x810004L) != 0) {
            this.actionButton.setBackground(themeViewModelPrimaryButtonSmallDrawable);
        }
        if ((dirtyFlags & 0x820004L) != 0) {
            this.actionButton.setTextColor(themeViewModelGenericPrimaryButtonTextColorList);
        }
        if ((dirtyFlags & 0x800201L) != 0) {
            // Gated by bit 0x200, which onChangeMapsUpdateViewModel sets for field id 384, or by a
            // whole-model change.
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            this.loadingView.setLoadingColor(themeViewModelMapDownloaderProgressColor);
        }
        if ((dirtyFlags & 0x808004L) != 0) {
            this.availableIcon.setImageDrawable(themeViewModelGetDrawableRDrawableMapUpdateAvailable);
        }
        if ((dirtyFlags & 0x840004L) != 0) {
            this.progressBar.setBackground(themeViewModelMapAlertProgressBarDrawable);
        }
        if ((dirtyFlags & 0x800401L) != 0) {
            // Progress feeds both the bar and the percent text, the latter through a project
            // adapter; it is 0 with no view model.
            this.progressBar.setProgress(mapsUpdateViewModelProgress);
            MapUpdateBindingExtensions.setProgressText(this.percentText, mapsUpdateViewModelProgress);
        }
        if ((dirtyFlags & 0x880004L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(themeViewModelGetColorRCAvailableMemoryProgressBackgroundColor);
        }
        if ((dirtyFlags & 0x900004L) != 0) {
            this.progressBar.setProgressBarColor(themeViewModelGetColorRCAvailableMemoryProgressColor);
        }
        if ((dirtyFlags & 0x800081L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, sizeTextWithBullet);
            this.messageText.setVisibility(sizeTextVisibility);
        }
        if ((dirtyFlags & 0x800001L) != 0) {
            // Passes the cached stubs, or null when no view model is set, so the top bar's
            // settings and close reach the current view model.
            this.topBar.setSettingsAction(mapsUpdateViewModelSettingsAction);
            this.topBar.setCloseAction(mapsUpdateViewModelCloseAction);
        }
        if ((dirtyFlags & 0x800004L) != 0) {
            // The top bar receives the theme object itself, not individual values, and derives its
            // own styling from it.
            this.topBar.setThemeViewModel(themeViewModel);
        }
        // Runs the top bar's pending bindings after its variables were set above, so it applies
        // the new actions and theme in this same pass.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        /**
         * The view model the action calls; it is replaced on each pass that sees bit 0x1.
         */
        private MobileMapsUpdateViewModel value;
        /**
         * Returns this so the setter can be chained where the stub is handed out.
         */
        public VoidActionImpl setViewModel(MobileMapsUpdateViewModel value) {
            this.value = value;
            return this;
        }
        /**
         * Calls onSettings on whichever view model was set last.
         */
        @Override
        public void execute() {
            this.value.onSettings();
        }
    }
    /**
     * Same shape as VoidActionImpl, but execute calls onClose on the last view model set.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private MobileMapsUpdateViewModel value;
        public VoidActionImpl1 setViewModel(MobileMapsUpdateViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onClose();
        }
    }
}

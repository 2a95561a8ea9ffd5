/*
 * Keeps the landscape map-update screen in step with two observable models: a
 * MobileMapsUpdateViewModel for progress, version, size and download state, and a
 * MobileThemeViewModel for colors and drawables. Model setters and change callbacks OR bits into
 * the shared dirtyFlags under a lock and call requestRebind. executeBindings later takes and
 * clears those bits, reads only the model values whose masks overlap them, derives visibilities
 * from them, and writes only the affected views. The constructor must end with invalidateAll so
 * that the first pass sets every view. Clicks on actionButton and icon come back through
 * onCallbackClick to start or cancel the update.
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MapUpdateBindingExtensions;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MobileMapsUpdateViewModel;
import com.fenlerix.utils.VoidAction;

/**
 * Binds the landscape map-update screen to a MobileMapsUpdateViewModel and a MobileThemeViewModel.
 * Each observed change sets a bit in dirtyFlags, and executeBindings refreshes only the views whose mask
 * overlaps the pending bits.
 */
public class MapsUpdateMobileBindingLandImpl extends MapsUpdateMobileBinding implements OnClickListener.Listener {

    /**
     * Gives the two guideline ids binding slots 17 and 18, so mapBindings can place these untagged
     * views in the 19-slot array read by the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Action objects handed to the status bar. They are created on the first bind with a non-null
     * model and afterwards only re-pointed at each new model, so the status bar keeps receiving
     * the same instances.
     */
    private VoidActionImpl onBackClickedAction;
    private VoidActionImpl1 onCloseClickedAction;
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before the constructor's invalidateAll call
     * narrows it to 0x800000.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the bindings array; its background follows the theme's core background color.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 2; visible when an action is available or the update is ready, and the loading view is
     * hidden in that case.
     */
    @NonNull
    private final ConstraintLayout footerLayout;
    /**
     * Slot 7; shown and hidden with the other download-detail views and colored with the theme's
     * map update text color.
     */
    @NonNull
    private final TextView primaryText;
    /**
     * Slot 9; shows versionText and uses the theme's version text color.
     */
    @NonNull
    private final TextView secondaryText;

    // Click listeners
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Built with source id 2 and attached to icon, so its clicks reach onCallbackClick and call
     * cancelUpdate.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    static {
        viewIdMap.put(R.id.guideline_left, 17);
        viewIdMap.put(R.id.guideline_right, 18);
    }

    public MapsUpdateMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 19 slots: tagged views
        // go by their tag index, and the guidelines go by viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    private MapsUpdateMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root, Object[] bindings) {
        // The local field count of 3 reserves the registration slots 0 to 2 that onFieldChange
        // switches on. Each array index here must match the index that mapBindings gave the view.
        super(bindingComponent, root, 3,
                (ImageView) bindings[13],
                (Guideline) bindings[17],
                (Guideline) bindings[18],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (Button) bindings[11],
                (TextView) bindings[10],
                (LoadingView) bindings[15],
                (ImageView) bindings[6],
                (ColorizableProgressBar) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[16],
                (TextView) bindings[8],
                null,
                (MenuStatusBarView) bindings[1]);

        // Clearing each tag removes the marker mapBindings used to find the view, so the views
        // carry no leftover binding tags.
        icon.setTag(null);
        titleText.setTag(null);
        statusIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        footerLayout = (ConstraintLayout) bindings[2];
        footerLayout.setTag(null);
        primaryText = (TextView) bindings[7];
        primaryText.setTag(null);
        secondaryText = (TextView) bindings[9];
        secondaryText.setTag(null);
        descriptionText.setTag(null);
        actionButton.setTag(null);
        detailText.setTag(null);
        loadingView.setTag(null);
        availableIcon.setTag(null);
        progressBar.setTag(null);
        percentText.setTag(null);
        infoText.setTag(null);
        messageText.setTag(null);
        statusBar.setTag(null);
        // Stores this binding on the root view under the data binding id, so the binding can be
        // looked up again from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Source ids 1 and 2 are the values onCallbackClick switches on: 1 starts the update and 2
        // cancels it.
        primaryClickListener = new OnClickListener(this, 1);
        secondaryClickListener = new OnClickListener(this, 2);
        // Runs last, once every field is assigned, because the full pass it schedules reads the
        // views and both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read and written only under this lock, because change callbacks can arrive
        // while executeBindings is running.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x800000 is part of every mask tested in executeBindings. Setting it alone therefore
            // refreshes every view.
            dirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 for the map model and
        // 2 for the theme, while 1 goes to the top bar handler. Returning true asks for a rebind,
        // and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMapsUpdateViewModel((MobileMapsUpdateViewModel) object, fieldId);
            case 1:
                return onChangeTopBar((SimpleStringTopBarMobileBinding) object, fieldId);
            case 2:
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object reported a change, so it sets 0x1, which appears in every
     * map-model mask and refreshes every view the model drives. Each other id maps to one bit. For
     * example, 988 sets 0x400, which matches mask 0x800401 and updates progressBar and
     * percentText. Unlisted ids return false and leave dirtyFlags unchanged.
     */
    private boolean onChangeMapsUpdateViewModel(MobileMapsUpdateViewModel viewModel, int fieldId) {
        long flag;
        if (fieldId == 0) {
            flag = 0x1L;
        } else if (fieldId == 307) {
            flag = 0x8L;
        } else if (fieldId == 983) {
            flag = 0x10L;
        } else if (fieldId == 982) {
            flag = 0x20L;
        } else if (fieldId == 149) {
            flag = 0x40L;
        } else if (fieldId == 986) {
            flag = 0x80L;
        } else if (fieldId == 900) {
            flag = 0x100L;
        } else if (fieldId == 384) {
            flag = 0x200L;
        } else if (fieldId == 988) {
            flag = 0x400L;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    private boolean onChangeTopBar(SimpleStringTopBarMobileBinding topBar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the top bar; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Theme bits run from 0x800 to 0x400000. Together with 0x4 and 0x800000 they make the 0xfff804
     * mask tested in executeBindings.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel theme, int fieldId) {
        long flag;
        if (fieldId == 0) {
            // 0x4 appears in every theme mask, so a whole-theme change refreshes every themed view
            // and also passes the theme to statusBar again.
            flag = 0x4L;
        } else if (fieldId == 856) {
            flag = 0x800L;
        } else if (fieldId == 513) {
            flag = 0x1000L;
        } else if (fieldId == 518) {
            flag = 0x2000L;
        } else if (fieldId == 519) {
            flag = 0x4000L;
        } else if (fieldId == 514) {
            flag = 0x8000L;
        } else if (fieldId == 309) {
            flag = 0x10000L;
        } else if (fieldId == 311) {
            flag = 0x20000L;
        } else if (fieldId == 523) {
            flag = 0x40000L;
        } else if (fieldId == 78) {
            flag = 0x80000L;
        } else if (fieldId == 79) {
            flag = 0x100000L;
        } else if (fieldId == 512) {
            flag = 0x200000L;
        } else if (fieldId == 487) {
            flag = 0x400000L;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by variable id to the two typed setters and returns false for any other id, so
        // the caller knows nothing was set. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (524 == variableId) {
            setMapsUpdateViewModel((MobileMapsUpdateViewModel) variable);
        } else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapsUpdateViewModel(@Nullable MobileMapsUpdateViewModel MapsUpdateViewModel) {
        // updateRegistration(0, …) moves the change listener from the previous model to the new
        // one, so slot 0 callbacks always concern the current model. Bit 0x1 then refreshes
        // everything the model drives, including re-pointing the status bar actions.
        updateRegistration(0, MapsUpdateViewModel);
        mapsUpdateViewModel = MapsUpdateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(524);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Same sequence as the map model setter, using slot 2 and bit 0x4, which every theme mask
        // contains.
        updateRegistration(2, ThemeViewModel);
        themeViewModel = ThemeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The model is read into a local once, so the null check and the call use the same
        // reference. When no model is set, the click does nothing.
        switch (sourceId) {
            case 1: {
                MobileMapsUpdateViewModel viewModel = mapsUpdateViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.startUpdate();
                }
                break;
            }
            case 2: {
                MobileMapsUpdateViewModel viewModel = mapsUpdateViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.cancelUpdate();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped at the end. Every later test uses
        // the local copy, and the marker bits added to it above 0x800000 never reach the field.
        synchronized (this) {
            // Copy the dirty flags, then clear them
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MobileMapsUpdateViewModel viewModel = mapsUpdateViewModel;
        MobileThemeViewModel themeModel = themeViewModel;
        // These defaults are kept when the model is null. The view setters below still run for any
        // mask that matches, so a null model resets those views to these values.
        int progress = 0;
        String newVersionName = null;
        boolean isUpdateReady = false;
        boolean isDownloading = false;
        String versionText = null;
        String sizeText = null;
        int updateReadyVisibility = 0;
        VoidActionImpl backClickedAction = null;
        VoidActionImpl1 closeClickedAction = null;

        boolean isSizeAvailable = false;
        boolean isButtonEnabled = false;

        boolean isActionAvailable = false;
        // 0x8007f9 is the union of every map-model mask below, so the model is not read at all
        // unless one of its bits or a full invalidation is pending.
        if ((dirtyFlags & 0x8007f9L) != 0) {
            if ((dirtyFlags & 0x800401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    progress = viewModel.getProgress();
                }
            }
            if ((dirtyFlags & 0x800041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newVersionName
                    newVersionName = viewModel.getNewVersionName();
                }
            }
            if ((dirtyFlags & 0x800011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateReady
                    isUpdateReady = viewModel.isUpdateReady();
                }
                // The local copy records which way updateReady went: 0x200000000 when ready and
                // 0x100000000 when not.
                if ((dirtyFlags & 0x800011L) != 0) {
                    if(isUpdateReady) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // For example, updateReady true gives VISIBLE for icon, progressBar and
                // percentText, and false gives GONE for all three.
                updateReadyVisibility = isUpdateReady ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x800031L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloading
                    isDownloading = viewModel.isDownloading();
                }
                // Downloading sets 0x2000000 and 0x20000000000; not downloading sets 0x1000000 and
                // 0x10000000000. The later block at mask 0x20011000000 can then re-read
                // updateReady when only the downloading field (0x20) changed and the read above
                // was skipped.
                if ((dirtyFlags & 0x800031L) != 0) {
                    if(isDownloading) {
                        dirtyFlags |= 0x2000000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionText
                    versionText = viewModel.getVersionText();
                }
            }
            if ((dirtyFlags & 0x800001L) != 0) {
                // Actions are bound only when a model exists. With a null model both locals stay
                // null, and the status bar receives null actions.
                if (viewModel != null) {
                    // reuse the cached actions, bound to the current view model
                    backClickedAction = onBackClickedAction;
                    if (backClickedAction == null) {
                        backClickedAction = new VoidActionImpl();
                        onBackClickedAction = backClickedAction;
                    }
                    backClickedAction.setViewModel(viewModel);
                    closeClickedAction = onCloseClickedAction;
                    if (closeClickedAction == null) {
                        closeClickedAction = new VoidActionImpl1();
                        onCloseClickedAction = closeClickedAction;
                    }
                    closeClickedAction.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x800081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sizeText
                    sizeText = viewModel.getSizeText();
                }

                if((dirtyFlags & 0x800081L) != 0) {
                    if(sizeText != null) dirtyFlags |= 0x800000000L; else dirtyFlags |= 0x400000000L;
                }

                // isSizeAvailable is taken before the separator is appended, because string
                // concatenation always yields a non-null result. For example, "120 MB" becomes
                // "120 MB • ".
                isSizeAvailable = sizeText != null;
                sizeText = sizeText + " • ";
            }
            if ((dirtyFlags & 0x800201L) != 0) {
                boolean isUpdateRequested = false;
                if (viewModel != null) {
                    // read viewModel.updateRequested
                    isUpdateRequested = viewModel.isUpdateRequested();
                }
                // The button stays enabled until an update is requested: updateRequested false
                // gives isButtonEnabled true.
                isButtonEnabled = !isUpdateRequested;
            }
            // The mask includes 0x8 (field 307) for actionAvailable itself and 0x10 for
            // updateReady, because the footer choice below depends on both.
            if ((dirtyFlags & 0x800019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionAvailable
                    isActionAvailable = viewModel.isActionAvailable();
                }
                if((dirtyFlags & 0x800019L) != 0) {
                    if(isActionAvailable) dirtyFlags |= 0x20000000L; else dirtyFlags |= 0x10000000L;
                }
            }
        }

        Drawable imageViewAndroidSrcIcon = null;
        @ColorInt int textViewAndroidTextColorThemeViewModelMapUpdateTextColor = 0;
        @ColorInt int textViewAndroidTextColorThemeViewModelMapUpdateVersionTextColor = 0;
        Drawable imageViewAndroidSrcThemeViewModelMapUpdateCheckOk = null;
        @ColorInt int viewAndroidBackgroundThemeViewModelCoreBackgroundColor = 0;
        Drawable buttonAndroidBackgroundThemeViewModelIcoyoteLightWhiteBoxBackgroundColor10 = null;
        Drawable progressBarBackgroundThemeViewModelIcoyoteProgressBarBackground = null;
        @ColorInt int progressBarProgressBarColorThemeViewModelAvailableMemoryProgressColor = 0;
        ColorStateList buttonAndroidTextColorThemeViewModelIcoyoteLightPrimaryTextColor = null;
        @ColorInt int progressBarBackgroundProgressBarColorThemeViewModelAvailableMemoryProgressBackgroundColor = 0;
        Drawable imageViewAndroidSrcThemeViewModelMapUpdateAvailable = null;
        @ColorInt int loadingViewLoadingColorThemeViewModelIcoyoteRed = 0;
        // 0xfff804 is the union of the theme masks. Each mask pairs one theme field bit with 0x4
        // and 0x800000. For example, field 519 sets 0x4000, which matches 0x804004 and recolors
        // titleText, secondaryText and messageText.
        if ((dirtyFlags & 0xfff804L) != 0) {
            if ((dirtyFlags & 0x800804L) != 0) {
                if (themeModel != null) {
                    viewAndroidBackgroundThemeViewModelCoreBackgroundColor = themeModel.getCoreBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x804004L) != 0) {
                if (themeModel != null) {
                    textViewAndroidTextColorThemeViewModelMapUpdateVersionTextColor = themeModel.getColor(R.color.MapUpdateVersionTextColor);
                }
            }
            if ((dirtyFlags & 0x802004L) != 0) {
                if (themeModel != null) {
                    textViewAndroidTextColorThemeViewModelMapUpdateTextColor = themeModel.getColor(R.color.MapUpdateTextColor);
                }
            }
            if ((dirtyFlags & 0x810004L) != 0) {
                if (themeModel != null) {
                    buttonAndroidBackgroundThemeViewModelIcoyoteLightWhiteBoxBackgroundColor10 = themeModel.getLightWhiteBoxBackground();
                }
            }
            if ((dirtyFlags & 0x840004L) != 0) {
                if (themeModel != null) {
                    progressBarBackgroundThemeViewModelIcoyoteProgressBarBackground = themeModel.getProgressBarBackground();
                }
            }
            if ((dirtyFlags & 0xa00004L) != 0) {
                if (themeModel != null) {
                    imageViewAndroidSrcIcon = themeModel.getSettingsButtonIcon();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                if (themeModel != null) {
                    loadingViewLoadingColorThemeViewModelIcoyoteRed = themeModel.getProgressBarColor();
                }
            }
            if ((dirtyFlags & 0x820004L) != 0) {
                if (themeModel != null) {
                    buttonAndroidTextColorThemeViewModelIcoyoteLightPrimaryTextColor = themeModel.getLightPrimaryTextColor();
                }
            }
            if ((dirtyFlags & 0x900004L) != 0) {
                if (themeModel != null) {
                    progressBarProgressBarColorThemeViewModelAvailableMemoryProgressColor = themeModel.getColor(R.color.AvailableMemoryProgressColor);
                }
            }
            if ((dirtyFlags & 0x880004L) != 0) {
                if (themeModel != null) {
                    progressBarBackgroundProgressBarColorThemeViewModelAvailableMemoryProgressBackgroundColor = themeModel.getColor(R.color.AvailableMemoryProgressBackgroundColor);
                }
            }
            if ((dirtyFlags & 0x801004L) != 0) {
                if (themeModel != null) {
                    imageViewAndroidSrcThemeViewModelMapUpdateCheckOk = themeModel.getDrawable(R.drawable.map_update_check_ok);
                }
            }
            if ((dirtyFlags & 0x808004L) != 0) {
                if (themeModel != null) {
                    imageViewAndroidSrcThemeViewModelMapUpdateAvailable = themeModel.getDrawable(R.drawable.map_update_available);
                }
            }
        }
        boolean isNotUpdateReady = false;
        // The mask matches when downloading was evaluated (marker 0x1000000 or 0x20000000000) or
        // when actionAvailable came out false (0x10000000). isNotUpdateReady is computed only on
        // the downloading branch and otherwise stays false, which does not matter because
        // updateInProgress also requires isDownloading.
        if ((dirtyFlags & 0x20011000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.updateReady
                isUpdateReady = viewModel.isUpdateReady();
            }
            if((dirtyFlags & 0x800011L) != 0) {
                if(isUpdateReady) dirtyFlags |= 0x200000000L; else dirtyFlags |= 0x100000000L;
            }

            if((dirtyFlags & 0x20000000000L) != 0) {
                isNotUpdateReady = !isUpdateReady;
            }
        }
        boolean downloadInProgress = false;
        boolean updateInProgress = false;
        int settingsButtonVisibility = 0;
        int detailTextVisibility = 0;
        int imageViewVisibility = 0;
        // Example: downloading true and updateReady false give downloadInProgress true and
        // updateInProgress true, so actionButton and the detail views show while titleText,
        // statusIcon and descriptionText hide. Downloading false and updateReady true give
        // downloadInProgress true and updateInProgress false, so the detail views show and
        // actionButton is GONE.
        if ((dirtyFlags & 0x800031L) != 0) {
            downloadInProgress = isDownloading || isUpdateReady;
            updateInProgress = isDownloading && isNotUpdateReady;

            if ((dirtyFlags & 0x800031L) != 0) {
                if(downloadInProgress) {
                    dirtyFlags |= 0x2000000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L | 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x800031L) != 0) {
                if(updateInProgress) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }

            settingsButtonVisibility = updateInProgress ? View.VISIBLE : View.GONE;
            detailTextVisibility = downloadInProgress ? View.VISIBLE : View.GONE;
            imageViewVisibility = downloadInProgress ? View.GONE : View.VISIBLE;
        }
        int loadingViewVisibility = 0;
        int footerLayoutVisibility = 0;
        // showFooter true makes footerLayout VISIBLE and hides loadingView and infoText; false
        // does the reverse. Exactly one of the footer and the loading view is visible at a time.
        if ((dirtyFlags & 0x800019L) != 0) {
            boolean showFooter = isActionAvailable || isUpdateReady;

            if((dirtyFlags & 0x800019L) != 0) {
                if(showFooter) dirtyFlags |= 0x8000000L | 0x80000000L; else dirtyFlags |= 0x4000000L | 0x40000000L;
            }

            loadingViewVisibility = showFooter ? View.GONE : View.VISIBLE;
            footerLayoutVisibility = showFooter ? View.VISIBLE : View.GONE;
        }

        // Only invalidateAll sets 0x800000, so the listeners, the progress bar's gravity and
        // rounding, and the status bar title are applied on full invalidations and not on ordinary
        // model changes.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.icon.setOnClickListener(secondaryClickListener);
            DataBindingExtensions.setOnClickListener(this.actionButton, primaryClickListener);
            this.progressBar.setGravity(Gravity.LEFT);
            this.progressBar.setRounded(true);
            this.statusBar.setTitle(statusBar.getResources().getString(R.string.settings_update_maps));
        }
        if ((dirtyFlags & 0xa00004L) != 0) {
            this.icon.setImageDrawable(imageViewAndroidSrcIcon);
        }
        if ((dirtyFlags & 0x800011L) != 0) {
            this.icon.setVisibility(updateReadyVisibility);
            this.progressBar.setVisibility(updateReadyVisibility);
            this.percentText.setVisibility(updateReadyVisibility);
        }
        if ((dirtyFlags & 0x800041L) != 0) {
            TextViewBindingAdapter.setText(titleText, newVersionName);
        }
        if ((dirtyFlags & 0x804004L) != 0) {
            this.titleText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateVersionTextColor);
            this.secondaryText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateVersionTextColor);
            this.messageText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateVersionTextColor);
        }
        if ((dirtyFlags & 0x800031L) != 0) {
            this.titleText.setVisibility(imageViewVisibility);
            this.statusIcon.setVisibility(imageViewVisibility);
            this.primaryText.setVisibility(detailTextVisibility);
            this.secondaryText.setVisibility(detailTextVisibility);
            this.descriptionText.setVisibility(imageViewVisibility);
            this.actionButton.setVisibility(settingsButtonVisibility);
            this.detailText.setVisibility(detailTextVisibility);
            this.availableIcon.setVisibility(detailTextVisibility);
        }
        if ((dirtyFlags & 0x801004L) != 0) {
            this.statusIcon.setImageDrawable(imageViewAndroidSrcThemeViewModelMapUpdateCheckOk);
        }
        if ((dirtyFlags & 0x800804L) != 0) {
            // Builds a new ColorDrawable from the theme color each time this mask matches.
            this.rootLayout.setBackground(new ColorDrawable(viewAndroidBackgroundThemeViewModelCoreBackgroundColor));
        }
        if ((dirtyFlags & 0x800019L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
            this.loadingView.setVisibility(loadingViewVisibility);
            this.infoText.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x802004L) != 0) {
            this.primaryText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateTextColor);
            this.descriptionText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateTextColor);
            this.detailText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateTextColor);
            this.percentText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateTextColor);
            this.infoText.setTextColor(textViewAndroidTextColorThemeViewModelMapUpdateTextColor);
        }
        if ((dirtyFlags & 0x800101L) != 0) {
            TextViewBindingAdapter.setText(secondaryText, versionText);
        }
        if ((dirtyFlags & 0x810004L) != 0) {
            this.actionButton.setBackground(buttonAndroidBackgroundThemeViewModelIcoyoteLightWhiteBoxBackgroundColor10);
        }
        if ((dirtyFlags & 0x800201L) != 0) {
            this.actionButton.setEnabled(isButtonEnabled);
        }
        if ((dirtyFlags & 0x820004L) != 0) {
            this.actionButton.setTextColor(buttonAndroidTextColorThemeViewModelIcoyoteLightPrimaryTextColor);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            this.loadingView.setLoadingColor(loadingViewLoadingColorThemeViewModelIcoyoteRed);
        }
        if ((dirtyFlags & 0x808004L) != 0) {
            this.availableIcon.setImageDrawable(imageViewAndroidSrcThemeViewModelMapUpdateAvailable);
        }
        if ((dirtyFlags & 0x840004L) != 0) {
            this.progressBar.setBackground(progressBarBackgroundThemeViewModelIcoyoteProgressBarBackground);
        }
        if ((dirtyFlags & 0x800401L) != 0) {
            // The same progress value drives both the bar and the percentage text, which
            // MapUpdateBindingExtensions formats.
            this.progressBar.setProgress(progress);
            MapUpdateBindingExtensions.setDownloadProgress(this.percentText, progress);
        }
        if ((dirtyFlags & 0x880004L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBarBackgroundProgressBarColorThemeViewModelAvailableMemoryProgressBackgroundColor);
        }
        if ((dirtyFlags & 0x900004L) != 0) {
            this.progressBar.setProgressBarColor(progressBarProgressBarColorThemeViewModelAvailableMemoryProgressColor);
        }

        if ((dirtyFlags & 0x800081L) != 0) {
            TextViewBindingAdapter.setText(messageText, sizeText);
            // INVISIBLE instead of GONE keeps messageText's space in the layout when no size is
            // known.
            this.messageText.setVisibility(isSizeAvailable ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x800001L) != 0) {
            // The back action calls onSettings and the close action calls onClose on the model
            // most recently bound.
            this.statusBar.setOnBackClicked(backClickedAction);
            this.statusBar.setOnCloseClicked(closeClickedAction);
        }
        if ((dirtyFlags & 0x800004L) != 0) {
            // Passes the whole theme object, null included, whenever the theme is replaced or the
            // binding is fully invalidated.
            this.statusBar.setTheme(themeModel);
        }
    }
    /**
     * Forwards to onSettings on the model last given to setViewModel. executeBindings hands an instance out
     * only after setting a non-null model. setViewModel returns this so it can be chained.
     */
    public static class VoidActionImpl implements VoidAction {
        private MobileMapsUpdateViewModel viewModel;

        public VoidActionImpl setViewModel(MobileMapsUpdateViewModel value) {
            this.viewModel = value;
            return this;
        }

        @Override
        public void execute() {
            this.viewModel.onSettings();
        }
    }
    /**
     * Follows the same pattern as VoidActionImpl but forwards to onClose. executeBindings gives it
     * to statusBar as the close action.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private MobileMapsUpdateViewModel viewModel;

        public VoidActionImpl1 setViewModel(MobileMapsUpdateViewModel value) {
            this.viewModel = value;
            return this;
        }

        @Override
        public void execute() {
            this.viewModel.onClose();
        }
    }
}

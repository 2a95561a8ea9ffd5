package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a LowBatteryViewModel and a ThemeViewModel to four views. Each change raises a bit in
 * mDirtyFlags, and executeBindings then updates only the views whose mask matches a raised bit.
 * The bits are: 0x1 battery variable, 0x2 theme variable, 0x4 and 0x8 battery fields 98 and 97,
 * 0x10 theme background, 0x20 theme icon, 0x40 full invalidation, 0x80 percentage needed for the
 * bar.
 */
public class LowBatteryViewBindingImpl extends LowBatteryViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView percentageTxtView;
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar batteryProgressBar;
    @NonNull
    private final android.widget.ImageView iconImgView;

    /**
     * Starts with every bit set, but the constructor replaces it with 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LowBatteryViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the indices 0 to 3 that the private constructor reads from
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LowBatteryViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize components
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentageTxtView = (android.widget.TextView) bindings[1];
        this.percentageTxtView.setTag(null);
        // Barre de progression.
        this.batteryProgressBar = (com.fenlerix.android.view.ColorizableProgressBar) bindings[2];
        this.batteryProgressBar.setTag(null);
        this.iconImgView = (android.widget.ImageView) bindings[3];
        this.iconImgView.setTag(null);
        setRootTag(root);
        // Invalide toutes les propriétés, ce qui déclenche l'affichage des informations et la mise à jour du colorisage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Every mask in executeBindings includes 0x40, so this
            // bit alone refreshes every view and earlier bits are not needed.
            mDirtyFlags = 0x40L;
        }

        // Déclenche le databinding.
        requestRebind();
    }

    // Indique s'il reste des liaisons en attente.
    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending, including one raised after executeBindings has cleared
        // the flags.
        synchronized(this) {
            // Si un flag est levé, il y a un binding en attente.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Sinon, il n'y a pas de binding en attente.
        return false;
    }

    // Appelé lors du binding d'une variable liée à la vue.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 379 and 810 are ignored and reported by returning false.
        if (379 == variableId) {
            // Variable batteryViewModel (LowBatteryViewModel).
            setBatteryViewModel((com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel) variable);
        }
        else if (810 == variableId) {
            // Variable themeViewModel (ThemeViewModel).
            setThemeViewModel((com.fenlerix.android.jump.activity.utils.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Définit la variable LowBatteryViewModel liée à la vue.
    @Override
    public final void setBatteryViewModel(@Nullable com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel batteryViewModel) {
        // Met à jour le statut du binding sur la clé de la variable.
        updateRegistration(0, batteryViewModel);
        // Stocke la nouvelle variable.
        this.mBatteryViewModel = batteryViewModel;
        // Shares the lock with executeBindings, so this bit cannot be lost between that method's
        // read and its reset.
        synchronized(this) {
            // Lève le flag de la variable.
            mDirtyFlags |= 0x1L;
        }
        // Notifie le changement de la variable.
        notifyPropertyChanged(379);
        // Déclenche les liaisons nécessaires.
        super.requestRebind();
    }

    // Définit la variable ThemeViewModel liée à la vue.
    @Override
    public final void setThemeViewModel(@Nullable com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel) {
        // Met à jour le statut du binding sur la clé de la variable.
        updateRegistration(1, themeViewModel);
        // Stocke la nouvelle variable.
        this.mThemeViewModel = themeViewModel;
        synchronized(this) {
            // Lève le flag de la variable.
            mDirtyFlags |= 0x2L;
        }
        // Notifie le changement de la variable.
        notifyPropertyChanged(810);
        // Déclenche les liaisons nécessaires.
        super.requestRebind();
    }

    // Gère les flags quand des propriétés ont changé.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids must match the first argument of updateRegistration: 0 for the battery
        // model, 1 for the theme model.
        switch (localFieldId) {
            case 0:
                return onChangeBatteryViewModel(fieldId);
            case 1:
                return onChangeThemeViewModel(fieldId);
        }

        // Returning false means no bit was raised, so this change triggers no rebind.
        return false;
    }

    // Déclenché quand LowBatteryViewModel ou une de ses propriétés est mise à jour.
    private boolean onChangeBatteryViewModel(int localFieldId) {
        boolean condition = true;
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else if (localFieldId == 98) {
            // Bit 0x4 is in masks 0x45 and 0x4d, so field 98 refreshes both the text and the bar.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        }
        else if (localFieldId == 97) {
            // Bit 0x8 is only in mask 0x4d, so field 97 refreshes the bar but leaves the text
            // unchanged.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        }
        // L'évènement n'est pas concerné.
        else {
            condition = false;
        }
        return condition;
    }

    // Déclenché quand ThemeViewModel ou une de ses propriétés est mise à jour.
    private boolean onChangeThemeViewModel(int localFieldId) {
        boolean condition = true;
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        }
        // L'évènement concerne l'icône.
        else if (localFieldId == 377) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        }
        // L'évènement concerne le fond.
        else if (localFieldId == 376) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        }
        // L'évènement n'est pas concerné.
        else {
            condition = false;
        }
        return condition;
    }

    // Applique aux vues les valeurs des variables modifiées.
    @Override
    protected void executeBindings() {
        // Récupère puis remet à zéro les flags en attente.
        long dirtyFlags;
        // Copies and clears the flags under one lock, so changes that arrive afterwards raise
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel batteryViewModel = mBatteryViewModel;
        com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = mThemeViewModel;
        // initialize components
        android.graphics.drawable.Drawable themeViewModelLowBatteryBackground = null;
        android.graphics.drawable.Drawable themeViewModelLowBatteryIcon = null;
        boolean batteryViewModelBooleanCharging = false;
        java.lang.String javaLangStringPercentage = null;
        int batteryViewModelIntPercentage = 0;
        int batteryViewModelIntPercentage1 = 0;

        // Si batteryViewModel ou une de ses propriétés a été mise à jour.
        if ((dirtyFlags & 0x4dL) != 0) {

            // With no battery model, charging stays false, the text shows "0%" and the bar falls
            // back to 0.
            if (batteryViewModel != null) {
                // Si la recharge est en cours.
                batteryViewModelBooleanCharging = batteryViewModel.isCharging();
            }

            if ((dirtyFlags & 0x4dL) != 0) {

                // Si la recharge est en cours.
                if(batteryViewModelBooleanCharging) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    // Le pourcentage devra être relu pour la barre de progression.
                    dirtyFlags |= 0x80L;
                }
            }

            // Mask 0x45 leaves out 0x8, so field 97 on its own never rebuilds the text.
            if ((dirtyFlags & 0x45L) != 0) {

                if (batteryViewModel != null) {
                    // Récupère le pourcentage de batterie.
                    batteryViewModelIntPercentage1 = batteryViewModel.getPercentage();
                }
                // Créé une chaine avec le pourcentage de batterie.
                javaLangStringPercentage = java.lang.Integer.toString(batteryViewModelIntPercentage1) + "%";
            }
            // javaLangStringPercentage = Pourcentage de batterie suivi du signe '%'.
        }

        // Si themeViewModel ou une de ses propriétés a été mise à jour.
        if ((dirtyFlags & 0x72L) != 0) {
            // Si le fond a été mis à jour, on récupère themeViewModelLowBatteryBackground.
            if ((dirtyFlags & 0x52L) != 0) {
                // With no theme model the drawable stays null and the background is cleared.
                if (themeViewModel != null) {
                    themeViewModelLowBatteryBackground = themeViewModel.getLowBatteryBackgroundDrawable();
                }
            }

            // Si l'icône a été mise à jour, on récupère themeViewModelLowBatteryIcon.
            if ((dirtyFlags & 0x62L) != 0) {
                if (themeViewModel != null) {
                    themeViewModelLowBatteryIcon = themeViewModel.getLowBatteryIconDrawable();
                }
            }
        }

        // propriété batteryViewModelIntPercentage est initialisé à 0.
        if ((dirtyFlags & 0x80L) != 0) {
            // Si batteryViewModel a une valeur, on récupère le pourcentage.
            if (batteryViewModel != null) {
                // Reached only when not charging, because bit 0x80 is raised only in that branch.
                batteryViewModelIntPercentage = batteryViewModel.getPercentage();
            }
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            // While charging, the bar is forced to 100 but the text still shows the real value. At
            // 42 while charging, the view shows "42%" with a full bar; when not charging, "42%"
            // with the bar at 42.
            if (batteryViewModelBooleanCharging) {
                // Si l'utilisateur est en train de charger, on définit la barre de progression à 100%.
                batteryViewModelIntPercentage = 0x64;
            }
        }

        // En fonction du thème, on modifie la colorisation des différentes propriétés graphiques de la vue.
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, themeViewModelLowBatteryBackground);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Affiche le pourcentage.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentageTxtView, javaLangStringPercentage);
        }
        // Couleurs fixes, appliquées uniquement lors d'une invalidation complète.
        if ((dirtyFlags & 0x40L) != 0) {
            // Opaque white for the text and the progress, and 0 for a fully transparent background
            // track. Only bit 0x40 reaches this, so these colours are set once per full
            // invalidation.
            this.percentageTxtView.setTextColor(0xffffffff);
            this.batteryProgressBar.setBackgroundProgressBarColor(0);
            this.batteryProgressBar.setProgressBarColor(0xffffffff);
        }

        if ((dirtyFlags & 0x4dL) != 0) {

            // Modifie le pourcentage sur la barre de progression.
            this.batteryProgressBar.setProgress(batteryViewModelIntPercentage);
        }

        // The icon drawable is set as the ImageView background, not as its image source.
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconImgView, themeViewModelLowBatteryIcon);
        }

    }
}

package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a LowBatteryViewModel and a ThemeViewModel to four views. Changes raise bits in
 * mDirtyFlags: 0x1 and 0x2 for the two variables, 0x4 and 0x8 for battery fields 98 and 97, 0x10
 * and 0x20 for the theme background and icon, 0x40 for full invalidation, and 0x80 when the bar
 * must read the percentage.
 */
public class LowBatteryViewBindingLandImpl extends LowBatteryViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView percentTextView;
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar batteryLevelProgressBar;
    @NonNull
    private final android.widget.ImageView userProfileDrawable;

    /**
     * All bits are set here, but invalidateAll in the constructor replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public LowBatteryViewBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the indices 0 to 3 read from bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LowBatteryViewBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize components
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentTextView = (android.widget.TextView) bindings[1];
        this.percentTextView.setTag(null);
        this.batteryLevelProgressBar = (com.fenlerix.android.view.ColorizableProgressBar) bindings[2];
        this.batteryLevelProgressBar.setTag(null);
        this.userProfileDrawable = (android.widget.ImageView) bindings[3];
        this.userProfileDrawable.setTag(null);
        setRootTag(root);
        // Invalide toutes les propriétés, ce qui déclenche l'affichage des informations et la mise à jour du colorisage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 is enough, because that bit belongs to every mask in executeBindings
            // and so refreshes every view.
            mDirtyFlags = 0x40L;
        }

        // Déclenche le databinding.
        requestRebind();
    }

    // Indique s'il reste des liaisons en attente.
    @Override
    public boolean hasPendingBindings() {
        // Bits raised after executeBindings has cleared the flags also count as pending.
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
        // Any other id is ignored and reported by returning false.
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
        // Uses the same lock as executeBindings, so this bit cannot be lost between that method's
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
        // Case 0 is the battery model and case 1 the theme model. These must match the index
        // passed to updateRegistration in each setter.
        switch (localFieldId) {
            case 0:
                return onChangeBatteryViewModel(fieldId);
            case 1:
                return onChangeThemeViewModel(fieldId);
        }

        // An unknown source raises nothing and asks for no rebind.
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
            // Field 98 reaches masks 0x45 and 0x4d, so both the text and the bar are refreshed.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        }
        else if (localFieldId == 97) {
            synchronized(this) {
                // Field 97 reaches only mask 0x4d, so the bar is refreshed and the text is left as
                // it was.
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
        // Copies and clears the flags together, so any bit raised later waits for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel batteryViewModel = this.mBatteryViewModel;

        com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = this.mThemeViewModel;

        // initialize variables.
        android.graphics.drawable.Drawable themeViewModelLowBatteryBackground = null;
        android.graphics.drawable.Drawable themeViewModelLowBatteryIcon = null;
        boolean batteryViewModelBooleanCharging = false;
        java.lang.String javaLangStringPercent = null;
        int batteryViewModelIntPercentage1 = 0;
        int batteryViewModelIntPercentage = 0;

        // Si batteryViewModel ou une de ses propriétés a été mise à jour.
        if ((dirtyFlags & 0x4dL) != 0) {

            // With no battery model, charging is false, the text shows "0%" and the bar shows 0.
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

            // Bit 0x8 is absent from 0x45, so field 97 alone does not rebuild the text.
            if ((dirtyFlags & 0x45L) != 0) {

                if (batteryViewModel != null) {
                    // Récupère le pourcentage de batterie.
                    batteryViewModelIntPercentage1 = batteryViewModel.getPercentage();
                }
                // Créé une chaine avec le pourcentage de batterie.
                javaLangStringPercent = java.lang.Integer.toString(batteryViewModelIntPercentage1) + "%";
            }
            // javaLangStringPercent = Pourcentage de batterie suivi du signe '%'.
        }

        // Si themeViewModel ou une de ses propriétés a été mise à jour.
        if ((dirtyFlags & 0x72L) != 0) {
            // Si le fond a été mis à jour, on récupère themeViewModelLowBatteryBackground.
            if ((dirtyFlags & 0x52L) != 0) {
                // A missing theme model leaves the drawable null, which clears the background.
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
                // Read only when not charging, the one case where bit 0x80 is raised.
                batteryViewModelIntPercentage = batteryViewModel.getPercentage();
            }
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            // Charging pins the bar at 100 while the text keeps the real value. At 42 while
            // charging, the view shows "42%" with a full bar; otherwise "42%" with the bar at 42.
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
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentTextView, javaLangStringPercent);
        }
        // Couleurs fixes, appliquées uniquement lors d'une invalidation complète.
        if ((dirtyFlags & 0x40L) != 0) {
            // Opaque white for the text and progress, and a transparent track (0). These colours
            // are applied only on a full invalidation, through bit 0x40.
            this.percentTextView.setTextColor(0xffffffff);
            this.batteryLevelProgressBar.setBackgroundProgressBarColor(0);
            this.batteryLevelProgressBar.setProgressBarColor(0xffffffff);
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            // Modifie le pourcentage sur la barre de progression.
            this.batteryLevelProgressBar.setProgress(batteryViewModelIntPercentage);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // The icon is applied as the ImageView background, not as its image source.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.userProfileDrawable, themeViewModelLowBatteryIcon);
        }

    }
}

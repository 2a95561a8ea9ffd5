/*
 * Hands out instruction icons that render lazily and re-render after a theme change. Each icon is
 * a DelayedGuidanceIconDrawable whose supplier asks the display helper for a bitmap drawable. The
 * generator keeps a weak set of all handed-out icons. On any theme property change it drops each
 * icon's rendered delegate, so the icon draws again with the new theme the next time it is used.
 */
package com.fenlerix.navigation.services.icons;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;
import com.fenlerix.navigation.utils.GuidanceIconGenerator;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DefaultGuidanceIconGenerator implements GuidanceIconGenerator {

    private GuidanceIconDisplayHelper displayHelper;
    /**
     * Backed by a WeakHashMap, so icons no longer referenced elsewhere leave the set without being
     * removed explicitly.
     */
    private Set<DelayedGuidanceIconDrawable> allIconDrawables = Collections.newSetFromMap(new WeakHashMap<>());

    public DefaultGuidanceIconGenerator(GuidanceIconDisplayHelper displayHelper, ThemeViewModel themeViewModel) {
        this.displayHelper = displayHelper;

        // invalidate all icons on theme change
        themeViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Runs for every property change, whatever the property id, so any theme change
                // refreshes all live icons.
                for (DelayedGuidanceIconDrawable iconDrawable : allIconDrawables) {
                    iconDrawable.invalidateDelegate();
                }
            }
        });
    }

    @Override
    public Drawable getIcon(GuidanceInstructionIconDescriptorModel descriptor) {
        // the real icon is rendered lazily by the display helper
        DelayedGuidanceIconDrawable iconDrawable = new DelayedGuidanceIconDrawable(() -> displayHelper.toBitmapDrawable(descriptor));
        // Held weakly, so every drawable still in use is refreshed on theme change.
        allIconDrawables.add(iconDrawable);
        return iconDrawable;
    }

}

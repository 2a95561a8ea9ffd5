package com.fenlerix.navigation.services.icons;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;
import com.fenlerix.navigation.utils.GuidanceIconGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out lazily rendered icons and makes them re-render when the theme changes.
 */
public class DefaultGuidanceIconGenerator implements GuidanceIconGenerator {

    private GuidanceIconDisplayHelper displayHelper;
    private Map<GuidanceInstructionIconDescriptorModel, DelayedGuidanceIconDrawable> iconDrawables = new HashMap<>();

    public DefaultGuidanceIconGenerator(GuidanceIconDisplayHelper displayHelper, ThemeViewModel themeViewModel) {
        this.displayHelper = displayHelper;

        // invalidate all icons on theme change
        themeViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Dropping each delegate makes the next draw render again with the new theme's
                // bitmaps.
                for (DelayedGuidanceIconDrawable iconDrawable : iconDrawables.values()) {
                    iconDrawable.invalidateDelegate();
                }
            }
        });
    }

    @Override
    public Drawable getIcon(GuidanceInstructionIconDescriptorModel descriptor) {
        // the real icon is rendered lazily by the display helper
        DelayedGuidanceIconDrawable iconDrawable = new DelayedGuidanceIconDrawable(() -> displayHelper.toBitmapDrawable(descriptor));
        // Keyed by descriptor, so a later request for an equal descriptor replaces the entry, and
        // only the newest drawable for it is refreshed on theme change.
        iconDrawables.put(descriptor, iconDrawable);
        return iconDrawable;
    }

}

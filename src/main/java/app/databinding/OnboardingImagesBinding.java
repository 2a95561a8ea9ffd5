/*
 * Abstract data-binding base for a two-image onboarding layout. It keeps both image views and
 * protected slots for a label, two Command items and a theme, which concrete subclasses fill
 * through the four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import asset.copy.Command;
import alert.MapThemeResources;

public abstract class OnboardingImagesBinding extends ViewDataBinding {
    protected String label;
    protected Command primaryItem;
    protected Command secondaryItem;
    protected MapThemeResources themeResources;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    protected OnboardingImagesBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        // The 1 tells ViewDataBinding to reserve one observable local field.
        super(obj, view, 1);
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
    }

    public abstract void setStateModel(MapThemeResources theme);

    public abstract void setLabel(String str);

    public abstract void setPrimaryItem(Command command);

    public abstract void setSecondaryItem(Command command);
}

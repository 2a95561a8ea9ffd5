/*
 * Abstract binding for a panel in a ConstraintLayout with a track, an indicator, and an icon and
 * label on each side. It also holds a VolumeMenuViewModel, a MapThemeResources model and a float
 * progress. Subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;

public abstract class ProgressPanelBinding extends ViewDataBinding {

    @NonNull
    public final View track;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final View indicator;
    @NonNull
    public final ConstraintLayout container;

    protected VolumeMenuViewModel volumeViewModel;
    protected MapThemeResources styleProvider;
    /**
     * A primitive float, so it starts at 0 and its setter cannot receive null.
     */
    protected float progress;

    protected ProgressPanelBinding(Object bindingComponent, View root, View back, ImageView leftIcon, TextView leftLabel, ImageView rightIcon, TextView rightLabel, View indicator, ConstraintLayout container) {
        // Two observation slots; the primitive progress cannot be registered, so only the two
        // object variables can use them.
        super(bindingComponent, root, 2);

        // The constructor parameter back is stored as track.
        this.track = back;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.indicator = indicator;
        this.container = container;

        return;
    }

    public abstract void setProgress(float f);

    public abstract void setVolumeViewModel(@Nullable VolumeMenuViewModel volumeMenuViewModel);

    public abstract void setStyleProvider(@Nullable MapThemeResources accountStatusModel);
}

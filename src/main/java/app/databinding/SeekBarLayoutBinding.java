/*
 * Exposes a frame layout and a seek bar from a slider layout, next to three protected model slots
 * that concrete subclasses fill through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.settings.DurationSliderViewModel;
import app.settings.TitledActionViewModel;

public abstract class SeekBarLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final SeekBar seekBar;
    protected TitledActionViewModel firstModel;
    protected DurationSliderViewModel secondModel;
    protected MapThemeResources thirdModel;

    protected SeekBarLayoutBinding(Object obj, View view, FrameLayout frameLayout2, SeekBar seekBar2) {
        // Three observable local fields are declared to the superclass, matching the three model
        // slots a subclass may register for change tracking.
        super(obj, view, 3);
        this.frameLayout = frameLayout2;
        this.seekBar = seekBar2;
    }

    public abstract void setSecondModel(DurationSliderViewModel durationSliderViewModel);

    public abstract void setFirstModel(TitledActionViewModel titledActionViewModel);

    public abstract void setThirdModel(MapThemeResources mapThemeResources);
}

/*
 * Holds a millisecond duration kept between 0 and 5000 that steps by 100 and is shown in seconds.
 */
package app.settings;

import androidx.databinding.BaseObservable;

import asset.copy.Consumer;

public class DurationSliderViewModel extends BaseObservable {
    private int maxValue = 5000;
    private int minValue = 0;
    private Consumer<Integer> listener;
    private int stepSize = 100;
    private int value;

    /**
     * Values above 5000 are stored as 5000, so 6000 becomes 5000; construction does not call the
     * listener.
     */
    public DurationSliderViewModel(int value, Consumer<Integer> listener) {
        boolean withinMax = true;
        if (value > 5000) {
            withinMax = false;
        }
        this.value = withinMax ? value : 5000;
        this.listener = listener;
    }

    /**
     * Clamps into the range: incrementing from 4950 gives 5050, which is stored as 5000. Bindings
     * and the listener are notified even when the stored value did not change.
     */
    public void setValue(int value) {
        this.value = value;
        if (value > this.maxValue) {
            this.value = this.maxValue;
        } else if (value < this.minValue) {
            this.value = this.minValue;
        }
        notifyPropertyChanged(680);
        notifyPropertyChanged(684);
        if (this.listener != null) {
            this.listener.execute(this.value);
        }
    }

    public int getValue() {
        return this.value;
    }

    public String getFormattedValue() {
        // 1500 formats as "1.5s", using the default locale's decimal separator.
        return String.format("%.1fs", Float.valueOf(((float) this.value) / 1000.0f));
    }

    public void decrement() {
        setValue(this.value - this.stepSize);
    }

    public void increment() {
        setValue(this.value + this.stepSize);
    }
}

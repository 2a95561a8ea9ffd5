package app.ui.bindings;

import androidx.databinding.BaseObservable;

import y2.Gauge;
import y2.Indicator;
import y2.Range;

import z2.GaugeContract;

public final class PropertyBindingModel extends BaseObservable implements GaugeContract.ViewModel {
    private Gauge gauge;
    private Range range;
    private Indicator indicator;

    public PropertyBindingModel() {
    }

    /**
     * A null gauge is stored too, and both gauge getters then return 0.
     */
    @Override
    public final void setGauge(Gauge gauge) {
        this.gauge = gauge;
        this.notifyPropertyChanged(581);
        this.notifyPropertyChanged(525);
    }

    @Override
    public final void setIndicator(Indicator indicator) {
        // a null indicator is ignored
        if (indicator instanceof Indicator) {
            this.indicator = indicator;
            this.notifyPropertyChanged(720);
        }

    }

    @Override
    public final void setRange(Range range) {
        this.range = range;
        this.notifyPropertyChanged(711);
        this.notifyPropertyChanged(712);
    }

    /**
     * Returns 0 until a gauge is set.
     */
    public final float getGaugeMin() {
        Gauge current = this.gauge;
        float value = current != null ? current.getMin() : 0.0F;
        return value;
    }

    public final float getGaugeMax() {
        Gauge current = this.gauge;
        float value = current != null ? current.getMax() : 0.0F;
        return value;
    }

    /**
     * Returns 0 until a range is set, like the other range getter.
     */
    public final int getRangeMin() {
        Range current = this.range;
        int value = current != null ? current.getMin() : 0;
        return value;
    }

    public final int getRangeMax() {
        Range current = this.range;
        int value = current != null ? current.getMax() : 0;
        return value;
    }

    /**
     * Falls back to -1 rather than 0 when no indicator has been set.
     */
    public final int getIndicatorValue() {
        Indicator current = this.indicator;
        int value = current != null ? current.getValue() : -1;
        return value;
    }
}

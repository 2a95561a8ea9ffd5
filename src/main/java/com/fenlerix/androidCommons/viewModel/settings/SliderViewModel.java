/*
 * Holds an integer slider value clamped to the range 0 to 5000 and moved in steps of 100, shows it
 * as seconds, and reports each change through an optional callback.
 */
package com.fenlerix.androidCommons.viewModel.settings;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.utils.Action;

import tools.netsense.com.offlineMaps.BR;

public class SliderViewModel extends BaseObservable {

    public final String tag = "SliderViewModel";

    private int step = 100;
    private int value;
    private int max = 5000;
    private int min = 0;

    private Action<Integer> onChange;

    public SliderViewModel(int value, Action<Integer> onChange) {
        // Only values above max are capped here; a value below min is kept until the next
        // setValue.
        this.value = value > max ? max : value;
        this.onChange = onChange;
    }

    public final void decrement(){
        setValue(value - step);
    }

    public final void increment(){
        setValue(value + step);
    }

    @Bindable
    public final String getLabel() {
        // Reads the value as milliseconds, so 2500 shows as "2.5s"; the decimal separator follows
        // the default locale.
        return String.format("%.1fs", value/1000f);
    }

    @Bindable
    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;

        // Clamps before notifying, so 4950 plus one step becomes 5000 and the callback receives
        // 5000.
        if (this.value > max){
            this.value = max;
        }else if(this.value < min){
            this.value = min;
        }

        notifyPropertyChanged(BR.label);
        notifyPropertyChanged(BR.value);

        if(onChange != null){
            onChange.execute(this.value);
        }
    }
}

package z2;

import y2.Gauge;
import y2.Indicator;
import y2.Range;

/**
 * What an animation gauge is given: its scale, its frame range and its indicator.
 */
public interface GaugeContract {
    interface ViewModel {
        void setGauge(Gauge gauge);

        void setIndicator(Indicator indicator);

        void setRange(Range range);
    }
}

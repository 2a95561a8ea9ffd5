package y2;

/**
 * The scale of an animation gauge (PropertyBindingModel reads its bounds).
 */
public interface Gauge {
    float getMin();

    float getMax();
}

package y2;

/**
 * A frame range of an animation (PropertyBindingModel reads its bounds).
 */
public interface Range {
    int getMin();

    int getMax();
}

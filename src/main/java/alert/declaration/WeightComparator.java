/*
 * Orders DrasaTroAdapter objects by weight, largest first, by swapping the arguments of
 * Float.compare: for weights 0.2 and 0.9 the result is 1, so 0.9 sorts first.
 */
package alert.declaration;

import java.util.Comparator;

public final class WeightComparator implements Comparator {
    public static final WeightComparator INSTANCE = new WeightComparator();
    private WeightComparator(){}

    @Override
    public final int compare(Object lhs, Object rhs) {
        DrasaTroAdapter leftAlert = (DrasaTroAdapter)lhs;
        DrasaTroAdapter rightAlert = (DrasaTroAdapter)rhs;
        return Float.compare(rightAlert.getWeight(), leftAlert.getWeight());
    }
}

/*
 * Computes an int from two typed lists and an int argument.
 */
package callbacks;

import java.util.List;

public interface Matcher2<T, U> {
    int match(List<T> list, List<U> list2, int i);
}

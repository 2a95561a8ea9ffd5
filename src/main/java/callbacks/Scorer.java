/*
 * Reduces a list of T elements to one int score.
 */
package callbacks;

import java.util.List;

public interface Scorer<T> {
    int score(List<T> list);
}

/*
 * Callback that receives items one at a time through onItem, plus a completion signal.
 */
package soltetia;

public interface ItemCallback<T> {
    void onComplete();
    void onItem(T item);
}

package callbacks;

import io.reactivex.functions.Consumer;

/**
 * A callback that receives each emitted item; it is an Rx Consumer, so it can be handed to
 * subscribe(...) directly.
 */
public interface ContentCallback<T> extends Consumer<T> {
}

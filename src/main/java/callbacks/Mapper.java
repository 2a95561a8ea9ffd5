package callbacks;

import io.reactivex.functions.Function;

/**
 * Maps one item to another; it is an Rx Function, so it can be handed to map(...) and its kin.
 */
public interface Mapper<T, R> extends Function<T, R> {
}

package base;

/**
 * Common supertype of the function types functions.Function0 to Function12; R is the type of the
 * result of invoke.
 */
public interface FunctionType<R> {
}

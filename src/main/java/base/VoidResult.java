package base;

/**
 * The result of a function that has no result to give: a single value, {@link #INSTANCE}.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "VoidResult";
    }
}

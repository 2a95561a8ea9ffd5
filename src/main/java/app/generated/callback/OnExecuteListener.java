package app.generated.callback;

/**
 * Data binding's callback for a bound Command (a swipe action, a deferred step): running it reaches
 * the binding with the number it gave this callback.
 */
public final class OnExecuteListener implements asset.copy.Command {
    final ExecuteCallback mListener;
    final int mSourceId;

    public OnExecuteListener(ExecuteCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void execute() {
        mListener._internalCallbackOnExecute(mSourceId);
    }

    public interface ExecuteCallback {
        void _internalCallbackOnExecute(int sourceId);
    }
}

package app.generated.callback;

/**
 * Data binding's click callback for a bound item: a click reaches the binding with the number it
 * gave this callback.
 */
public final class OnItemClickedListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public OnItemClickedListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnItemClicked(mSourceId);
    }

    public interface ClickCallback {
        void _internalCallbackOnItemClicked(int sourceId);
    }
}

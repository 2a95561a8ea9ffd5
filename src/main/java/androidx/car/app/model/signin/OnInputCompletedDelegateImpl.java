/*
 * Holds a listener binder for the input sign-in flow whose field is fixed at null; the only
 * constructor is private. The nested stub turns incoming binder calls into calls on an
 * InputSignInMethod listener.
 */
package androidx.car.app.model.signin;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.annotations.ExperimentalCarApi;
import androidx.car.app.utils.RemoteUtils;

/**
 * The implementation of the {@link OnInputCompletedDelegate}.
 */
@RestrictTo
@ExperimentalCarApi
public class OnInputCompletedDelegateImpl implements OnInputCompletedDelegate {
    /**
     * Always null.
     */
    @Keep
    @Nullable
    private final IOnInputCompletedListener mListener = null;

    private OnInputCompletedDelegateImpl() {
    }

    @Keep
    private static class OnInputCompletedStub extends IOnInputCompletedListener.Stub {
        private final InputSignInMethod.OnInputCompletedListener mListener;

        /**
         * The wrapped listener receives only the entered string; the host's done callback goes to
         * RemoteUtils.
         */
        OnInputCompletedStub(InputSignInMethod.OnInputCompletedListener listener) {
            mListener = listener;
        }

        @Override
        public void onInputCompleted(String value, IOnDoneCallback callback) {
            // The listener call is passed as a lambda to RemoteUtils together with the host
            // callback and the name "onInputCompleted"; the lambda returns null since the listener
            // gives no result.
            RemoteUtils.dispatchCallbackFromHost(callback, "onInputCompleted",
                    () -> {
                        mListener.onInputCompleted(value);
                        return null;
                    });
        }
    }
}

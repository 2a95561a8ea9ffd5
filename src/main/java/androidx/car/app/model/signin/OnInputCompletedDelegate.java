package androidx.car.app.model.signin;

import androidx.car.app.annotations.ExperimentalCarApi;
import androidx.car.app.annotations.RequiresCarApi;

/**
 * A delegate used to receive values provided by the user for a input sign-in request.
 */
@RequiresCarApi(2)
@ExperimentalCarApi
public interface OnInputCompletedDelegate {
}

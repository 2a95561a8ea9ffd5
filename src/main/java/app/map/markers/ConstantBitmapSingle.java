/*
 * A Single that emits one fixed bitmap synchronously to each subscriber; renderSnapshot uses it as
 * the error fallback.
 */
package app.map.markers;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

final class ConstantBitmapSingle extends Single<Bitmap> {
    final Bitmap bitmap;

    ConstantBitmapSingle(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Bitmap> observer) {
        // The subscriber gets an already-disposed handle because nothing is left to cancel before
        // onSuccess.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(bitmap);
    }
}

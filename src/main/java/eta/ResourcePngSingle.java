/*
 * Rx source that decodes a drawable resource under the provider's current day/night resources,
 * re-encodes it as PNG and emits the bytes. It is built by ThemedImageProvider.getImageBytes,
 * which runs it on the background scheduler and blocks for the result.
 */
package eta;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import log.LogDelegate;

public final class ResourcePngSingle implements SingleOnSubscribe<byte[]> {
  public final ThemedImageProvider source;
  
  public final int resId;
  
  public ResourcePngSingle(ThemedImageProvider themedImageProvider, int resId) {
    this.source = themedImageProvider;
    this.resId = resId;
  }
  
  @Override
  public final void subscribe(SingleEmitter<byte[]> emitter) {
    ThemedImageProvider themedImageProvider = this.source;
    int i = this.resId;
    Objects.requireNonNull(themedImageProvider);
    try {
      Bitmap bitmap = BitmapFactory.decodeResource(themedImageProvider.getThemedResources(), i);
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Quality 100 is given, though PNG compression is lossless and the library ignores the
      // quality value for it.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
      emitter.onSuccess(byteArrayOutputStream.toByteArray());
    } catch (Exception exception) {
      LogDelegate.INSTANCE.logWarning("Unexpected error on getImage()", exception);
    } 
    // A Single.create emitter accepts only the first terminal signal, so this empty array reaches
    // the subscriber only when the try block failed, for example when decoding returned null and
    // compress threw.
    emitter.onSuccess(new byte[0]);
  }
}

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
  
  public ResourcePngSingle(ThemedImageProvider paramThemedImageProvider, int paramInt) {
    this.source = paramThemedImageProvider;
    this.resId = paramInt;
  }
  
  @Override
  public final void subscribe(SingleEmitter<byte[]> paramEmitter) {
    ThemedImageProvider themedImageProvider = this.source;
    int i = this.resId;
    Objects.requireNonNull(themedImageProvider);
    try {
      Bitmap bitmap = BitmapFactory.decodeResource(themedImageProvider.getThemedResources(), i);
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
      paramEmitter.onSuccess(byteArrayOutputStream.toByteArray());
    } catch (Exception exception) {
      LogDelegate.INSTANCE.logWarning("Unexpected error on getImage()", exception);
    } 
    paramEmitter.onSuccess(new byte[0]);
  }
}

/*
 * Resolves drawables, colours and image bytes against a copy of the application configuration
 * whose night flag follows a day/night source, not the device setting. The constructor subscribes
 * to that source, and each emitted value updates the flag and fires a data-binding change
 * notification so bound views reload. Each lookup builds a fresh configuration context, so it
 * reads the flag as it stands at call time. Most lookups catch failures and fall back: a red
 * drawable, null, or empty bytes.
 */
package eta;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import app.activity.ActivityHost;
import app.daynight.DayNightSource;
import app.drawable.DrawableProvider;

import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import log.LogDelegate;

import schedulers.BackgroundExecutor;

public abstract class ThemedImageProvider extends BaseObservable implements DrawableProvider {
  private final ActivityHost context;
  
  private final ImageSizeResolver imageHandler;
  
  private Disposable nightModeSubscription;
  
  private boolean nightMode;
  
  /**
   * notifyChange tells every data-binding observer that all properties may have changed, so bound
   * images and colours are fetched again under the new mode.
   */
  public static void setNightMode(ThemedImageProvider themedImageProvider, boolean nightMode) {
    themedImageProvider.nightMode = nightMode;
    themedImageProvider.notifyChange();
  }
  
  protected final Context createNightModeContext() {
    Context context = this.context.getApplicationContext();
    Resources resources = context.getResources();
    // Copying leaves the application's own configuration untouched. For example, a uiMode of 0x11
    // becomes 0x21 in night mode: 0x11 & 0xFFFFFFCF is 0x01, and OR 0x20 gives 0x21.
    Configuration configuration = new Configuration(resources.getConfiguration());
    // Replace the night bits of uiMode (mask 0x30): 0x20 is night, 0x10 is day
    if (this.nightMode) {
      configuration.uiMode = resources.getConfiguration().uiMode & 0xFFFFFFCF | 0x20;
    } else {
      configuration.uiMode = resources.getConfiguration().uiMode & 0xFFFFFFCF | 0x10;
    } 
    return context.createConfigurationContext(configuration);
  }
  
  public final Drawable getDrawable(int resId) {
    try {
      return ContextCompat.getDrawable(createNightModeContext(), resId);
    } catch (Exception exception) {
      LogDelegate.INSTANCE.logWarning("Unexpected error on getImage()", exception);
      // A solid red drawable stands in for a missing or failing resource instead of returning
      // null.
      return new ColorDrawable(Color.RED);
    } 
  }
  
  /**
   * Goes through a PNG encode and decode. When the bytes are empty, decodeByteArray returns null,
   * so callers can receive a null bitmap.
   */
  public final Bitmap getBitmap(int resId) {
    byte[] arrayOfByte = getImageBytes(resId);
    return BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
  }
  
  public final byte[] getImageBytes(int resId) {
    // blockingGet holds the calling thread until decoding on the background scheduler completes.
    return Single.create(new ResourcePngSingle(this, resId)).subscribeOn(BackgroundExecutor.scheduler()).blockingGet();
  }
  
  @Override
  public final Drawable getIconDrawable(String key) {
    try {
      // The int returned for the key is used as a drawable resource id, and 0 is treated as no
      // mapping, which is logged and yields null.
      int i = this.imageHandler.getSize(key);
      if (i != 0)
        return getDrawable(i); 
      LogDelegate.INSTANCE.debug("error on getImage() : key does not map any resId");
    } catch (Exception exception) {
      LogDelegate.INSTANCE.logWarning("Unexpected error on getImage()", exception);
    } 
    return null;
  }
  
  public final int getColor(int colorResId) {
    return ContextCompat.getColor(createNightModeContext(), colorResId);
  }
  
  public final Drawable getColorDrawable(int colorResId) {
    return new ColorDrawable(getColor(colorResId));
  }
  
  /**
   * ResourcePngSingle reads this, so its decoded bitmap follows the current night flag.
   */
  protected final Resources getThemedResources() {
    return createNightModeContext().getResources();
  }
  
  public ThemedImageProvider(ActivityHost activityHost, ImageSizeResolver imageSizeResolver, DayNightSource dayNightSource) {
    this.context = activityHost;
    this.imageHandler = imageSizeResolver;
    this.nightModeSubscription = dayNightSource.observeNight().subscribe(night -> setNightMode(this, night), NightModeErrorLogger.INSTANCE);
    // The initial value comes from isNight() after the subscription is set up. Later emissions
    // replace it through setNightMode.
    this.nightMode = dayNightSource.isNight();
  }
}

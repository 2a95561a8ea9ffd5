/*
 * Supplies theme resources (drawables, colors, bitmaps and PNG bytes) to data-bound views,
 * resolving a Context from the lifecycle service on every call. At construction it subscribes to
 * night-mode changes and calls notifyChange, so bindings re-read every value after a day/night
 * switch. String keys go through the key mapper to drawable ids. Bitmap bytes are produced on the
 * io scheduler while the caller blocks until they arrive.
 */
package com.fenlerix.android.jump.activity.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public abstract class BaseThemeViewModel extends BaseObservable implements ThemeViewModel {
    private final ThemeKeyMapper themeKeyMapper;
    private Disposable themeSubscription;
    private final AndroidApplicationLifecycleService lifecycleService;

    public BaseThemeViewModel(AndroidApplicationLifecycleService lifecycleService, ThemeKeyMapper themeKeyMapper, DayNightModeService dayNightModeService) {
        this.lifecycleService = lifecycleService;
        this.themeKeyMapper = themeKeyMapper;

        // Any emitted value, whatever its content, triggers notifyChange, which invalidates all
        // bound properties at once; errors are only printed.
        this.themeSubscription = dayNightModeService.observeNightMode().subscribe(
                o -> {
                    notifyChange();
                },
                throwable -> {
                    throwable.printStackTrace();
                }
        );
    }

    @Nullable
    @Override
    public Drawable getDrawable(@NonNull String key) {
        Drawable drawable = null;

        try {
            int drawableResId = themeKeyMapper.getDrawableResId(key);
            // An id of 0 means the key has no mapping, so null is returned; any exception from the
            // mapper is also turned into null.
            if (drawableResId != 0) {
                drawable = getDrawable(drawableResId);
            }
        } catch (Exception e) {
            //do nothing
        }

        return drawable;
    }

    public @ColorInt int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public Drawable getColorDrawable(@ColorRes int resId) {
        return new ColorDrawable(ContextCompat.getColor(getContext(), resId));
    }

    protected Context getContext() {
        Context context = lifecycleService.requireActivity();
        // Falls back to the application context when no activity is returned.
        return context == null ? lifecycleService.getApplicationContext() : context;
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        try {
            return ContextCompat.getDrawable(getContext(), resId);
        } catch (Exception e) {
            //adding defensive code to prevent crashes at drawable loading
            return new ColorDrawable(Color.RED);
        }
    }

    public Bitmap getBitmap(@DrawableRes int resId) {
        byte[] resourceBytes = getResourceBytes(resId);
        // BitmapFactory returns null for bytes it cannot decode, including the empty array emitted
        // on failure.
        return BitmapFactory.decodeByteArray(resourceBytes, 0, resourceBytes.length);
    }

    public byte[] getResourceBytes(@DrawableRes int resId) {
        // The work runs on the io scheduler, but blockingGet holds the calling thread until bytes
        // are emitted.
        return Single.<byte[]>create(emitter -> emitResourceBytes(this, resId, emitter)).subscribeOn(Schedulers.io()).blockingGet();
    }

    protected Resources getResources() {
        return getContext().getResources();
    }

    public static void emitResourceBytes(BaseThemeViewModel baseThemeViewModel, int resId, SingleEmitter<byte[]> emitter) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(baseThemeViewModel.getResources(), resId);

            //store bitmap into a ByteArrayOutputStream
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            emitter.onSuccess(stream.toByteArray());
            // si exception déclenché, ou si aucun fichier trouvé, retourner tableau vide de résultat.
        } catch (Exception e) {
        }
        emitter.onSuccess(new byte[0]);
    }
}

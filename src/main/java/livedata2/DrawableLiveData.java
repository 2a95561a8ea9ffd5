package livedata2;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

/**
 * LiveData component used to hold android {@link Drawable} and propagate events when modified.
 */
public class DrawableLiveData extends LiveData<Drawable> {

}

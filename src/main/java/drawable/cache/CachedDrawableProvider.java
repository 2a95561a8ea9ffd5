/*
 * Returns the drawable for a guidance instruction from a cache, asking the delegate provider only
 * on a miss. Entries are held by weak references, so the garbage collector may reclaim them. Any
 * property change reported by the invalidator clears the whole cache.
 */
package drawable.cache;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import instructions.GuidanceInstruction;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Classe implémentant un cache de Drawable. Le cache est invalidé dès qu'un changement a lieu dans la classe de resources observable
 */
public final class CachedDrawableProvider implements DrawableProvider {

    private HashMap<GuidanceInstruction, WeakReference<Drawable>> cache = new HashMap<>();
    private DrawableProvider delegate;

    public CachedDrawableProvider(DrawableProvider drawableProvider, app.drawable.DrawableProvider cacheInvalidator) {
        delegate = drawableProvider;
        // The callback is registered once, in the constructor, and is never removed here.
        cacheInvalidator.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int i) {
                CachedDrawableProvider.this.cache.clear();
            }
        });
    }

    @Override
    public final Drawable getDrawable(GuidanceInstruction guidanceInstruction) {
        WeakReference<Drawable> drawableWeakReference = cache.get(guidanceInstruction);
        // An absent entry and a reclaimed drawable both give null here, so each leads to a fresh
        // delegate call whose result then replaces the entry.
        Drawable result = drawableWeakReference != null ? drawableWeakReference.get() : null;
        if (result == null) {
            Drawable drawable = delegate.getDrawable(guidanceInstruction);
            cache.put(guidanceInstruction, new WeakReference<>(drawable));
            result = drawable;
        }
        return result;
    }
}

/*
 * Abstract base binding that exposes four image views and a shimmer container, and holds a theme
 * object in the protected product field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class OfferButtonsBinding extends ViewDataBinding {

    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ShimmerFrameLayout shimmerLayout;
    protected MapThemeResources product;

    protected OfferButtonsBinding(Object obj, View view, ImageView image1, ImageView image2,
                                  ImageView image3, ImageView image4, ShimmerFrameLayout shimmerFrameLayout) {
        // The final argument tells ViewDataBinding to reserve one slot for observed objects.
        super(obj, view, 1);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.shimmerLayout = shimmerFrameLayout;
    }
}

/*
 * Draws four placeholder images inside a shimmer layout, each with a rounded-rectangle background
 * filled with one themed colour. setRouteDetail registers the theme object and sets bit 1, its
 * field 987 sets bit 2, and invalidateAll sets bit 4. Any of these makes executeBindings rebuild
 * and apply all four backgrounds.
 */
package app.databinding;

import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import alert.MapThemeResources;
import app.binding.BindingTags;
import eta.ThemedImageProvider;

public final class ShimmerCardBinding extends OfferButtonsBinding {

    /**
     * Filled by the static block: guideline_end maps to index 5, so mapBindings stores the
     * guideline even though it carries no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    public ShimmerCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six views: the shimmer layout at 0, images at 1 to 4, and the guideline at 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ShimmerCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ShimmerFrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // The guideline is mapped but has no bindings
        Guideline guidelineEnd = (Guideline) bindings[5];
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.shimmerLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeProduct(MapThemeResources resourceManager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 987) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Observer slot 0 makes changes on the theme object reach onChangeProduct; 956 is the same id
     * that setVariable accepts.
     */
    public final void setRouteDetail(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.product = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProduct((MapThemeResources) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (956 != variableId) {
            return false;
        }
        setRouteDetail((MapThemeResources) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, so a full invalidation redraws every background.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.guideline_end, 5);
    }

    @Override
    protected final void executeBindings() {
        int color;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemedImageProvider resourceManager = this.product;
        ShapeDrawable background3 = null;
        // Mask 7 covers all three bits; without a theme object the fill colour is 0.
        if ((flags & 7) != 0) {
            if (resourceManager != null) {
                color = resourceManager.getColor(R.color.GalreRioProductFieldEmptyBackgroundColor);
            } else {
                color = 0;
            }
            // Each image gets its own drawable built for that view, all with the same radius
            // argument and colour.
            background3 = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.image3, 12.0f, color);
        } else {
            color = 0;
        }
        ShapeDrawable background1 = (flags & 7) != 0 ? RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.image1, 12.0f, color) : null;
        ShapeDrawable background4 = (flags & 7) != 0 ? RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.image4, 12.0f, color) : null;
        ShapeDrawable background2 = (flags & 7) != 0 ? RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.image2, 12.0f, color) : null;
        if ((flags & 7) != 0) {
            this.image1.setBackground(background1);
            this.image2.setBackground(background2);
            this.image3.setBackground(background3);
            this.image4.setBackground(background4);
        }
    }
}

/*
 * Binds a bubble layout whose primary text shows a plain string and whose secondary text shows
 * spanned text on a rounded, colored background. The five setters store plain values, OR a bit
 * into dirtyFlags and request a rebind. Nothing is observed, so onFieldChange never marks
 * anything. executeBindings takes and clears the mask, then applies only the properties whose bits
 * are set, and bit 32 forces all of them.
 */
package app.databinding;

import android.graphics.drawable.ShapeDrawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.binding.BindingTags;

public final class BubbleTextBinding extends TextValuesBinding {
    /**
     * Views that carry no binding tag are found by id through this map; guideline_bubble lands in
     * slot 3 of the mapped array.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.guideline_bubble, 3);
    }

    public BubbleTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private BubbleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (View) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (102 == i) {
            setTextColor((Integer) obj);
        } else if (962 == i) {
            setText((String) obj);
        } else if (104 == i) {
            setIconRes((Integer) obj);
        } else if (855 == i) {
            setSubtitleColor((Integer) obj);
        } else if (103 != i) {
            return false;
        } else {
            setSpannedText((Spanned) obj);
        }
        return true;
    }

    @Override
    public final void setTextColor(Integer num) {
        // The value passed to setTextColor is stored as primaryColorRes, which executeBindings
        // uses as the background color of secondaryText, not as a text color.
        this.primaryColorRes = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }

    @Override
    public final void setSpannedText(Spanned spanned) {
        this.spannedText = spanned;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setIconRes(Integer num) {
        // setIconRes stores secondaryColorRes, which is applied as the text color of
        // secondaryText.
        this.secondaryColorRes = num;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final void setSubtitleColor(Integer num) {
        // setSubtitleColor stores colorRes, which is applied as the text color of primaryText.
        this.colorRes = num;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(855);
        requestRebind();
    }

    @Override
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(962);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = this.primaryColorRes;
        String str = this.text;
        Integer num2 = this.secondaryColorRes;
        Integer num3 = this.colorRes;
        ShapeDrawable shapeDrawable = null;
        Spanned spanned = this.spannedText;
        if ((33 & j) != 0) {
            // A null Integer unboxes to 0. The rounded drawable is built again from that color and
            // the 20.0f argument each time bit 1 or 32 is set.
            int backgroundColor = ViewDataBinding.safeUnbox(num);
            shapeDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.secondaryText, 20.0f, backgroundColor);
        }
        int visibility = 0;
        int bubbleTextColor = (36 & j) != 0 ? ViewDataBinding.safeUnbox(num2) : 0;
        int labelTextColor = (40 & j) != 0 ? ViewDataBinding.safeUnbox(num3) : 0;
        long spannedDirty = j & 48;
        if (spannedDirty != 0) {
            boolean isEmpty;
            if (spanned == null) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (spannedDirty != 0) {
                // Bit 128 records a null spanned text and bit 64 a non-null one.
                j |= isEmpty ? 128 : 64;
            }
            if (isEmpty) {
                // Example: setSpannedText(null) sets bit 16, mask 48 matches, and secondaryText
                // gets null text and visibility INVISIBLE (4). Non-null text keeps 0 (VISIBLE).
                visibility = 4;
            }
        }
        if ((34 & j) != 0) {
            TextViewBinding.setTextIfChanged(this.primaryText, str);
        }
        if ((40 & j) != 0) {
            this.primaryText.setTextColor(labelTextColor);
        }
        if ((33 & j) != 0) {
            this.secondaryText.setBackground(shapeDrawable);
        }
        if ((j & 48) != 0) {
            TextViewBinding.setTextIfChanged(this.secondaryText, spanned);
            this.secondaryText.setVisibility(visibility);
        }
        if ((j & 36) != 0) {
            this.secondaryText.setTextColor(bubbleTextColor);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never dirty this binding.
        return false;
    }
}

/*
 * Binds five values onto a pager tab. The title gets text and a text color. The bubble gets text,
 * a text color, a rounded background in a given color, and a visibility that goes to INVISIBLE
 * (keeping its space) when its text is null. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and touches only the views whose mask matches. Bit 0x20, set by invalidateAll, is
 * part of every mask and so forces a full refresh.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ShapeDrawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

public class GalreRioPagerTabBindingImpl extends GalreRioPagerTabBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the view with id guideline_bubble at index 3 of the mapped array, which the
        // constructor passes on as the guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_bubble, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with just
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public GalreRioPagerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root: 0 is the root layout, 1 the title, 2 the
        // bubble and 3 the guideline, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GalreRioPagerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.bubble.setTag(null);
        // Storing this binding on the root under the data binding tag lets the root be mapped back
        // to it; invalidateAll then schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable objects (its local field count is 0), so there is
        // no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to exactly one setter; an id not listed returns false, so
        // the caller learns that this layout has no such variable.
        if (106 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (944 == variableId) {
            setText((String) variable);
        }
        else if (108 == variableId) {
            setBubbleTextColor((Integer) variable);
        }
        else if (850 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (107 == variableId) {
            setBubbleText((Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        // All setters follow one pattern. They store the value, set their bit (0x1 background, 0x2
        // text, 0x4 bubble text color, 0x8 text color, 0x10 bubble text), notify listeners of the
        // property, and then request a rebind.
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(944);
        requestRebind();
    }
    @Override
    public void setBubbleTextColor(@Nullable Integer BubbleTextColor) {
        this.mBubbleTextColor = BubbleTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }
    @Override
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(850);
        requestRebind();
    }
    @Override
    public void setBubbleText(@Nullable Spanned BubbleText) {
        this.mBubbleText = BubbleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer backgroundColor = mBackgroundColor;
        String textText = mText;
        Integer bubbleTextColor = mBubbleTextColor;
        Integer textColor = mTextColor;
        ShapeDrawable bubbleBackgroundDrawable = null;
        Spanned bubbleTextBubbleText = mBubbleText;
        boolean bubbleTextBubbleTextNull = false;
        int bubbleVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            int backgroundColorInt = ViewDataBinding.safeUnbox(backgroundColor);
            // rounded bubble background in the given color
            bubbleBackgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.bubble, 20.0F, backgroundColorInt);
        }
        // A color is unboxed only when its bit or 0x20 is set, and a null Integer becomes 0.
        // Otherwise the 0 left here is never applied, because the same mask guards setTextColor
        // below.
        int bubbleTextColorInt = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(bubbleTextColor) : 0;
        int textColorInt = (dirtyFlags & 0x28L) != 0 ? ViewDataBinding.safeUnbox(textColor) : 0;
        // Example: setBubbleText(null) sets 0x10, so 0x30 matches, the null test is true, and the
        // bubble becomes INVISIBLE with its text set to null; any non-null Spanned makes it
        // VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {

                // read bubbleText == null
                bubbleTextBubbleTextNull = (bubbleTextBubbleText) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(bubbleTextBubbleTextNull) {
                        dirtyFlags |= 0x80L;
                }
                    else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read bubbleText == null ? View.INVISIBLE : View.VISIBLE
                bubbleVisibility = ((bubbleTextBubbleTextNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.title, textText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.title.setTextColor(textColorInt);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.bubble.setBackground(bubbleBackgroundDrawable);
        }
        // Text and visibility share the 0x30 mask, so they always change together.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.bubble, bubbleTextBubbleText);
            this.bubble.setVisibility(bubbleVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.bubble.setTextColor(bubbleTextColorInt);
        }
    }
}

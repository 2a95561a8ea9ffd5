/*
 * Abstract binding base for a layout with a root view and two text views; it stores a plain text,
 * a spanned text and three Integer resource values, while the generated subclass implements the
 * setters that fill them and update the views.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextValuesBinding extends ViewDataBinding {

    public final View rootView;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected String text;

    protected Integer primaryColorRes;

    protected Spanned spannedText;

    protected Integer secondaryColorRes;

    protected Integer colorRes;

    protected TextValuesBinding(Object obj, View view, View linearLayout, TextView typefaceTextView, TextView typefaceTextView2) {
        // Zero observer slots: none of these values is observed, so views change only through the
        // setters.
        super(obj, view, 0);
        this.rootView = linearLayout;
        this.primaryText = typefaceTextView;
        this.secondaryText = typefaceTextView2;
    }

    public abstract void setIconRes(Integer num);

    public abstract void setSpannedText(Spanned spanned);

    public abstract void setSubtitleColor(Integer num);

    public abstract void setText(String str);

    public abstract void setTextColor(Integer num);
}

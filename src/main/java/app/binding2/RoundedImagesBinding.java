/*
 * Abstract data-binding base for a layout with three public RoundedImageView fields and three int
 * size variables, whose setters subclasses implement. The constructor passes 0 as the
 * observable-field count, so this binding tracks no observable objects.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.RoundedImageView;

public abstract class RoundedImagesBinding extends ViewDataBinding {
    public final RoundedImageView firstImage;
    protected int imageHeight;
    protected int imageSize;
    protected int imageWidth;
    public final RoundedImageView secondImage;
    public final RoundedImageView thirdImage;

    public abstract void setImageHeight(int height);

    public abstract void setImageSize(int size);

    public abstract void setImageWidth(int width);

    protected RoundedImagesBinding(Object obj, View view, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3) {
        super(obj, view, 0);
        this.firstImage = roundedImageView;
        this.secondImage = roundedImageView2;
        this.thirdImage = roundedImageView3;
    }
}

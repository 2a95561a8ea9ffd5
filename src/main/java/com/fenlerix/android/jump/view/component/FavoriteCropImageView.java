/*
 * Hosts the favorite avatar cropping screen: a zoomable ImageViewTouch under a CropImageOverlay,
 * cancel and validate buttons, and instruction text. initView inflates the layout, binds the
 * children and passes this view to separate handler objects for layout changes, single and double
 * taps, drawable changes and the two buttons. setSelectedImage loads the bitmap to crop.
 * onThemeChanged, active between onViewStart and onViewStop, rebuilds the button selectors, the
 * shadow and the text and background colours from the current theme.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ClickImageButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.theme.StateListDrawableBuilder;
import com.fenlerix.theme.UIResourceManager;

import eu.rennorex.android.view.CropImageOverlay;
import eu.rennorex.android.view.NSLinearLayout;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class FavoriteCropImageView extends NSLinearLayout implements UIResourceManager.IThemeChangedListener {

    /**
     * Declares no methods; the listener field only holds an instance.
     */
    public interface FavoriteCropImageViewListener {

    }

    /**
     * listener, label, bitmap, imageView and cropOverlay have package access, so other classes in
     * this package can reach them directly.
     */
    FavoriteCropImageViewListener listener;
    String label;
    /**
     * Holds the bitmap last passed to setSelectedImage and is null until then.
     */
    Bitmap bitmap;

    ImageViewTouch imageView;
    CropImageOverlay cropOverlay;
    private ClickImageButton cancelButton;
    private ClickImageButton validateButton;
    private LinearLayout instructionLayout;
    private TextView cropText;
    private TextView addModifyText;
    private ImageView bottomShadow;
    private FrameLayout cropBackground;

    public FavoriteCropImageView(Context context) {
        super(context);
    }

    public FavoriteCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FavoriteCropImageView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    //region Overrides

    @Override
    protected final void initView(Context context) {
        // A clickable root consumes touches that reach it, so they are not passed on to the
        // parent.
        setClickable(true);
        if (!isHardwareAccelerated()) {
            // rendu logiciel si la vue n'est pas accélérée matériellement
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setOrientation(LinearLayout.VERTICAL);
        this.setContentView(context, R.layout.favorite_crop_image, this);
        imageView = (ImageViewTouch) this.findViewById(R.id.imageView);
        cancelButton = (ClickImageButton) findViewById(R.id.cancel_avatar_setup);
        instructionLayout = (LinearLayout) findViewById(R.id.avatar_instruction_layout);
        validateButton = (ClickImageButton) findViewById(R.id.validate_avatar_setup);
        bottomShadow = (ImageView) findViewById(R.id.add_favorite_bottom_shadow);
        cropBackground = (FrameLayout) findViewById(R.id.crop_image_background);
        cropText = (TextView) findViewById(R.id.crop_image);
        addModifyText = (TextView) findViewById(R.id.add_modify_avatar);

        // Handlers are attached only after every child they are set on has been bound, and each
        // handler is built with this view as its argument.
        imageView.setOnLayoutChangeListener(new CropImageLayoutChangeListener(this));
        validateButton.setOnClickListener(new CropValidateClickListener(this));
        cancelButton.setOnClickListener(new CropCancelClickListener(this));
        imageView.setSingleTapListener( new CropSingleTapListener(this) );
        imageView.setDoubleTapListener( new CropDoubleTapListener(this));
        imageView.setOnDrawableChangedListener( new CropDrawableChangedListener(this) );

        cropOverlay = (CropImageOverlay) findViewById(R.id.crop_image_overlay);
        // The ratio is passed to the overlay unchanged; cropOverlay stays null until the line
        // above runs, which is after the handlers are attached.
        cropOverlay.setRadiusRatio(0.75f);
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();
        CoyoteApplication.getInstance().getUIResourceManager().addThemeChangedListener(this);
    }

    @Override
    public final void onViewStop() {
        super.onViewStop();
        CoyoteApplication.getInstance().getUIResourceManager().removeThemeChangedListener(this);
    }

    //endregion

    public void setSelectedImage(Bitmap selectedBitmap) {

        // Keeps the caller's bitmap reference itself in the field.
        bitmap = selectedBitmap;


        imageView.setImageBitmap(bitmap);
        // The library's CENTER_CROP display type is set after the bitmap is assigned.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.CENTER_CROP);
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        this.instructionLayout.setBackgroundColor(uiResourceManager.getColor("AddFavoriteBackgroundColor"));

        // The cancel button's background switches between a pressed drawable and a plain colour
        // drawable, while its icon stays fixed.
        StateListDrawable cancelSelector = StateListDrawableBuilder.create()
                .add(uiResourceManager.getDrawable("BottomButtonLeftPressed"), StateListDrawableBuilder.State.PRESSED)
                .add(uiResourceManager.getColorDrawable("BottomBarLeftBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                .build();
        ViewHelper.setBackgroundDrawable(this.cancelButton, cancelSelector);
        this.cancelButton.setImageDrawable(uiResourceManager.getDrawable("AddFavoriteCancelButton"));

        // The validate button swaps both its icon, through this selector, and its background,
        // through the next one, when pressed.
        StateListDrawable validateSelector = StateListDrawableBuilder.create()
                .add(uiResourceManager.getDrawable("AddFavoriteValidateButton"), StateListDrawableBuilder.State.NOT_PRESSED)
                .add(uiResourceManager.getDrawable("AddFavoriteValidateButtonPressed"), StateListDrawableBuilder.State.PRESSED)
                .build();
        this.validateButton.setImageDrawable(validateSelector);

        StateListDrawable validateBackgroundSelector = StateListDrawableBuilder.create()
                .add(uiResourceManager.getColorDrawable("ButtonValidateBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                .add(uiResourceManager.getDrawable("BottomButtonValidatePressed"), StateListDrawableBuilder.State.PRESSED)
                .build();
        ViewHelper.setBackgroundDrawable(this.validateButton, validateBackgroundSelector);

        // The shadow image and the crop area background are refreshed together with the buttons on
        // every theme change.
        this.bottomShadow.setImageDrawable(uiResourceManager.getDrawable("FavoritesBottomShadow"));
        this.cropBackground.setBackgroundColor(uiResourceManager.getColor("AddFavoriteCloseBackground"));
        // Both text lines use the AddFavoriteTextColor key, so one theme entry colours them
        // together.
        this.cropText.setTextColor(uiResourceManager.getColor("AddFavoriteTextColor"));
        this.addModifyText.setTextColor(uiResourceManager.getColor("AddFavoriteTextColor"));
    }

    public void setListener(FavoriteCropImageViewListener listener) { this.listener = listener; }
}

/*
 * Wraps an inflated button-bar binding and a ProgressAnimator, and translates left and right
 * button setters into calls on one or the other. initView creates the animator. Outside edit mode
 * it also inflates the layout, hands the animator to the binding and applies white text tints. The
 * animator is disposed when the view is detached from its window. Setters that touch buttonBarView
 * need the binding inflated. setBackground is the exception: it stores the drawable while the
 * binding is null, and initView applies it afterwards.
 */
package com.fenlerix.android.view;

import eu.rennorex.android.view.NSFrameLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.binding2.StyledViewBinding;
import app.measure.Duration2;
import app.resources4.LayoutIds;
import asset.copy.Command;

public class AutoAcceptButtonBar extends NSFrameLayout {

    /**
     * Null until initView inflates the layout, and stays null in edit mode.
     */
    private StyledViewBinding buttonBarView;
    private ProgressAnimator autoAcceptController;
    /**
     * Background received before the binding existed; initView applies it once the binding is
     * inflated.
     */
    private Drawable pendingBackground;

    public AutoAcceptButtonBar(Context context) {
        super(context);
    }

    public AutoAcceptButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAcceptButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // Created before the edit-mode check, so setters that only touch the animator also work in
        // edit mode.
        autoAcceptController = new ProgressAnimator();

        if (!isInEditMode()) {
            buttonBarView = (StyledViewBinding) inflateBinding(context, LayoutIds.autoaccept_button_bar, this, true);
            buttonBarView.setView(autoAcceptController);
            // Applies a background that setBackground stored while the binding did not exist yet.
            if (pendingBackground != null) {
                buttonBarView.setPrimaryDrawable(pendingBackground);
            }
            // Only the enabled state is listed, so a disabled button gets the list's default
            // color, which here is also white.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            Color.WHITE
                    }
            );
            setLeftTextColor(colorStateList);
            setRightTextColor(colorStateList);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposal is tied to detachment; initView is the only place that creates the animator.
        autoAcceptController.dispose();
    }

    public void setLeftAutoAcceptEnabled(boolean leftAutoAcceptEnabled) {
        autoAcceptController.setPulseEnabled(leftAutoAcceptEnabled);
    }

    public void setLeftText(String leftText) {
        autoAcceptController.setTitle(leftText);
    }

    public void setLeftTextColor(ColorStateList leftTextColor) {
        buttonBarView.setPrimaryTint(leftTextColor);
    }

    public void setLeftTextColor(int leftTextColor) {
        setLeftTextColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        leftTextColor
                }
        ));
    }

    /**
     * Enabling the left button sets the animator's auto-start flag rather than a view enabled
     * state.
     */
    public void setLeftEnabled(boolean leftEnabled) {
        autoAcceptController.setAutoStart(leftEnabled);
    }

    public void setLeftCallback(Command leftCallback) {
        autoAcceptController.setResetAction(leftCallback);
    }

    public void setLeftAutoCallback(Command leftAutoCallback) {
        autoAcceptController.setFinishAction(leftAutoCallback);
    }

    public void setRightAutoAcceptEnabled(boolean rightAutoAcceptEnabled) {
        autoAcceptController.setRepeatEnabled(rightAutoAcceptEnabled);
    }

    public void setRightText(String rightText) {
        autoAcceptController.setSubtitle(rightText);
    }

    public void setRightTextColor(ColorStateList rightTextColor) {
        buttonBarView.setSecondaryTint(rightTextColor);
    }

    public void setRightEnabled(boolean rightEnabled) {
        // The right button's enabled flag maps to the animator's visibility.
        autoAcceptController.setVisible(rightEnabled);
    }

    public void setRightCallback(Command rightCallback) {
        autoAcceptController.setPauseAction(rightCallback);
    }

    public void setRightAutoCallback(Command rightAutoCallback) {
        autoAcceptController.setCompleteAction(rightAutoCallback);
    }

    public void setProgressBarColor(int progressBarColor) {
        buttonBarView.setSecondaryColor(progressBarColor);
    }

    public void setSeparatorColor(int separatorColor) {
        buttonBarView.setTertiaryColor(separatorColor);
    }

    public void setButtonsTextStyle(int textStyleId) {
        buttonBarView.setPrimaryColor(textStyleId);
    }

    public void setRoundProgress(boolean roundProgress) {
        buttonBarView.setEnabled(roundProgress);
    }

    /**
     * The millisecond delay is wrapped in a Duration2 and becomes the animator's progress model.
     */
    public void setAutoAcceptDelayMs(int autoAcceptDelayMs) {
        autoAcceptController.setProgressModel(Duration2.ofMillis(autoAcceptDelayMs));
    }

    public final void resetAutoAcceptTimer() {
        autoAcceptController.refresh();
    }

    /**
     * Both true and false trigger the same refresh as resetAutoAcceptTimer.
     */
    public void setResetTimer(boolean resetTimer) {
        autoAcceptController.refresh();
    }

    @Override
    public void setBackground(Drawable background) {
        // Calls made before initView has inflated the binding only store the drawable.
        if (buttonBarView == null) {
            pendingBackground = background;
            return;
        }
        buttonBarView.setPrimaryDrawable(background);
    }

    /**
     * Needs the binding, so this must not be called before initView or in edit mode.
     */
    public void setLeftButtonBackground(Drawable leftButtonBackground) {
        buttonBarView.setSecondaryDrawable(leftButtonBackground);
    }

    public void setRightButtonBackground(Drawable rightButtonBackground) {
        buttonBarView.setTertiaryDrawable(rightButtonBackground);
    }
}

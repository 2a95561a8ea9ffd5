/*
 * Declares the view handles and bindable state for a pager tab that shows a title and a bubble
 * text placed beside a guideline view. The implementing class that follows stores each value given
 * to the five setters in the matching protected field and refreshes the views from it.
 */
package com.fenlerix.android.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GalreRioPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final View guideline;

  @NonNull
  public final TextView title;

  @Bindable
  protected Spanned mBubbleText;

  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Integer mBubbleTextColor;

  @Bindable
  protected String mText;

  @Bindable
  protected Integer mTextColor;

  @NonNull
  public final TextView bubble;

  /**
   * Receives views that were already located in the layout and keeps them in final fields, so
   * these references never change after construction.
   */
  protected GalreRioPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideline, TextView title, TextView bubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.title = title;
    this.bubble = bubble;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  public abstract void setText(@Nullable String text);

  public abstract void setBubbleTextColor(@Nullable Integer bubbleTextColor);

  public abstract void setTextColor(@Nullable Integer textColor);

  public abstract void setBubbleText(@Nullable Spanned bubbleText);
}

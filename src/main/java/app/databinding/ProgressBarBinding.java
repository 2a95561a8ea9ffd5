/*
 * Abstract data-binding holder for a layout with a colorizable progress bar and three text views:
 * the constructor stores the views and the base class tracks observed fields, while subclasses
 * implement the two setters that take a map package item and theme resources.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import alert.MapThemeResources;
import app.downloads.MapPackageItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.ColorizableProgressBar;

public abstract class ProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ColorizableProgressBar progressBar;
  
  @NonNull
  public final TextView firstText;
  
  @NonNull
  public final TextView secondText;
  
  @NonNull
  public final TextView thirdText;
  
  /**
   * Neither model field is read in this class; both are left for subclass binding code.
   */
  protected MapPackageItem primaryModel;
  
  protected MapThemeResources settingsModel;
  
  protected ProgressBarBinding(Object paramObject, View paramView, ColorizableProgressBar paramColorizableProgressBar, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    // Reserves two observable local-field slots in the base binding.
    super(paramObject, paramView, 2);
    this.progressBar = paramColorizableProgressBar;
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
    this.thirdText = paramTextView3;
  }
  
  public abstract void setPrimaryModel(@Nullable MapPackageItem paramMapPackageItem);
  
  public abstract void setSettings(@Nullable MapThemeResources paramMapThemeResources);
}

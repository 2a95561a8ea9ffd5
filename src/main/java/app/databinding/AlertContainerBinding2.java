/*
 * Declares the base binding for a layout holding an AlertContainer and a Guideline. The
 * constructor stores both views and passes 2 to ViewDataBinding as its count of observable slots.
 * Subclasses must supply setters for alert status, progress and visibility, whose types match the
 * protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import alerting2.AlertViewState;
import com.fenlerix.android.view.alert.AlertContainer;

public abstract class AlertContainerBinding2 extends ViewDataBinding {
  public final AlertContainer alertContainer;
  
  public final Guideline alertGuideline;
  
  protected AlertViewState mAlertStatus;
  
  protected float mProgress;
  
  protected boolean mVisible;
  
  protected AlertContainerBinding2(Object paramObject, View paramView, Guideline paramGuideline, AlertContainer paramAlertContainer) {
    super(paramObject, paramView, 2);
    this.alertGuideline = paramGuideline;
    this.alertContainer = paramAlertContainer;
  }
  
  public abstract void setAlertStatus(AlertViewState paramAlertViewState);
  
  public abstract void setProgress(float paramFloat);
  
  public abstract void setVisible(boolean paramBoolean);
}

/*
 * Abstract ViewDataBinding for a status panel that exposes header and footer views, a main icon,
 * left and right icons, a label and a caption. It declares setters for five inputs: primary and
 * secondary button models of type VolumeThresholds, an AppConfig status model, a
 * ScoutInfoViewModel and map theme resources. Each is stored in a protected field for implementing
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.config.AppConfig;
import scout.ScoutInfoViewModel;
import app.thresholds.VolumeThresholds;

public abstract class StatusPanelBinding extends ViewDataBinding {
  public final TextView caption;

  public final View footer;

  public final View header;

  public final ImageView icon;

  public final ImageView leftIcon;

  public final AppCompatTextView label;

  public final ImageView rightIcon;

  protected VolumeThresholds mPrimaryButtonViewModel;

  protected VolumeThresholds mSecondaryButtonViewModel;

  protected MapThemeResources mResources;

  protected AppConfig mStatusViewModel;

  protected ScoutInfoViewModel mInfoViewModel;

  /**
   * Callers must pass the views in this order (header, icon, label, caption, left icon, right
   * icon, footer), which differs from the field declaration order.
   */
  protected StatusPanelBinding(Object _bindingComponent, View _root,
      View header, ImageView icon, AppCompatTextView label, TextView caption,
      ImageView leftIcon, ImageView rightIcon, View footer) {
    // Passes 2 to ViewDataBinding as the number of local observable field slots.
    super(_bindingComponent, _root, 2);
    this.header = header;
    this.icon = icon;
    this.label = label;
    this.caption = caption;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footer = footer;
  }

  public abstract void setPrimaryButtonViewModel(VolumeThresholds primaryButtonViewModel);

  public abstract void setInfoViewModel(ScoutInfoViewModel infoViewModel);

  public abstract void setSecondaryButtonViewModel(VolumeThresholds secondaryButtonViewModel);

  public abstract void setStatusViewModel(AppConfig statusViewModel);

  public abstract void setResources(MapThemeResources resources);
}

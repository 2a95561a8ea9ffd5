/*
 * Declares the typed binding for the web help screen: it exposes the WebView to callers and holds
 * the bindable theme view model that the concrete binding's setVariable assigns.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

public abstract class ActivityWebhelpBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Receives every view located by the concrete binding but keeps only webView as a field; the
   * other views are accepted and not stored.
   */
  protected ActivityWebhelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomShadow, ImageButton closeButton, TextView helpTitle, ProgressBar loadingBar,
      TextView loadingMessage, ImageButton modeBtn, Button skipButton, LinearLayout topBar,
      WebView webView, RelativeLayout webviewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @Bindable
  protected ThemeViewModel mThemeViewModel;
}

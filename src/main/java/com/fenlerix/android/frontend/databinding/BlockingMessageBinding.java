/*
 * Declares the common shape of the blocking-message binding: the icon and message text views
 * exposed to callers, protected fields for the server message and theme models, and setters that
 * each subclass must implement.
 */
package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;

public abstract class BlockingMessageBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView messageText;
  // variables
  protected ServerMessageViewModel mServerMessage;
  protected ThemeViewModel mTheme;

  // setters
  public abstract void setServerMessage(@Nullable ServerMessageViewModel serverMessage);
  public abstract void setTheme(@Nullable ThemeViewModel theme);
  protected BlockingMessageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root_, android.widget.ImageView icon,
        android.widget.TextView messageText) {
    // Passing 2 reserves two observation slots, one per model, for the subclasses'
    // updateRegistration calls.
    super(bindingComponent, root_, 2);
    this.icon = icon;
    this.messageText = messageText;
  }
}

/*
 * Holds typed references to a share screen: a nested binding for an included bar layout, a
 * FrameLayout container, an icon and a text view. The bar is held as its own binding object rather
 * than a plain view, so its inner views are reached through that field.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBarBinding includeBar;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBarBinding includeBar, FrameLayout shareContainer, ImageView shareIcon,
      TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBar = includeBar;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }
}

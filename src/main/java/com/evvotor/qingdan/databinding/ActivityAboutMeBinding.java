/*
 * Abstract holder for one layout's views: the constructor passes the binding component, root view
 * and local field count to ViewDataBinding, then stores the five views it is given in final public
 * fields, so each binding keeps the same views for its whole life.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView ivLaunch;

  @NonNull
  public final TextView tvChannelValue;

  @NonNull
  public final TextView tvQqValue;

  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView iv, TextView ivLaunch, TextView tvChannelValue,
      TextView tvQqValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.iv = iv;
    this.ivLaunch = ivLaunch;
    this.tvChannelValue = tvChannelValue;
    this.tvQqValue = tvQqValue;
  }
}

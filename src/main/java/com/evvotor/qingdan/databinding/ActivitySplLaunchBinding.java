/*
 * Holds a single reference for a launch screen layout, a FrameLayout title bar, set once in the
 * constructor after ViewDataBinding is initialised.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout titleBar;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}

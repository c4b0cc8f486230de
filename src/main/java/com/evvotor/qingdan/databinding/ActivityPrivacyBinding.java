/*
 * Holds the one view of a privacy screen that code needs, a FrameLayout content box, stored once
 * in the constructor after ViewDataBinding is set up.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentBox;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBox = contentBox;
  }
}

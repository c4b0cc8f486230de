/*
 * Base binding for a layout that exposes no child views; it only forwards construction to
 * ViewDataBinding.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaskPublicBinding extends ViewDataBinding {
  public ActivityTaskPublicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

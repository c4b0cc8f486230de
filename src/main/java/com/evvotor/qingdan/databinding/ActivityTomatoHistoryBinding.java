/*
 * Holds typed references to a layout's ad container, empty-state text and history RecyclerView,
 * each assigned once by the constructor from views the subclass has looked up.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTomatoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Arguments arrive in slot order 1 to 3 from the subclass.
   */
  public ActivityTomatoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView emptyView, RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.historyList = historyList;
  }
}

/*
 * Holds typed references to nine views of one layout: three StateProgressView bars and six
 * TextViews. The constructor stores each argument once, in the order the subclass passes them.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvotor.qingdan.view.StateProgressView;

public abstract class FragmentLooklistBinding extends ViewDataBinding {
  @NonNull
  public final StateProgressView progressPendingKey;

  @NonNull
  public final StateProgressView progressToday;

  @NonNull
  public final StateProgressView progressTodayKey;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvLongNormalCount;

  @NonNull
  public final TextView tvPendingKeyProgress;

  @NonNull
  public final TextView tvTodayKeyProgress;

  @NonNull
  public final TextView tvTodayProgress;

  @NonNull
  public final TextView tvTomatoDuration;

  /**
   * The three StateProgressViews come first, then the six TextViews, matching slots 1 to 9. Within
   * each group the arguments share a type, so their order is the only thing that ties each view to
   * its ID.
   */
  public FragmentLooklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateProgressView progressPendingKey, StateProgressView progressToday,
      StateProgressView progressTodayKey, TextView tvItemCount, TextView tvLongNormalCount,
      TextView tvPendingKeyProgress, TextView tvTodayKeyProgress, TextView tvTodayProgress,
      TextView tvTomatoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPendingKey = progressPendingKey;
    this.progressToday = progressToday;
    this.progressTodayKey = progressTodayKey;
    this.tvItemCount = tvItemCount;
    this.tvLongNormalCount = tvLongNormalCount;
    this.tvPendingKeyProgress = tvPendingKeyProgress;
    this.tvTodayKeyProgress = tvTodayKeyProgress;
    this.tvTodayProgress = tvTodayProgress;
    this.tvTomatoDuration = tvTomatoDuration;
  }
}

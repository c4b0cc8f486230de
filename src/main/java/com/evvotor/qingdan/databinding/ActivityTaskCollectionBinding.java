/*
 * Holds typed references to twelve views of one layout: a banner container, a month calendar, an
 * empty-state text, and three sections that each have a marker view, a title and a RecyclerView.
 * Every field is final and is set once by the constructor. A subclass calls that constructor with
 * views it has already looked up, so the parameter order must match the order the subclass passes
 * them.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.necer.calendar.MonthCalendar;

public abstract class ActivityTaskCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MonthCalendar calendar;

  @NonNull
  public final View completedMarker;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View oldMarker;

  @NonNull
  public final TextView oldTitle;

  @NonNull
  public final View pendingMarker;

  @NonNull
  public final TextView pendingTitle;

  @NonNull
  public final RecyclerView rvCompleted;

  @NonNull
  public final RecyclerView rvOld;

  @NonNull
  public final RecyclerView rvPending;

  /**
   * Views arrive by position, so swapping two parameters of the same type, such as the three
   * RecyclerViews, still compiles but binds the wrong lists.
   */
  public ActivityTaskCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, MonthCalendar calendar, View completedMarker,
      TextView completedTitle, TextView emptyView, View oldMarker, TextView oldTitle,
      View pendingMarker, TextView pendingTitle, RecyclerView rvCompleted, RecyclerView rvOld,
      RecyclerView rvPending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.calendar = calendar;
    this.completedMarker = completedMarker;
    this.completedTitle = completedTitle;
    this.emptyView = emptyView;
    this.oldMarker = oldMarker;
    this.oldTitle = oldTitle;
    this.pendingMarker = pendingMarker;
    this.pendingTitle = pendingTitle;
    this.rvCompleted = rvCompleted;
    this.rvOld = rvOld;
    this.rvPending = rvPending;
  }
}

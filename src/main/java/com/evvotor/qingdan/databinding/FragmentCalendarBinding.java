/*
 * Holds typed references to twelve views of one layout: a MonthCalendar, a date text, an
 * empty-state text, and three groups (done, overdue, unfinished) that each have a container, a
 * list and a title. The fields are final and are assigned once in the constructor from the views
 * the subclass found.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.necer.calendar.MonthCalendar;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MonthCalendar calendarView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final RecyclerView doneList;

  @NonNull
  public final TextView doneTitle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout overdueContainer;

  @NonNull
  public final RecyclerView overdueList;

  @NonNull
  public final TextView overdueTitle;

  @NonNull
  public final LinearLayout unfinishedContainer;

  @NonNull
  public final RecyclerView unfinishedList;

  @NonNull
  public final TextView unfinishedTitle;

  /**
   * Parameters follow slot order 1 to 12 as used by the subclass. The three LinearLayout
   * containers, the three RecyclerViews and the five TextViews each share a type, so a swapped
   * argument compiles without error.
   */
  public FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthCalendar calendarView, TextView dateText, LinearLayout doneContainer,
      RecyclerView doneList, TextView doneTitle, TextView emptyView, LinearLayout overdueContainer,
      RecyclerView overdueList, TextView overdueTitle, LinearLayout unfinishedContainer,
      RecyclerView unfinishedList, TextView unfinishedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dateText = dateText;
    this.doneContainer = doneContainer;
    this.doneList = doneList;
    this.doneTitle = doneTitle;
    this.emptyView = emptyView;
    this.overdueContainer = overdueContainer;
    this.overdueList = overdueList;
    this.overdueTitle = overdueTitle;
    this.unfinishedContainer = unfinishedContainer;
    this.unfinishedList = unfinishedList;
    this.unfinishedTitle = unfinishedTitle;
  }
}

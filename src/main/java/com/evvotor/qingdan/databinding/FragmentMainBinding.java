/*
 * Holds typed references to the views of one layout: buttons, icons, task and count texts, section
 * containers and a task-list RecyclerView. The fields are declared alphabetically, while the
 * constructor's parameters follow the subclass's slot order. Each argument is therefore matched to
 * its field by name inside the constructor, not by position.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor takes the 26 views FragmentMainBindingImpl passes, in its order; the 22 that
 * MainFragment reads are kept under MainFragment's names (ivEmpty, tvDateNext, ivCloseTip and
 * llContentQuadrant are not read).
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateTask;

  @NonNull
  public final RelativeLayout btnListClass;

  @NonNull
  public final RelativeLayout btnNewList;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView btnTomato;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivTodayIcon;

  @NonNull
  public final RelativeLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutCurrentSection;

  @NonNull
  public final RelativeLayout layoutCurrentTask;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutTaskInfo;

  @NonNull
  public final LinearLayout layoutTaskList;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDoneTodayCount;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayLongCount;

  /**
   * Parameter types vary along the list: ImageViews sit at positions 4 to 9 and again at 17, and
   * TextViews at 3 and 18 to 26. A caller must pass exactly this sequence, because two
   * neighbouring ImageViews or TextViews that are swapped still compile.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnListClass, LinearLayout layoutCurrentSection, TextView btnCreateTask,
      ImageView ivEmpty, ImageView tvDateNext, ImageView btnTomato, ImageView ivStateIcon,
      ImageView ivCloseTip, ImageView ivTodayIcon, LinearLayout layoutTaskList,
      LinearLayout layoutTaskInfo, LinearLayout layoutEmpty, RecyclerView rvTaskList,
      RelativeLayout btnNewList, RelativeLayout layoutCountdown, RelativeLayout layoutCurrentTask,
      ImageView ivTaskIcon, TextView tvTaskStatus, TextView tvDoneTodayCount, TextView tvTodayCount,
      TextView btnSearch, TextView llContentQuadrant, TextView tvTodayLongCount,
      TextView tvCountdown, TextView tvTaskTitle, TextView tvTaskTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in field order rather than parameter order. Each is a plain store, so the
    // order does not matter, but a new parameter needs both a field and a line here to be kept.
    this.btnCreateTask = btnCreateTask;
    this.btnListClass = btnListClass;
    this.btnNewList = btnNewList;
    this.btnSearch = btnSearch;
    this.btnTomato = btnTomato;
    this.ivStateIcon = ivStateIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.ivTodayIcon = ivTodayIcon;
    this.layoutCountdown = layoutCountdown;
    this.layoutCurrentSection = layoutCurrentSection;
    this.layoutCurrentTask = layoutCurrentTask;
    this.layoutEmpty = layoutEmpty;
    this.layoutTaskInfo = layoutTaskInfo;
    this.layoutTaskList = layoutTaskList;
    // rvTaskList receives the thirteenth argument, the only RecyclerView in the list.
    this.rvTaskList = rvTaskList;
    this.tvCountdown = tvCountdown;
    this.tvDoneTodayCount = tvDoneTodayCount;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayLongCount = tvTodayLongCount;
  }
}

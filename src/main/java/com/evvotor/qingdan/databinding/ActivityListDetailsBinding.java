/*
 * Abstract holder for the 25 named views of one layout: twelve TextViews, eight LinearLayouts, two
 * ImageViews, one EditText, one FrameLayout and one plain View. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and then fills the final public
 * fields, so callers use the views directly instead of looking them up by id.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Declared as a LinearLayout, not a Button, so code handles it as a container view.
   */
  @NonNull
  public final LinearLayout btnFinish;

  @NonNull
  public final TextView btnStartTomato;

  /**
   * An EditText, unlike tvName below, which is declared as a TextView.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llTimerType;

  @NonNull
  public final LinearLayout llTomatoOptions;

  @NonNull
  public final LinearLayout llTomatoTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimerType;

  @NonNull
  public final TextView tvTomatoTime;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * All 25 arguments are positional and twelve share the TextView type, so swapping two of them
   * compiles but attaches the wrong views; the order must match the casts in
   * ActivityListDetailsBindingImpl.
   */
  public ActivityListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout btnFinish, TextView btnStartTomato, EditText etName,
      ImageView ivBack, ImageView ivIcon, TextView ivMore, LinearLayout llDate, LinearLayout llMenu,
      LinearLayout llRemind, LinearLayout llRepeat, LinearLayout llTimerType,
      LinearLayout llTomatoOptions, LinearLayout llTomatoTime, TextView tvDelete, TextView tvEdit,
      TextView tvEndTime, TextView tvFinish, TextView tvName, TextView tvRemind, TextView tvRepeat,
      TextView tvTimeRange, TextView tvTimerType, TextView tvTomatoTime, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnFinish = btnFinish;
    this.btnStartTomato = btnStartTomato;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.llDate = llDate;
    this.llMenu = llMenu;
    this.llRemind = llRemind;
    this.llRepeat = llRepeat;
    this.llTimerType = llTimerType;
    this.llTomatoOptions = llTomatoOptions;
    this.llTomatoTime = llTomatoTime;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEndTime = tvEndTime;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvRepeat = tvRepeat;
    this.tvTimeRange = tvTimeRange;
    this.tvTimerType = tvTimerType;
    this.tvTomatoTime = tvTomatoTime;
    this.viewMask = viewMask;
  }
}

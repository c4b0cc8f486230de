/*
 * Abstract holder for the 18 named views of one layout: eight TextViews, six LinearLayouts, two
 * ImageViews, an EditText and a FrameLayout, stored in final public fields by the constructor
 * after it passes the binding component, root view and local field count to ViewDataBinding.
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

/**
 * Extends ViewDataBinding directly and shares no type with ActivityListDetailsBinding, even though
 * many field names match, so code written for one cannot take the other.
 */
public abstract class ActivityListNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTomatoTime;

  @NonNull
  public final LinearLayout llTimerType;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTimerType;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTomatoTime;

  /**
   * Parameters follow the field declaration order, not alphabetical order, and eight share the
   * TextView type, so a subclass must pass them in exactly this sequence; a swap compiles but
   * binds the wrong view.
   */
  public ActivityListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivDateIcon, TextView tvSave, LinearLayout llMode,
      EditText etName, ImageView ivMode, LinearLayout llDate, LinearLayout llTomatoTime,
      LinearLayout llTimerType, LinearLayout llRemind, LinearLayout llRepeat, TextView tvRepeat,
      TextView tvTimeRange, TextView tvTimeHint, TextView tvTimerType, TextView tvMode,
      TextView tvRemind, TextView tvTomatoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivDateIcon = ivDateIcon;
    this.tvSave = tvSave;
    this.llMode = llMode;
    this.etName = etName;
    this.ivMode = ivMode;
    this.llDate = llDate;
    this.llTomatoTime = llTomatoTime;
    this.llTimerType = llTimerType;
    this.llRemind = llRemind;
    this.llRepeat = llRepeat;
    this.tvRepeat = tvRepeat;
    this.tvTimeRange = tvTimeRange;
    this.tvTimeHint = tvTimeHint;
    this.tvTimerType = tvTimerType;
    this.tvMode = tvMode;
    this.tvRemind = tvRemind;
    this.tvTomatoTime = tvTomatoTime;
  }
}

/*
 * Holds typed references to eleven views of one layout: an ad container, a Chronometer, an
 * ImageView start/pause button, and eight TextViews used as buttons, labels and the task name. The
 * constructor assigns each final field once from arguments the subclass supplies, and the subclass
 * must pass them in this parameter order.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTomatoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView pauseTip;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final ImageView startPauseButton;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView unlockButton;

  /**
   * Eight parameters are TextViews, so the compiler cannot catch two of them passed in swapped
   * order. Each one must line up with the slot the subclass reads for it.
   */
  public ActivityTomatoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Chronometer chronometer, TextView completeButton,
      TextView countdownText, TextView historyButton, TextView minutesText, TextView pauseTip,
      TextView settingButton, ImageView startPauseButton, TextView taskNameText,
      TextView unlockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.chronometer = chronometer;
    this.completeButton = completeButton;
    this.countdownText = countdownText;
    this.historyButton = historyButton;
    this.minutesText = minutesText;
    this.pauseTip = pauseTip;
    this.settingButton = settingButton;
    this.startPauseButton = startPauseButton;
    this.taskNameText = taskNameText;
    this.unlockButton = unlockButton;
  }
}

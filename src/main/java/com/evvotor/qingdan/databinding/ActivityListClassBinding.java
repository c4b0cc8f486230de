/*
 * Abstract holder for nine views of one layout, four LinearLayouts, four TextViews and a
 * FrameLayout, kept in final public fields that the constructor fills after passing the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityListClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout achievementCard;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout normalCard;

  @NonNull
  public final TextView normalCountView;

  @NonNull
  public final LinearLayout specialCard;

  @NonNull
  public final TextView specialCountView;

  @NonNull
  public final LinearLayout todayCard;

  @NonNull
  public final TextView todayCountView;

  @NonNull
  public final TextView totalCountView;

  /**
   * Arguments are positional and eight of the nine share one of two types, so two swapped TextView
   * or LinearLayout arguments still compile but bind the wrong views; the order must match the
   * casts in ActivityListClassBindingImpl.
   */
  public ActivityListClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout achievementCard, FrameLayout adContainer, LinearLayout normalCard,
      TextView normalCountView, LinearLayout specialCard, TextView specialCountView,
      LinearLayout todayCard, TextView todayCountView, TextView totalCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementCard = achievementCard;
    this.adContainer = adContainer;
    this.normalCard = normalCard;
    this.normalCountView = normalCountView;
    this.specialCard = specialCard;
    this.specialCountView = specialCountView;
    this.todayCard = todayCard;
    this.todayCountView = todayCountView;
    this.totalCountView = totalCountView;
  }
}

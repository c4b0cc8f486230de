/*
 * Abstract holder for a layout's nine named views, among them a RecyclerView, which the
 * constructor stores in final public fields after handing the binding component, root view and
 * local field count to ViewDataBinding.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAchievementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final TextView ivNote;

  @NonNull
  public final TextView ivTomato;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvAchieve;

  @NonNull
  public final LinearLayout tvCamera;

  @NonNull
  public final LinearLayout tvNote;

  @NonNull
  public final LinearLayout tvTomato;

  /**
   * Parameters are positional and several share a type, so a subclass that swaps two TextView or
   * LinearLayout arguments still compiles but wires the wrong view to a field.
   */
  public ActivityAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, TextView ivCamera, TextView ivNote, TextView ivTomato, RelativeLayout rlEmpty,
      RecyclerView rvAchieve, LinearLayout tvCamera, LinearLayout tvNote, LinearLayout tvTomato) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivCamera = ivCamera;
    this.ivNote = ivNote;
    this.ivTomato = ivTomato;
    this.rlEmpty = rlEmpty;
    this.rvAchieve = rvAchieve;
    this.tvCamera = tvCamera;
    this.tvNote = tvNote;
    this.tvTomato = tvTomato;
  }
}

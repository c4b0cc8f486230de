/*
 * Holds typed references to eight views of one layout: a header FrameLayout, two LinearLayout
 * rows, an EditText input field, two labels, an action icon and a footer text. The constructor
 * assigns each field once from arguments the subclass passes in slot order.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTomatoSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView footerLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * The two LinearLayout rows share a type, and so do the four TextViews. Only their position
   * tells them apart when the subclass passes them.
   */
  public ActivityTomatoSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionIcon, LinearLayout firstRow, TextView footerLayout, FrameLayout headerLayout,
      EditText inputField, TextView primaryLabel, LinearLayout secondRow, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.firstRow = firstRow;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.inputField = inputField;
    this.primaryLabel = primaryLabel;
    this.secondRow = secondRow;
    this.secondaryLabel = secondaryLabel;
  }
}

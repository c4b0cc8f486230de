/*
 * Holds typed references to a search screen: a title bar frame, a back image, a clear text button,
 * a search EditText and a RecyclerView for results. Each is stored once by the constructor after
 * ViewDataBinding is set up.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Arguments follow field declaration order, which is alphabetical by name.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView clearButton, RecyclerView resultList, EditText searchInput,
      FrameLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
  }
}

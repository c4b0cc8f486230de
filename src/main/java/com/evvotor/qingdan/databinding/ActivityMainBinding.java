/*
 * Holds typed references to a main screen. These are an ad container frame, a ViewPager2, and four
 * tabs, each a LinearLayout row paired with an ImageView icon (calendar, look list, main, mine).
 * The constructor passes component, root and local field count to ViewDataBinding, then stores
 * each view once in a final field.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivTabCalendar;

  @NonNull
  public final ImageView ivTabLookList;

  @NonNull
  public final ImageView ivTabMain;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final LinearLayout tabCalendar;

  @NonNull
  public final LinearLayout tabLookList;

  @NonNull
  public final LinearLayout tabMain;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order is alphabetical by field name: the frame comes first, then the four icons,
   * then the four tab rows, with the pager last.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivTabCalendar, ImageView ivTabLookList, ImageView ivTabMain,
      ImageView ivTabMine, LinearLayout tabCalendar, LinearLayout tabLookList, LinearLayout tabMain,
      LinearLayout tabMine, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivTabCalendar = ivTabCalendar;
    this.ivTabLookList = ivTabLookList;
    this.ivTabMain = ivTabMain;
    this.ivTabMine = ivTabMine;
    this.tabCalendar = tabCalendar;
    this.tabLookList = tabLookList;
    this.tabMain = tabMain;
    this.tabMine = tabMine;
    this.viewPager = viewPager;
  }
}

/*
 * Builds a view binding for a bar layout by looking up child views under a RelativeLayout root,
 * and fails at once when a required one is absent. bind checks three ids in order and calls the
 * constructor only after all three are found; the constructor keeps the back icon and title text
 * for callers.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotor.qingdan.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view found under R.id.back_button.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Holds the view found under R.id.title_view.
   */
  @NonNull
  public final TextView titleText;

  public IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleView, @NonNull TextView titleCenter) {
    this.rootView = rootView;
    this.backIcon = backButton;
    this.titleText = titleView;
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing. For example, if title_view is absent, the exception message carries the resource
    // name of R.id.title_view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new IncludeBarBinding((RelativeLayout) rootView, backButton, titleView, titleCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

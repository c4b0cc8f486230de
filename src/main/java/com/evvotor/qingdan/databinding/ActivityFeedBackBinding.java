/*
 * Abstract holder for five views of one layout, among them an XEditText from com.xw.repo next to a
 * plain EditText; the constructor hands the binding component, root view and local field count to
 * ViewDataBinding and then fills the final public fields, which never change afterwards.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final XEditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final FrameLayout submitLayout;

  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText contactEdit, EditText contentEdit, FrameLayout feedbackContainer,
      TextView submitButton, FrameLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.feedbackContainer = feedbackContainer;
    this.submitButton = submitButton;
    this.submitLayout = submitLayout;
  }
}

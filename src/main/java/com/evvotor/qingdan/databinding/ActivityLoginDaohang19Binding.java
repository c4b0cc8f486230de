/*
 * Holds typed references to the views of a login layout. These are two text inputs, a logo and app
 * name, login and register buttons, a checkbox row with its icon, and two text views. Each field
 * is final and set once in the constructor, after the component, root and observable-field count
 * have gone to ViewDataBinding.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView registerButton;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so each argument must
   * match its field by position.
   */
  public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementView, TextView appNameView, LinearLayout checkBox, ImageView checkBoxIcon,
      TextView loginButton, ImageView logoView, EditText nameInput, EditText passwordInput,
      TextView privacyView, TextView registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.appNameView = appNameView;
    this.checkBox = checkBox;
    this.checkBoxIcon = checkBoxIcon;
    this.loginButton = loginButton;
    this.logoView = logoView;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.privacyView = privacyView;
    this.registerButton = registerButton;
  }
}

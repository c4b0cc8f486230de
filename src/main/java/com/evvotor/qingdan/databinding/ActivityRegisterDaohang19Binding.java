/*
 * Holds typed references to a registration screen. These are three EditText fields for user name,
 * password and password confirmation, an agreement row with a check image, agreement and privacy
 * texts, a URL text, and register and back buttons. The constructor hands component, root and
 * field count to ViewDataBinding, then stores each view once in a final field.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeCheckImage;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final EditText userNameEdit;

  /**
   * Parameters follow alphabetical field order, so userNameEdit, the first input in the layout, is
   * the last argument.
   */
  public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeCheckImage, LinearLayout agreeLayout, TextView backButton,
      EditText confirmPasswordEdit, EditText passwordEdit, TextView privacyPolicyText,
      TextView registerButton, TextView urlText, TextView userAgreementText,
      EditText userNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckImage = agreeCheckImage;
    this.agreeLayout = agreeLayout;
    this.backButton = backButton;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.privacyPolicyText = privacyPolicyText;
    this.registerButton = registerButton;
    this.urlText = urlText;
    this.userAgreementText = userAgreementText;
    this.userNameEdit = userNameEdit;
  }
}

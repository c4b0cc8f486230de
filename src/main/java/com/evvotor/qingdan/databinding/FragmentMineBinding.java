package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RelativeLayout orderRow;

  @NonNull
  public final RelativeLayout addressRow;

  @NonNull
  public final RelativeLayout couponRow;

  @NonNull
  public final RelativeLayout settingsRow;

  @NonNull
  public final RelativeLayout feedbackRow;

  @NonNull
  public final LinearLayout statsColumn1;

  @NonNull
  public final LinearLayout statsColumn2;

  @NonNull
  public final LinearLayout statsColumn3;

  @NonNull
  public final RelativeLayout walletRow;

  @NonNull
  public final RelativeLayout inviteRow;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RelativeLayout levelRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView settingsIcon;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonWechat, ImageView avatarPet, ImageView buttonAlbumAll, ImageView buttonCamera,
      ImageView buttonContacts, ImageView buttonVotes, ImageView avatarView,
      ImageView fansCountIcon, RelativeLayout orderRow, RelativeLayout addressRow,
      RelativeLayout couponRow, RelativeLayout settingsRow, RelativeLayout feedbackRow,
      LinearLayout statsColumn1, LinearLayout statsColumn2, LinearLayout statsColumn3,
      RelativeLayout walletRow, RelativeLayout inviteRow, ImageView vipIcon, LinearLayout eraRow,
      RelativeLayout levelRow, TextView nameText, RelativeLayout petRow, TextView idText,
      TextView countText, ImageView editIcon, ImageView settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.orderRow = orderRow;
    this.addressRow = addressRow;
    this.couponRow = couponRow;
    this.settingsRow = settingsRow;
    this.feedbackRow = feedbackRow;
    this.statsColumn1 = statsColumn1;
    this.statsColumn2 = statsColumn2;
    this.statsColumn3 = statsColumn3;
    this.walletRow = walletRow;
    this.inviteRow = inviteRow;
    this.vipIcon = vipIcon;
    this.levelRow = levelRow;
    this.nameText = nameText;
    this.idText = idText;
    this.countText = countText;
    this.editIcon = editIcon;
    this.settingsIcon = settingsIcon;
  }
}

/*
 * Abstract base binding that holds typed references to views of an inflated layout as public final
 * fields. A concrete subclass locates the views and passes twenty-seven of them to this
 * constructor in a fixed positional order. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores the views its fields name.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so each one keeps pointing at the
   * view from the root given at construction.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout achievementMoreEntry;

  @NonNull
  public final RelativeLayout shareItem;

  @NonNull
  public final RelativeLayout agreementItem;

  @NonNull
  public final RelativeLayout aboutItem;

  @NonNull
  public final RelativeLayout feedbackItem;

  @NonNull
  public final LinearLayout achievementFirstTab;

  @NonNull
  public final LinearLayout achievementSecondTab;

  @NonNull
  public final LinearLayout achievementThirdTab;

  @NonNull
  public final RelativeLayout privacyItem;

  @NonNull
  public final RelativeLayout deleteAccountItem;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final RelativeLayout exitLoginItem;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView loginEntry;

  @NonNull
  public final TextView userSlogan;

  @NonNull
  public final ImageView bannerContainer;

  @NonNull
  public final ImageView vipBanner;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this order. For example,
   * userName is the twenty-second argument, and FragmentMineBindingImpl fills it with slot 3, the
   * view registered for R.id.tv_name.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonWechat, ImageView avatarPet, ImageView buttonAlbumAll, ImageView buttonCamera,
      ImageView buttonContacts, ImageView buttonVotes, ImageView ivAvatar,
      ImageView fansCountIcon, RelativeLayout achievementMoreEntry, RelativeLayout shareItem,
      RelativeLayout agreementItem, RelativeLayout aboutItem, RelativeLayout feedbackItem,
      LinearLayout achievementFirstTab, LinearLayout achievementSecondTab, LinearLayout achievementThirdTab,
      RelativeLayout privacyItem, RelativeLayout deleteAccountItem, ImageView vipBadge, LinearLayout eraRow,
      RelativeLayout exitLoginItem, TextView userName, RelativeLayout petRow, TextView loginEntry,
      TextView userSlogan, ImageView bannerContainer, ImageView vipBanner) {
    // ViewDataBinding keeps the root and the count of observable local fields;
    // FragmentMineBindingImpl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference, so the field and the layout share the same view object.
    this.ivAvatar = ivAvatar;
    this.achievementMoreEntry = achievementMoreEntry;
    this.shareItem = shareItem;
    this.agreementItem = agreementItem;
    this.aboutItem = aboutItem;
    this.feedbackItem = feedbackItem;
    this.achievementFirstTab = achievementFirstTab;
    this.achievementSecondTab = achievementSecondTab;
    this.achievementThirdTab = achievementThirdTab;
    this.privacyItem = privacyItem;
    this.deleteAccountItem = deleteAccountItem;
    this.vipBadge = vipBadge;
    this.exitLoginItem = exitLoginItem;
    this.userName = userName;
    this.loginEntry = loginEntry;
    this.userSlogan = userSlogan;
    this.bannerContainer = bannerContainer;
    this.vipBanner = vipBanner;
  }
}

/*
 * Shows the user's account area: logged-in state, a paid-feature badge, a payment banner, and
 * entries that open other screens and dialogs. refreshViews is the one place that reads CacheUtils
 * and rewrites the header, banner and account rows. It runs on every resume, when a pay, login or
 * account-deletion event reports success, and after logout is confirmed. A user counts as logged
 * in only when the cached user name is non-empty. Account deletion passes through two dialogs and
 * an asynchronous request; the loading dialog shown before LoginNet.deleteAccount is hidden in
 * onUserDeleted.
 */
package com.evvotor.qingdan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import common.base.app.dialog.UnlockDialog;
import util.AvatarUtils;
import util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Priority;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.FragmentMineBinding;
import com.evvotor.qingdan.dialog.DialogCancel;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.InterfaceManager.LoginNet;
import com.evvotor.qingdan.net.constants.FeatureEnum;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.event.DeleteUserEvent;
import com.evvotor.qingdan.net.event.PayEvent;
import com.evvotor.qingdan.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Redraws only when the event is non-null and successful. Any exception from refreshViews is
     * printed and dropped, so a failed redraw does not escape the EventBus handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                refreshViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onPayResult there is no null check here; a null event throws inside the try block and
     * is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the refresh sits inside the try; the success check runs before it and cannot throw on a
     * null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResult(AutoLoginEvent event) {
        if (event != null && event.isSuccess()) {
            try {
                refreshViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDeleted(DeleteUserEvent event) {
        // Dismisses the loading dialog opened before LoginNet.deleteAccount, on success and
        // failure alike, so the screen cannot stay blocked.
        hideLoadDialog();
        // A null event only hides the loading dialog; no toast is shown.
        if (event != null) {
            if (!event.isSuccess()) {
                // The message carried by the event is shown when non-empty; otherwise a fixed
                // failure text is used.
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                // refreshViews reads the cache again, so the header turns to the logged-out state
                // only if the cached user name has been cleared by then.
                refreshViews();
            }
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initViews() {
        // A result of 0 means no default avatar resource, so Glide is skipped and the image view
        // keeps whatever the layout gives it.
        int drawableRes = AvatarUtils.getDefaultAvatar(requireActivity());
        if (drawableRes != 0) {
            RequestOptions options = new RequestOptions().
                    centerCrop().
                    priority(Priority.HIGH).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    transform(new RoundedCorners(10));
            Glide.with(this).
                    load(drawableRes).
                    apply(options).
                    into(viewBinding.ivAvatar);
        }
        // Listeners are attached once per view creation, after the avatar load has been queued.
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Redrawing on every resume picks up login or payment changes made in other activities
            // before returning here.
            refreshViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void bindClickListeners() {
        // The three tabs open AchievementActivity at index 1, 0 and 2; the "more" entry below also
        // opens index 0, the same as the first tab.
        viewBinding.achievementSecondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AchievementActivity.startIntent(requireActivity(), 1);
            }
        });
        viewBinding.achievementFirstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AchievementActivity.startIntent(requireActivity(), 0);
            }
        });
        viewBinding.achievementThirdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AchievementActivity.startIntent(requireActivity(), 2);
            }
        });
        viewBinding.achievementMoreEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AchievementActivity.startIntent(requireActivity(), 0);
            }
        });

        viewBinding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FeekCommitActivity.class));
            }
        });

        viewBinding.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name does nothing when a user is logged in; only a logged-out user
                // is sent to LoginNotifyActivity.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginNotifyActivity.class));
                }
            }
        });
        viewBinding.loginEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the name: the login entry acts only when the cached user name is
                // empty.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginNotifyActivity.class));
                }
            }
        });
        viewBinding.vipBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get a bare UnlockDialog subclass. Logged-out users get
                // PublicDialog type 7, which leads to the login screen.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    UnlockDialog dl = new UnlockDialog(requireActivity()) {
                    };
                    dl.show();
                } else {
                    PublicDialog publicDialog = PublicDialog.createPublicDialog(7);
                    publicDialog.setCallback(s -> startLoginActivity(s));
                    publicDialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
                }
            }

            // The string passed back by the dialog callback is ignored; the login screen opens
            // regardless.
            private void startLoginActivity(String s) {
                startActivity(new Intent(requireActivity(), LoginNotifyActivity.class));
            }
        });
        viewBinding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 2);
            }
        });
        viewBinding.agreementItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 1);
            }
        });
        viewBinding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
            }
        });
        viewBinding.aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AboutMeActivity.class));
            }
        });
        viewBinding.deleteAccountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First step of deletion: DialogCancel passes back an account string, which
                // confirmLogout checks and uses.
                DialogCancel dialog = DialogCancel.createDialog();
                dialog.setCallback(s -> confirmLogout(s));
                dialog.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
            }

            private void confirmLogout(String account) {
                // An empty account stops here with an error toast, so no loading dialog is shown
                // and no request is made.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort(requireActivity(), getString(R.string.error_account_null));
                    return;
                }

                // Second confirmation step. The loading dialog is shown before the request and
                // closed only when a DeleteUserEvent arrives in onUserDeleted.
                PublicDialog dialog = PublicDialog.createPublicDialog(4);
                dialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String result) {
                        showLoadDialog(false);
                        // The account string from DialogCancel is passed on unchanged.
                        LoginNet.deleteAccount(account);
                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), "DialogHintLogout");
            }
        });
        viewBinding.exitLoginItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is local: after confirmation the cache is cleared and the view is redrawn
                // at once, with no network call and no event to wait for.
                PublicDialog publicDialog = PublicDialog.createPublicDialog(12);
                publicDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String result) {
                        CacheUtils.exitLogin();
                        refreshFragment(MineFragment.this);
                    }
                });
                publicDialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
            }
        });
    }

    /**
     * Static wrapper that redraws the given instance; the logout callback calls it with
     * MineFragment.this.
     */
    public static void refreshFragment(MineFragment fragment) {
        fragment.refreshViews();
    }

    /**
     * Worked cases: logged in with BEIDOU usable shows the badge and collapses the banner to 1px;
     * logged in without it and with isNeedPay true hides the badge and shows the banner at 155dp;
     * logged out hides the badge and account rows and sizes the banner by isNeedPay alone.
     */
    public final void refreshViews() {
        // Read once so the badge visibility and the banner branch below both use the same value.
        boolean canUseBeidou = CacheUtils.canUse(FeatureEnum.BEIDOU);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.userName.setText(CacheUtils.getUserPassword().getUserName());
            viewBinding.userSlogan.setText("今日无事~？");
            viewBinding.vipBadge.setVisibility(canUseBeidou ? View.VISIBLE : View.GONE);
            viewBinding.deleteAccountItem.setVisibility(View.VISIBLE);
            viewBinding.exitLoginItem.setVisibility(View.VISIBLE);
            // A height of 1 collapses the banner area when no payment entry is shown
            if (canUseBeidou) {
                viewBinding.vipBanner.setVisibility(View.GONE);
                // The cast requires bannerContainer's layout params to be
                // RelativeLayout.LayoutParams, so its parent in the layout must be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.bannerContainer.getLayoutParams();
                layoutParams.height = 1;
                viewBinding.bannerContainer.setLayoutParams(layoutParams);
            } else if (CacheUtils.isNeedPay()) {
                viewBinding.vipBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.bannerContainer.getLayoutParams();
                // dp2px scales by screen density; at density 3.0, 155dp becomes 465px.
                layoutParams.height = SizeUtils.dp2px(155.0F);
                viewBinding.bannerContainer.setLayoutParams(layoutParams);
            } else {
                viewBinding.vipBanner.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.bannerContainer.getLayoutParams();
                layoutParams.height = 1;
                viewBinding.bannerContainer.setLayoutParams(layoutParams);
            }
        } else {
            // Logged-out users never reach the BEIDOU branch, so only isNeedPay decides whether
            // the banner shows.
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.bannerContainer.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(155.0F);
                viewBinding.bannerContainer.setLayoutParams(layoutParams);
            } else {
                viewBinding.vipBanner.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.bannerContainer.getLayoutParams();
                layoutParams.height = 1;
                viewBinding.bannerContainer.setLayoutParams(layoutParams);
            }
            viewBinding.userName.setText("未登录");
            viewBinding.userSlogan.setText("登录体验会更佳~");
            viewBinding.vipBadge.setVisibility(View.GONE);
            // Deleting the account and logging out make sense only with a user, so both rows are
            // hidden here and shown again in the logged-in branch.
            viewBinding.deleteAccountItem.setVisibility(View.GONE);
            viewBinding.exitLoginItem.setVisibility(View.GONE);
        }
    }

    /**
     * Returns only the layout resource id rather than a View; the inflater, container and saved
     * state parameters go unused here.
     */
    @Override
    public int inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }


}

/*
 * Base for data-binding activities. onCreate styles the status bar, inflates the layout id from
 * initContentView into viewBinding, creates adControl and registers with EventBus when the
 * subclass opts in, and only then calls init, so init can rely on all of them. onDestroy dismisses
 * the loading dialog, releases adControl and unregisters. It also offers a title-bar helper, one
 * tracked loading dialog, and loginOrVip, which shows login or VIP dialogs and returns whether the
 * caller may go on.
 */
package com.evvotor.qingdan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.base.app.dialog.UnlockDialog;
import loading.LoadingDialog;
import ad.AdControl;
import vip.VipStatus;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.dialog.DialogVipHint;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.constants.FeatureEnum;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    public V viewBinding;

    /**
     * 类型 0.白色 2.透明深色字体 3.透明浅色字体 4.背景色
     */
    public int getImmersionTag() {
        return 2;
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    public AdControl adControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tags other than 0, 2, 3 and 4, such as 1, match no branch in setImmersion and leave the
        // status bar unconfigured.
        setImmersion(getImmersionTag());
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) adControl = new AdControl();
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) adControl.release();
        // Guarded by isRegistered so unregister runs only for a registration that actually
        // happened.
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private void setImmersion(int tag) {
        if (tag == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 2) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarEnable(false).init();
        } else if (tag == 3) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0).navigationBarEnable(false).init();
        } else if (tag == 4) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_color)
                    .navigationBarEnable(false).init();
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    /**
     * Dismisses the loading dialog and drops the reference, since hideLoadDialog alone keeps it.
     */
    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }

    /**
     * Looks up tv_title and iv_back in the inflated layout, so it must be called after onCreate
     * has set the content view, typically from init; either view may be absent and is then
     * skipped. The back icon finishes the activity.
     */
    public void setCustomTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        if (tv_title != null) tv_title.setText(title);
        if (iv_back != null) iv_back.setOnClickListener(v -> finishFromView(v));
    }

    private void finishFromView(View v) {
        finish();
    }

    private BaseCircleDialog circleDialog;

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * outside controls both back-key and touch-outside cancelling; the new dialog replaces the
     * stored reference, so hideLoadDialog dismisses only the most recent one.
     */
    public void showLoadDialog(boolean outside) {
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder();
        builder.setDimAmount(0.5f);
        builder.setCanceledOnTouchOutside(outside);
        builder.setCancelable(outside);
        builder.setText("努力加载中");
        builder.setStyle(1);
        circleDialog = builder.show(getSupportFragmentManager());

    }

    /**
     * Returns true when the caller may proceed. An empty stored user name shows public dialog 7,
     * whose confirm opens LoginNotifyActivity, and returns false. Otherwise a usable BEIDOU
     * feature returns true; failing that, VIP status or CacheUtils.isNeedPay shows the VIP hint
     * dialog, whose callback opens an UnlockDialog, and returns false; if neither holds it returns
     * true.
     */
    public boolean loginOrVip() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog dialog = PublicDialog.createPublicDialog(7);
            dialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String id) {
                    startActivity(new Intent(BaseActivity.this, LoginNotifyActivity.class));
                }
            });
            dialog.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        }
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) return true;
        if (VipStatus.isVip() || CacheUtils.isNeedPay()) {
            DialogVipHint dialogVipHint = DialogVipHint.createVipHintDialog();
            dialogVipHint.setCallback(this::showNoticeDialog);
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
            return false;
        } else {
            return true;
        }
    }

    private void showNoticeDialog(String type) {
        new UnlockDialog(this) {
        }.show();
    }


}

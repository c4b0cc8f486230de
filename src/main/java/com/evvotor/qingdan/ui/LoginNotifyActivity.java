/*
 * Login screen with agreement acceptance. The login button checks for an empty name, then an empty
 * password, then whether the agreement box is ticked. It then shows a non-cancelable loading
 * dialog and calls NetManager.login. The result comes back as an AutoLoginEvent, which dismisses
 * the dialog and either shows the error message or closes the screen. An EventRegister event
 * starts the same login with its own name and password. Other controls open the register screen
 * and HttpPrivacy3Activity pages 1 and 2.
 */
package com.evvotor.qingdan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import util.AppInfo;
import util.DateUtils;
import util.ToastUtils;
import loading.LoadingDialog;

import com.bumptech.glide.Priority;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityLoginDaohang19Binding;
import com.evvotor.qingdan.dialog.DialogHttp;
import com.evvotor.qingdan.net.NetManager;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.event.EventRegister;
import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登陆
 */
public class LoginNotifyActivity extends BaseActivity<ActivityLoginDaohang19Binding> {
    /**
     * Keeps the most recent loading dialog so onLoginResult can dismiss it when the login result
     * arrives.
     */
    private BaseCircleDialog circleDialog;
    /**
     * Starts false and is flipped by each tap on the checkbox row; the login button refuses to log
     * in while it is false.
     */
    private boolean mFlagIsCheck;
    private String usernameEmptyMessage = "用户名不能为空";
    private String passwordEmptyMessage = "密码不能为空";

    public interface CredentialsListener {
        void onCredentials(String username, String passwordOrMessage);
    }

    private void onAgreementClick(View v) {
        HttpPrivacy3Activity.startIntent(LoginNotifyActivity.this, 1);
    }

    private void onPrivacyClick(View v) {
        HttpPrivacy3Activity.startIntent(LoginNotifyActivity.this, 2);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showToast(String message) {
        ToastUtils.showMessage(this, message, Toast.LENGTH_SHORT);
    }

    /**
     * Ignores events whose name is null and checks the name before the password. Unlike the login
     * button, this path does not consult mFlagIsCheck before showing the loading dialog and
     * calling NetManager.login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistered(EventRegister eventRegister) {
        if (eventRegister.name != null) {
            if (TextUtils.isEmpty(eventRegister.name)) {
                ToastUtils.showMessage(this, usernameEmptyMessage,Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(eventRegister.password)) {
                ToastUtils.showMessage(this, passwordEmptyMessage,Toast.LENGTH_SHORT);
            } else {
                LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder();
                builder.setDimAmount(0.5F);
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.setText("正在登陆...");
                builder.setStyle(1);
                circleDialog = builder.show(getSupportFragmentManager());
                NetManager.login(eventRegister.name, eventRegister.password);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResult(AutoLoginEvent autoLoginEvent) {
        // The null check covers a result that arrives when this activity never showed a loading
        // dialog.
        if (circleDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even if the activity state has
            // already been saved.
            circleDialog.dismissAllowingStateLoss();
        }
        if (autoLoginEvent != null) {
            if (!autoLoginEvent.isSuccess()) {
                // Appending "" shows a missing message as the text "null" instead of passing null
                // to the toast.
                showToast(autoLoginEvent.getMsg() + "");
            } else {
                finish();
            }
        }
    }


    @Override
    public void init() {
        // A return of 0 means no icon resource, so the logo view keeps its layout default.
        // Otherwise Glide center-crops the icon and rounds its corners with radius 10.
        int appLogo = AppInfo.getIconResId(this);
        if (appLogo != 0) {
            RequestOptions request = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(10));
            Glide.with(this).load(appLogo).apply(request)
                    .into(viewBinding.logoView);
        }
        viewBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlagIsCheck = !mFlagIsCheck;
                // The icon always mirrors the flag, so what is shown matches what the login button
                // checks.
                viewBinding.checkBoxIcon.setImageResource(mFlagIsCheck ? R.mipmap.ic_login_chect : R.mipmap.ic_login_chect_no);
            }
        });
        viewBinding.appNameView.setText(DateUtils.getAppName());
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        viewBinding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginNotifyActivity.this, RegisterNotifyActivity.class));
            }
        });
        viewBinding.agreementView.setOnClickListener(v -> onAgreementClick(v));
        viewBinding.privacyView.setOnClickListener(v -> onPrivacyClick(v));
        viewBinding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = viewBinding.nameInput.getText().toString();
                String password = viewBinding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showMessage(LoginNotifyActivity.this, usernameEmptyMessage, Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showMessage(LoginNotifyActivity.this, passwordEmptyMessage, Toast.LENGTH_SHORT);
                } else {
                    if (!mFlagIsCheck) {
                        // The agreement has to be accepted before logging in
                        DialogHttp.createHttpDialog().show(getSupportFragmentManager(), "DialogHttp");
                    } else {
                        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder();
                        builder.setDimAmount(0.5F);
                        builder.setCanceledOnTouchOutside(false);
                        builder.setCancelable(false);
                        builder.setText("正在登陆...");
                        builder.setStyle(1);
                        circleDialog = builder.show(getSupportFragmentManager());
                        NetManager.login(viewBinding.nameInput.getText().toString(), viewBinding.passwordInput.getText().toString());
                    }
                }
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_daohang19;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

}

package com.evvotor.qingdan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import b.c.a.b_2;
import b.c.a.k.j.h_2;
import b.c.a.o.e_2;
import util.AppInfoUtils;
import util.ToastUtils;
import support.image.RoundCornerTransformation;
import b.l.a.a_2;

import com.bumptech.glide.Priority;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityLoginDaohang19Binding;
import com.evvotor.qingdan.dialog.DialogHttp;
import com.evvotor.qingdan.net.NetManager;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.event.EventRegister;
import com.mylhyl.circledialog.BaseCircleDialog;

import h.a.a.l;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登陆
 */
public class LoginNotifyActivity extends BaseActivity<ActivityLoginDaohang19Binding> {
    private BaseCircleDialog circleDialog;
    private boolean mFlagIsCheck;
    private String usernameEmptyMessage = "用户名不能为空";
    private String passwordEmptyMessage = "密码不能为空";

    public void slfj121233() {

    }

    public void slfj123() {

    }

    public void slfj3123() {

    }

    public interface CredentialsListener {
        void onCredentials(String str, String str2);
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

    private void sucToast(String str) {
        ToastUtils.showMessage(this, str, Toast.LENGTH_SHORT);
    }

    @l(threadMode = ThreadMode.MAIN)
    public void eve1(EventRegister eventRegister) {
        if (eventRegister.name != null) {
            if (TextUtils.isEmpty(eventRegister.name)) {
                ToastUtils.showMessage(this, usernameEmptyMessage,Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(eventRegister.password)) {
                ToastUtils.showMessage(this, passwordEmptyMessage,Toast.LENGTH_SHORT);
            } else {
                a_2.b_2 builder = new a_2.b_2();
                builder.h(0.5F);
                builder.d(false);
                builder.c(false);
                builder.f("正在登陆...");
                builder.e(1);
                circleDialog = builder.i(getSupportFragmentManager());
                NetManager.logNet(eventRegister.name, eventRegister.password);
            }
        }

    }

    @l(threadMode = ThreadMode.MAIN)
    public void eve2(AutoLoginEvent autoLoginEvent) {
        BaseCircleDialog baseCircleDialog = this.circleDialog;
        if (baseCircleDialog != null) {
            baseCircleDialog.dismiss();
        }
        if (autoLoginEvent != null) {
            if (!autoLoginEvent.isSuccess()) {
                sucToast(autoLoginEvent.getMsg() + "");
            } else {
                finish();
            }
        }
    }


    @Override
    public void init() {
        int appLogo = AppInfoUtils.getAppLogo(this);
        if (appLogo != 0) {
            e_2 request = new e_2().c().U(Priority.HIGH).g(h_2.a).d0(new RoundCornerTransformation(10));
            b_2.v(this).q(appLogo).a(request)
                    .t0(viewBinding.logoView);
        }
        viewBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.checkBoxIcon.setImageResource(mFlagIsCheck ? R.mipmap.ic_login_chect : R.mipmap.ic_login_chect_no);
            }
        });
        viewBinding.appNameView.setText(AppInfoUtils.getAppName(this));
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
                        a_2.b_2 builder = new a_2.b_2();
                        builder.h(0.5F);
                        builder.d(false);
                        builder.c(false);
                        builder.f("正在登陆...");
                        builder.e(1);
                        circleDialog = builder.i(getSupportFragmentManager());
                        NetManager.logNet(viewBinding.nameInput.getText().toString(), viewBinding.passwordInput.getText().toString());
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

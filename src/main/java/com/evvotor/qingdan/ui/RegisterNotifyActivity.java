/*
 * Registration screen. It checks the form in a fixed order. Only when every check passes and the
 * agreement box is ticked does it show a blocking loading dialog and call HttpManager.register.
 * The network callback moves back to the main thread and closes that dialog. It then either shows
 * the failure or posts an EventRegister on the default EventBus and finishes. mFlagIsCheck is
 * shared between the agreement toggle and the submit handler, and circleDialog between the submit
 * handler and the callback.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import util.AppUtils;
import util.ToastUtils;
import loading.LoadingDialog;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityRegisterDaohang19Binding;
import com.evvotor.qingdan.dialog.DialogHttp;
import com.evvotor.qingdan.net.HttpManager;
import com.evvotor.qingdan.net.event.EventRegister;
import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public class RegisterNotifyActivity extends BaseActivity<ActivityRegisterDaohang19Binding> {
    private String emptyPasswordMessage = "密码不能为空" ;
    private String emptyUserMessage = "用户名不能为空";
    /**
     * Assigned just before register is called, because the result callback dismisses it; it must
     * hold the dialog before the request starts.
     */
    private BaseCircleDialog circleDialog;

    @Override
    public void init() {
        viewBinding.urlText.setText(AppUtils.getDownloadUrl( this));
        findViewById(R.id.mFinishIcon).setOnClickListener(this::finishActivity);
        viewBinding.agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts false as a field default, so the first tap ticks the box. The image is
                // reset from the flag on every tap, so it always matches it.
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.agreeCheckImage.setImageResource(mFlagIsCheck?R.drawable.check_yellow:R.drawable.check);
            }
        });
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.privacyPolicyText.setOnClickListener(this::openPrivacyPolicy);
        viewBinding.userAgreementText.setOnClickListener(this::openUserAgreement);
        //注册
        viewBinding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty user name, empty
                // password, empty confirmation, mismatch, then unticked agreement. For example,
                // user "a", password "1" and confirmation "2" gets the inconsistency toast even
                // when the box is unticked.
                if(TextUtils.isEmpty(viewBinding.userNameEdit.getText().toString())){
                    ToastUtils.showMessage(RegisterNotifyActivity.this,emptyUserMessage,Toast.LENGTH_SHORT);
                }else if(TextUtils.isEmpty(viewBinding.passwordEdit.getText().toString())){
                    ToastUtils.showMessage(RegisterNotifyActivity.this,emptyPasswordMessage,Toast.LENGTH_SHORT);
                }else if(TextUtils.isEmpty(viewBinding.confirmPasswordEdit.getText().toString())){
                    ToastUtils.showMessage(RegisterNotifyActivity.this,"密码不能为空",Toast.LENGTH_SHORT);
                }else if(!viewBinding.passwordEdit.getText().toString().equals(viewBinding.confirmPasswordEdit.getText().toString())){
                    ToastUtils.showResource(RegisterNotifyActivity.this,R.string.password_inconsistent,Toast.LENGTH_SHORT);
                }else if(!mFlagIsCheck){
                    // An unticked agreement opens DialogHttp instead of registering, and nothing
                    // is sent.
                    DialogHttp.createHttpDialog().show(getSupportFragmentManager(),"DialogHttp");
                }else{
                    //开始注册
                    LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder();
                    builder.setDimAmount(0.5f);
                    // With both cancel paths off, the dialog stays until onRegisterResult
                    // dismisses it.
                    builder.setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.setText("正在注册...");
                    builder.setStyle(1);
                    circleDialog = builder.show(getSupportFragmentManager());
                    // Credentials are read from the fields again at send time, and the lambda
                    // forwards both callback values unchanged.
                    HttpManager.register(viewBinding.userNameEdit.getText().toString(), viewBinding.passwordEdit.getText().toString(), (token, message) ->
                            onRegisterResult(token,message)

                    ) ;

                }
            }

            private void onRegisterResult(String token,String message) {
                // This code does not fix the callback's thread, so the dismissal and toasts are
                // posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circleDialog.dismiss();
                        // A null or empty token means failure, and message is shown, or the
                        // fallback text when message is empty too. Any non-empty token counts as
                        // success.
                        if (TextUtils.isEmpty(token)) {
                            ToastUtils.showMessage( RegisterNotifyActivity.this, TextUtils.isEmpty(message)?"注册失败":message,Toast.LENGTH_SHORT);
                        } else {
                            // The event is posted before finish(), so subscribers receive the
                            // token while this screen is closing.
                            EventBus.getDefault().post(new EventRegister(token, message));
                            ToastUtils.showMessage( RegisterNotifyActivity.this,  "注册成功",Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                });
            }

        });

    }

    /**
     * Both links open HttpPrivacy3Activity and differ only in the int passed: 1 here, 2 for the
     * privacy policy.
     */
    private void openUserAgreement(View view) {
        HttpPrivacy3Activity.startIntent(this, 1);
    }

    private void openPrivacyPolicy(View view) {
        HttpPrivacy3Activity.startIntent(this, 2);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_daohang19;
    }


    private boolean mFlagIsCheck;

    private void finishActivity(View view) {
        finish();
    }

    private void sucToast(String userName) {
        ToastUtils.showMessage(this, userName, Toast.LENGTH_SHORT);
    }

}

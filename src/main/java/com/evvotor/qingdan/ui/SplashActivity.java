/*
 * Launch screen that waits for privacy consent, then starts the SDKs, analytics, login and splash
 * ad, and finally opens MainActivity. Every route ends in a message to handler, and every message
 * calls goToMain. Message 2 is a 7 s fallback set in initAll, and message 1 is a 1 s jump from
 * jumpDelay. goToMain only navigates while the screen is not stopped; otherwise isToMain lets
 * onResume finish the move.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dialog.PrivacyPolicyDialog;
import util.DateUtils;
import ad.AdConfig;
import vip.VipStatus;
import ad.listener.SplashAdListener;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivitySplLaunchBinding;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.InterfaceManager.LoginNet;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.util.SharePreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.ParseException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {

    public boolean isOnStop = false;
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * msg.what is ignored, so messages 1 and 2 both lead to goToMain. Which jump stays pending is
     * decided only by removeMessages calls.
     */
    private final Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            goToMain();
        }
    };
    private PrivacyPolicyDialog privacyPolicyDialog;
    private boolean isClickAd=false;
    private boolean isToMain=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must be called before content is added, so both window settings
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).transparentStatusBar()
        .navigationBarEnable(false)
        .init();

    }

    @Override
    public void init() {

        // Only the first launch shows the dialog. Agreeing stores the flag, and later launches go
        // straight to initAll.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy",false);

        // Grouping is built before the consent check. If groupItems throws, groupedItems keeps its
        // earlier value.
        try {
            MyApplication.getInstance().groupedItems = MyApplication.getInstance().groupItems();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(!isReadPrivacy){
           showPrivacyDialog();
        }else{
            initAll();
        }
    }

    private void autoLogin(){
        // With no stored user name only configs are fetched; otherwise the stored credentials are
        // used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (event == null) {
            return;
        }

        if (event.isSuccess()) {

        }
    }

    private void loadSplashAd(){
        VipStatus.setChannel(this, "daohang", "BEIDOU");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad is requested only when VipStatus.isVip() returns true; otherwise the
                // screen waits 1 s and leaves.
                if(VipStatus.isVip()) {
                    adControl.showSplashAd(SplashActivity.this,viewBinding.titleBar,null,listener);
                }else{
                    jumpDelay();
                }
            }
        });
        // Cleared right after posting the UI task, not when the ad finishes.
        isLoading.set(false);
    }

    public SplashAdListener listener=new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            // After an ad click the 7 s fallback is re-armed instead of jumping at once.
            if(isClickAd){
                handler.sendEmptyMessageDelayed(2, 7000);
            }else{
                jumpDelay();
            }
        }

        @Override
        public void onAdFailed(String s) {
            // failCount starts at 0. Failures 1 to 3 retry, and the fourth (4 > 3) jumps, so at
            // most four attempts are made.
            failCount++;
            if(failCount>3){
               jumpDelay();
            } else {
                adControl.showSplashAd(SplashActivity.this,viewBinding.titleBar,null,listener);
            }
        }

        @Override
        public void onAdTick(long l) {

        }

        @Override
        public void onAdShow() {
            // Once an ad shows, the 7 s fallback is cancelled, and the ad's dismiss or failure
            // must trigger the jump.
            handler.removeMessages(2);

        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity","onAdClick");
            isClickAd=true;

        }

    };

    private int failCount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    private void initAds() {
        // Stops a second load from starting while the flag is still set.
        if(isLoading.get()){
            return;
        }
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        new Thread(this::loadSplashAd).start();
    }

    private void initAll() {
        MyApplication.getInstance().initSdks();
        // The fallback leaves the splash after 7 s even if no ad callback ever arrives.
        handler.sendEmptyMessageDelayed(2, 7000);
        initUmeng();
        autoLogin();
        initAds();
    }

    private void initUmeng(){
        String umchannel= DateUtils.getMetaData("UMENG_CHANNEL");
        // Channel "360" becomes "c360". The third argument is the metadata stored under the
        // channel value as its key.
        if("360".equals(umchannel)){
            umchannel="c360";
        }
        UMConfigure.init(this, DateUtils.getMetaData("UMENG_APPKEY"),DateUtils.getMetaData(umchannel), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    private void jumpDelay() {
        SharedPreferences share =getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        boolean isRate=share.getBoolean("ISGiveHaoping", false);
        AdConfig.hasGivenRating =isRate;
        // Removing message 1 first means repeated calls restart the 1 s delay instead of queueing
        // several jumps.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,1000);
    }

    private void showPrivacyDialog(){
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyPolicyDialog(SplashActivity.this);
            privacyPolicyDialog.setOnPrivacyListener(new PrivacyPolicyDialog.OnPrivacyListener() {
                @Override
                public void onAgree() {
                    SharePreferenceUtils.put("isReadPrivacy",true);
                    initAll();
                }
                @Override
                public void onDisagree() {
                    finish();
                }
            });
        }
        if (!privacyPolicyDialog.isShowing()){
            privacyPolicyDialog.show();
        }
    }

    private void goToMain(){
        // Set before the stop check so that onResume can retry once the user returns.
        isToMain=true;
        if(isOnStop){
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Drops every pending message so goToMain cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop=false;
        if(isToMain) {
            goToMain();
        }else if(isClickAd){
            jumpDelay();
        }
    }
  


    @Override
    public void onStop() {
        super.onStop();

        isOnStop = true;
    }

}

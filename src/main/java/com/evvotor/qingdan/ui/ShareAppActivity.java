/*
 * Invite screen that renders the app download URL as a 194 dp square QR code with rounded corners
 * and shares on tap. The QR uses the configured app_download_url, or AppUtils.getDownloadUrl when
 * none is set. shareApp checks the configured value alone, so with no configured URL the QR still
 * shows the fallback while a text share is sent instead of an image.
 */
package com.evvotor.qingdan.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.AppUtils;
import util.QrCodeUtils;
import util.ShareUtils;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityShareAppBinding;
import com.evvotor.qingdan.net.CacheUtils;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public void init() {
        viewBinding.includeBar.backIcon.setImageResource(R.drawable.ic_return_white);
        viewBinding.includeBar.titleText.setTextColor(Color.parseColor("#ffffff"));
        setCustomTitle("邀请分享");
        Bitmap mBitmap = QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url",AppUtils.getDownloadUrl(this)), SizeUtils.dp2px(194), SizeUtils.dp2px(194), null);
        // RoundedCorners takes its radius in pixels, so the corners are 12 px on every screen
        // density.
        Glide.with(this).load(mBitmap).transform(new RoundedCorners(12)).into(viewBinding.shareIcon);
        viewBinding.shareText.setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void shareApp() {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        // An empty default here, unlike the fallback used for the QR, decides between text and
        // image sharing.
        if(TextUtils.isEmpty(url)){
            ShareUtils.shareText(this);
        } else {
            ShareUtils.shareImage(this);
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.shareContainer,this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }
}

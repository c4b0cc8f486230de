/*
 * Shows the about screen: the app icon loaded through Glide with rounded corners, a
 * customer-service QQ line read from meta-data, the channel name, a version label when an icon
 * resource exists, and a banner ad bound on every resume.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import util.AppInfo;
import util.DateUtils;

import com.bumptech.glide.Priority;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityAboutMeBinding;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public void init() {
        setCustomTitle("关于我们");
        int iconResId = AppInfo.getIconResId(this);
        // Center-crop first, then 10-pixel corner rounding; with DiskCacheStrategy.ALL Glide
        // caches both the source and the transformed result.
        RequestOptions options = new RequestOptions().centerCrop().
                priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(10));
        Glide.with(this)
                .load(iconResId)
                .apply(options)
                .into(viewBinding.iv);
        viewBinding.tvQqValue.setText("客服QQ：" + DateUtils.getMetaData("KEFU_QQ"));
        viewBinding.tvChannelValue.setText(AppInfo.getChannelName(this));
        initIcon();

    }

    /**
     * 有应用图标时显示版本号
     */
    private void initIcon() {
        if (AppInfo.getIconResId(this) != 0) {
            viewBinding.ivLaunch.setText("V1.1.0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is non-null here because isUserADControl returns true, so BaseActivity creates
        // it in onCreate before init runs.
        adControl.bindBanner(viewBinding.fl, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }
}

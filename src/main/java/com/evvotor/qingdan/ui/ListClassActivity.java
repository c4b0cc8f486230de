/*
 * Category hub that shows task counts and opens task lists. The today, normal and special cards
 * start TaskPublicActivity with 0, 1 and 2, and the achievement card starts AchievementActivity.
 * Three counts come from fields on MyApplication and the total comes from
 * ScheduleFields.countItems(). init fills the counts once, and each UpdateNewTaskEvent fills them
 * again, so the numbers follow task edits made on other screens.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.ScheduleFields;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityListClassBinding;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ListClassActivity extends BaseActivity<ActivityListClassBinding> {
    private int type;

    public static void startIntent(Context packageContext, int type) {
        Intent starter = new Intent(packageContext, ListClassActivity.class);
        starter.putExtra("type", type);
        packageContext.startActivity(starter);
    }

    /**
     * Runs on the main thread because it sets view text; any exception from reading the counts is
     * printed and the labels keep their old values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdated(UpdateNewTaskEvent event) {
        try {
            viewBinding.specialCountView.setText(MyApplication.getInstance().specialCount + "");
            viewBinding.normalCountView.setText(MyApplication.getInstance().normalCount + "");
            viewBinding.todayCountView.setText(MyApplication.getInstance().todayCount + "");
            viewBinding.totalCountView.setText(ScheduleFields.countItems() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // Falls back to 0 when no extra was passed.
            type = getIntent().getIntExtra("type", 0);
        }
        setCustomTitle("清单类别");
        viewBinding.todayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskPublicActivity.startIntent(ListClassActivity.this, 0);
            }
        });
        viewBinding.normalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskPublicActivity.startIntent(ListClassActivity.this, 1);
            }
        });
        viewBinding.specialCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskPublicActivity.startIntent(ListClassActivity.this, 2);
            }
        });
        viewBinding.achievementCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AchievementActivity.startIntent(ListClassActivity.this, 0);
            }
        });
        // Appending "" turns each int into a String; setText(int) would treat the number as a
        // resource id instead of text.
        viewBinding.specialCountView.setText(MyApplication.getInstance().specialCount + "");
        viewBinding.normalCountView.setText(MyApplication.getInstance().normalCount + "");
        viewBinding.todayCountView.setText(MyApplication.getInstance().todayCount + "");
        viewBinding.totalCountView.setText(ScheduleFields.countItems() + "");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list_class;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

}

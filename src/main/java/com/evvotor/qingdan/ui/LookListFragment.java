/*
 * Shows progress statistics kept on the application singleton: three count ratios with matching
 * progress bars, a tomato duration read from settings, and two plain counters. initViews zeroes
 * the three bars and then fills everything through updateStats. updateStats runs again for each
 * UpdateNewTaskEvent, while EventTomato refreshes only the duration. Both events are delivered on
 * the main thread by EventBus, so the view updates happen there.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import util.DateUtils;
import util.ScheduleFields;
import util.SettingsStore;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.databinding.FragmentLooklistBinding;
import com.evvotor.qingdan.entity.EventTomato;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class LookListFragment extends BaseFragment<FragmentLooklistBinding> {

    public LookListFragment() {
        new LocalDate();
    }

    public static LookListFragment newInstance() {
        return new LookListFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdated(UpdateNewTaskEvent event) {
        updateStats();
    }

    @Override
    public int inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_looklist;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initViews() {
        // Each bar starts at 0, so a bar whose total is zero keeps this value because updateStats
        // skips it.
        viewBinding.progressToday.setProgress(0);
        viewBinding.progressToday.setStateType(2);
        viewBinding.progressPendingKey.setProgress(0);
        viewBinding.progressPendingKey.setStateType(2);
        viewBinding.progressTodayKey.setProgress(0);
        viewBinding.progressTodayKey.setStateType(2);
        updateStats();
    }

    /**
     * Writes each pair as "done/total" and sets each bar to the truncated percentage. A total of
     * zero skips the bar update, which avoids a division by zero. The method ends by refreshing
     * the tomato duration and the two counters, so a single call covers the whole screen.
     */
    public final void updateStats() {
        viewBinding.tvTodayProgress.setText(MyApplication.getInstance().todayLongCount + "/" + MyApplication.getInstance().todayCount);
        viewBinding.tvPendingKeyProgress.setText(MyApplication.getInstance().longWeekCount + "/" + MyApplication.getInstance().weekCount);
        viewBinding.tvTodayKeyProgress.setText(MyApplication.getInstance().longMonthCount + "/" + MyApplication.getInstance().monthCount);
        if (MyApplication.getInstance().todayCount != 0) {
            // The cast to double keeps the fraction before the truncating int cast. For example, 3
            // of 8 gives 0.375 * 100 = 37.5, which shows as 37.
            int progress = (int) ((double) MyApplication.getInstance().todayLongCount / MyApplication.getInstance().todayCount * 100);
            viewBinding.progressToday.setProgress(progress);
        }
        if (MyApplication.getInstance().weekCount != 0) {
            int progress = (int) ((double) MyApplication.getInstance().longWeekCount / MyApplication.getInstance().weekCount * 100);
            viewBinding.progressPendingKey.setProgress(progress);
        }
        if (MyApplication.getInstance().monthCount != 0) {
            int progress = (int) ((double) MyApplication.getInstance().longMonthCount / MyApplication.getInstance().monthCount * 100);
            viewBinding.progressTodayKey.setProgress(progress);
        }
        updateTomatoDuration();
        viewBinding.tvLongNormalCount.setText("" + MyApplication.getInstance().longNormalCount);
        viewBinding.tvItemCount.setText("" + ScheduleFields.countItems());
    }

    /**
     * Reads the stored tomato length and converts it to seconds for DateUtils.formatDuration. For
     * example, 25 becomes 1500. A stored 0 shows a fixed "0h" instead.
     */
    public final void updateTomatoDuration() {
        int s = SettingsStore.getInt("STR_TOMATO_SINGLE");
        if (s != 0) {
            // Stored value is in minutes
            viewBinding.tvTomatoDuration.setText(DateUtils.formatDuration(s * 60));
        } else {
            viewBinding.tvTomatoDuration.setText("0h");
        }
    }

    /**
     * Only the duration label changes here, because a tomato record does not touch the counts that
     * updateStats reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTomatoRecorded(EventTomato event) {
        updateTomatoDuration();
    }


}

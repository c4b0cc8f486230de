/*
 * Home page that shows today's counts, the list of today's pending items, and a card for the
 * current task with a live countdown. updateTaskView reads everything from the application
 * singleton. It picks one of three card states: a current item, a wait before the next item, or
 * empty. It also sets the fields that the click listener and the countdown read. countdownHandler
 * ticks once a second while a deadline is set, and calls updateTaskView again once the deadline
 * passes. Items are strings whose fields are joined by "_". The fragment reads fields 3, 4 and 6
 * by position.
 */
package com.evvotor.qingdan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DateUtils;
import util.ScheduleFields;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.databinding.FragmentMainBinding;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;
import com.evvotor.qingdan.ui.adapter.MenuDateAdapter;

import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * Starts empty in initViews. updateTaskView fills it with today's pending items.
     */
    public MenuDateAdapter menuAdapter;

    /**
     * Holds the raw "_"-joined current item, or null when none. The card click opens details only
     * when this is non-empty.
     */
    public String currentTaskInfo;
    /**
     * Holds the countdown target in "yyyy-MM-dd HH:mm" form. It is either the current item's end
     * or the next item's start, and it is null when nothing is counting down.
     */
    public String taskEndTime;

    public MainFragment() {
        new LocalDate();
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdated(UpdateNewTaskEvent event) {
        // Types 0 to 3 all trigger the same full refresh. Any other type is ignored.
        switch (event.type) {
            case 0:
                updateTaskView();
                break;
            case 1:
                updateTaskView();
                break;
            case 2:
                updateTaskView();
                break;
            case 3:
                updateTaskView();
        }
    }

    @Override
    public int inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initViews() {

        // Clicking the card does nothing while there is no current item.
        viewBinding.layoutCurrentTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(currentTaskInfo)) {
                    ListDetailsActivity.startIntent(requireActivity(), currentTaskInfo);
                }
            }
        });
        // The create-task button and btnNewList below both open NewListActivity.
        viewBinding.btnCreateTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), NewListActivity.class));
            }
        });
        viewBinding.btnTomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TomatoSetActivity.startIntent(requireActivity(), "-1");
            }
        });
        viewBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), SearchActivity.class));
            }
        });
        viewBinding.btnNewList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), NewListActivity.class));
            }
        });
        viewBinding.btnListClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListClassActivity.startIntent(requireActivity(), 0);
            }
        });
        // A tap on a list row passes that row's item string straight to ListDetailsActivity.
        menuAdapter = new MenuDateAdapter(requireActivity(), new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String item) {
                ListDetailsActivity.startIntent(requireActivity(), item);
            }
        });
        viewBinding.rvTaskList.setAdapter(menuAdapter);
        // The first render happens here, after the adapter is attached, because updateTaskView
        // calls setItems on menuAdapter.
        updateTaskView();
    }

    /**
     * Splits a second count into hours, minutes and seconds. Each part is padded to two digits
     * when it has one digit. For example, 3725 gives h=1, remainder 125, min=2, s=5, so "01 : 02 :
     * 05". 754 gives "00 : 12 : 34". Hours of 100 or more print in full.
     */
    public String formatDuration(int second) {
        int min0 = 0;
        int s0 = 0;
        int h0 = 0;
        if (second >= 3600) {
            h0 = second / 3600;
            int min = second % 3600;
            if (min != 0) {
                if (min >= 60) {
                    min0 = min / 60;
                    int s = min % 60;
                    if (s != 0) {
                        s0 = s;
                    }
                } else {
                    s0 = min;
                }
            }

        } else {
            // 不满时：00：00
            min0 = second / 60;
            int s = second % 60;
            if (s != 0) {
                s0 = s;
            }
        }
        // The padding is decided by the length of the number's string, so values 0 to 9 get a
        // leading "0".
        return (("" + h0).length() == 1 ? "0" + h0 : h0) + " : " + (("" + min0).length() == 1 ? "0" + min0 : min0) + " : " + (("" + s0).length() == 1 ? "0" + s0 : s0);
    }

    // Refreshes the countdown every second until taskEndTime is reached
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (TextUtils.isEmpty(taskEndTime))
                    return;
                // The pattern has no seconds, so the target always falls on a whole minute.
                long end = DateUtils.parseMillis(taskEndTime, "yyyy-MM-dd HH:mm");
                long nowMillis = System.currentTimeMillis();
                long dt = (end - nowMillis);
                if (dt <= 0) {
                    updateTaskView();
                    return;
                }
                // Integer division drops the milliseconds. For example, dt = 90500 gives 90
                // seconds, which shows as "00 : 01 : 30".
                String time = formatDuration(Integer.parseInt("" + (dt / 1000)));

                try {
                    viewBinding.tvCountdown.setText(time);
                    // The next tick is queued only after setText succeeds. An exception here is
                    // logged and stops the loop.
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The tick loop holds this fragment, so it ends with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every message queued in this fragment uses what = 1, so this clears any pending tick.
        countdownHandler.removeMessages(1);
    }

    /**
     * Resets the card to its idle look: it hides the task info and the countdown, shows the create
     * button, and clears the countdown text.
     */
    public final void showEmptyState() {
        viewBinding.tvTaskTitle.setText("\u4f60\u8fd8\u6ca1\u6709\u4efb\u4f55\u65b0\n\u5efa\u4efb\u52a1 ~");
        viewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_task_idle);
        viewBinding.layoutCurrentTask.setBackgroundResource(R.drawable.bg_current_idle);
        viewBinding.layoutTaskInfo.setVisibility(View.GONE);
        viewBinding.tvTaskTime.setText("\u6682\u65f6\u6ca1\u6709\u5f85\u529e\u4efb\u52a1");
        viewBinding.ivStateIcon.setImageResource(R.mipmap.ic_task_idle);
        viewBinding.ivTodayIcon.setImageResource(R.mipmap.ic_today_idle);
        viewBinding.layoutCountdown.setBackgroundResource(R.drawable.bg_countdown_idle);
        viewBinding.btnCreateTask.setVisibility(View.VISIBLE);
        viewBinding.layoutCountdown.setVisibility(View.GONE);
        viewBinding.tvCountdown.setText("");
    }

    /**
     * The current-task section and the list are swapped as a pair against the empty layout.
     */
    public final void toggleContentVisibility(boolean isEmpty) {
        if (isEmpty) {
            viewBinding.layoutCurrentSection.setVisibility(View.GONE);
            viewBinding.layoutTaskList.setVisibility(View.GONE);
            viewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            viewBinding.layoutCurrentSection.setVisibility(View.VISIBLE);
            viewBinding.layoutTaskList.setVisibility(View.VISIBLE);
            viewBinding.layoutEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * The three counts are written first, so they update even when a later step throws. An empty
     * pending list shows the empty layout and stops the countdown. A null list is not treated as
     * empty: the content stays visible and the adapter is left unchanged. Both fields are then
     * cleared and set again from the current item or the next item.
     */
    public final void updateTaskView() {
        try {
            viewBinding.tvTodayLongCount.setText("" + MyApplication.getInstance().todayLongCount);
            viewBinding.tvTodayCount.setText("/" + MyApplication.getInstance().todayCount);
            viewBinding.tvDoneTodayCount.setText("" + (MyApplication.getInstance().doneTodayCount));

            if (MyApplication.getInstance().todayPendingItems != null) {
                if (MyApplication.getInstance().todayPendingItems.size() == 0) {
                    toggleContentVisibility(true);
                    // Stops any running tick before the empty state clears the countdown text.
                    countdownHandler.removeMessages(1);
                    showEmptyState();
                    viewBinding.tvCountdown.setText("");
                    return;
                }
            }
            toggleContentVisibility(false);

            if (MyApplication.getInstance().todayPendingItems != null) {
                menuAdapter.setItems(MyApplication.getInstance().todayPendingItems);

            }
            // Clearing both fields first means a failed lookup leaves no stale item behind. The
            // card click and the handler then see nothing to act on.
            currentTaskInfo = null;
            taskEndTime = null;

            try {
                currentTaskInfo = MyApplication.getInstance().findCurrentItem();
                if (!TextUtils.isEmpty(currentTaskInfo)) {

                    // Item fields are joined by "_": [3] start time, [4] end time, [6] title
                    String startTime = currentTaskInfo.split("_")[3];
                    String endTime = currentTaskInfo.split("_")[4];
                    taskEndTime = endTime;
                    // Shows only the part after the space in each time. For example, "... 09:00"
                    // and "... 10:30" give "09:00-10:30".
                    viewBinding.tvTaskTime.setText(startTime.split(" ")[1] + "-" + endTime.split(" ")[1]);
                    // The colour and icon set depends on ScheduleFields.hasTomatoFields for the item's
                    // fields.
                    if (ScheduleFields.hasTomatoFields(currentTaskInfo.split("_"))) {
                        viewBinding.layoutCurrentTask.setBackgroundResource(R.drawable.bg_current_focus);
                        viewBinding.ivStateIcon.setImageResource(R.mipmap.ic_task_focus);
                        viewBinding.ivTodayIcon.setImageResource(R.mipmap.ic_today_focus);
                        viewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_task_focus);
                        viewBinding.layoutCountdown.setBackgroundResource(R.drawable.bg_countdown_focus);
                    } else {
                        viewBinding.layoutCurrentTask.setBackgroundResource(R.drawable.bg_current_normal);
                        viewBinding.ivStateIcon.setImageResource(R.mipmap.ic_task_normal);
                        viewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_task_normal);
                        viewBinding.ivTodayIcon.setImageResource(R.mipmap.ic_today_normal);
                        viewBinding.layoutCountdown.setBackgroundResource(R.drawable.bg_countdown_normal);
                    }
                    viewBinding.layoutTaskInfo.setVisibility(View.VISIBLE);
                    viewBinding.tvTaskTitle.setText(currentTaskInfo.split("_")[6]);
                    viewBinding.btnCreateTask.setVisibility(View.GONE);
                    viewBinding.layoutCountdown.setVisibility(View.VISIBLE);
                    viewBinding.tvTaskStatus.setText("\u6b63\u5728\u8fdb\u884c\u65f6");
                    // Sends the first tick at once. Later ticks come from the handler every
                    // second.
                    countdownHandler.sendEmptyMessage(1);
                } else {
                    if (MyApplication.getInstance().nextItem != null) {
                        // Field 3 of the next item is its start time, so the countdown shows the
                        // time left until that item begins.
                        taskEndTime = MyApplication.getInstance().nextItem.split("_")[3];
                        viewBinding.tvTaskTitle.setText("\u8ddd\u79bb\u4e0b\u4e2a\u4efb\u52a1\u8fd8\n\u6709\u4e00\u4f1a\u513f ~");
                        viewBinding.layoutTaskInfo.setVisibility(View.GONE);
                        viewBinding.tvTaskTime.setText("\u8ddd\u79bb\u4e0b\u4e2a\u4efb\u52a1\u6e05\u5355");
                        viewBinding.layoutCurrentTask.setBackgroundResource(R.drawable.bg_current_idle);
                        viewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_task_idle);
                        viewBinding.ivTodayIcon.setImageResource(R.mipmap.ic_today_idle);
                        viewBinding.ivStateIcon.setImageResource(R.mipmap.ic_task_idle);
                        viewBinding.layoutCountdown.setBackgroundResource(R.drawable.bg_countdown_idle);
                        viewBinding.tvTaskStatus.setText("\u6682\u65e0\u4efb\u52a1");
                        viewBinding.btnCreateTask.setVisibility(View.GONE);
                        viewBinding.layoutCountdown.setVisibility(View.VISIBLE);
                        countdownHandler.sendEmptyMessage(1);
                    } else {
                        viewBinding.tvTaskStatus.setText("\u6682\u65e0\u4efb\u52a1");
                        // With neither a current item nor a next item there is no target, so the
                        // tick loop is stopped before the card goes idle.
                        countdownHandler.removeMessages(1);
                        showEmptyState();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

/*
 * Builds a screen for creating a task: the user enters a name, picks a date, then a start and end
 * time, and can set a reminder, a repeat rule and timer settings. The date picker callback in
 * initTimePicker stores the chosen day in mDateOver and then calls pvCustomTime, whose submit
 * handler joins that day with each picked HH:mm, checks it, and fills strTimeStart and strTimeEnd.
 * Saving first goes through a calendar permission check, then saveTask validates the fields,
 * stores the record through ScheduleStore and SettingsStore, refreshes the application's grouped
 * items, posts UpdateNewTaskEvent and closes the screen. A date must be picked before the times,
 * because every time string is built on mDateOver.
 */
package com.evvotor.qingdan.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import b.a.a.b.a_2;
import b.a.a.d.d;
import b.a.a.d.e_2;
import b.a.a.f.b_2;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityListNewBinding;
import com.evvotor.qingdan.dialog.DialogBottomFanQieTimeType;
import com.evvotor.qingdan.dialog.DialogBottomJiShiRemind;
import com.evvotor.qingdan.dialog.DialogBottomRepeat;
import com.evvotor.qingdan.dialog.DialogBottomTomatoTime;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;

import org.greenrobot.eventbus.EventBus;

import util.DateUtils;
import util.ScheduleStore;
import util.SettingsStore;
import util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class NewListActivity extends BaseActivity<ActivityListNewBinding> {

    /**
     * Mode toggle, either 0 or 1; 1 shows the timer, duration and repeat rows, and saveTask then
     * requires rRule to be set.
     */
    private int flagSign = 0;
    private b_2 pvTime;
    private b_2 pvCustomTime;
    public String strTimeStart;
    public String strTimeEnd;
    /**
     * Day chosen in the date picker, as returned by DateUtils.formatDay; it stays null until a day
     * is accepted, and every start and end string is built from it plus a space and HH:mm.
     */
    private String mDateOver;
    /**
     * Timer type from DialogBottomFanQieTimeType, passed to ScheduleStore; it starts at 1, and
     * when it is -1 the dialog is offered 1 as its current choice.
     */
    private int TomatoType = 1;

    /**
     * Timer length in minutes; it starts at 5, and a pick of 0 in the dialog also falls back to 5.
     */
    private int TomatoTaskTimeMin = 5;
    /**
     * Reminder offset in minutes from DialogBottomJiShiRemind; it stays 0 until a value is picked
     * and is saved as is.
     */
    private int numberTime;
    /**
     * Repeat rule text from DialogBottomRepeat; it stays null until the dialog confirms, which
     * blocks saving in mode 1.
     */
    private String rRule = null;

    /**
     * Which tab of the start/end time picker is active: 1 for start, 2 for end; it decides how the
     * submit button reads the picked time.
     */
    private int tagPick = 1;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list_new;
    }

    @Override
    public void init() {
        setCustomTitle("");
        viewBinding.llTimerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomFanQieTimeType dialogBottomFanQieTimeType = DialogBottomFanQieTimeType.createDialog();
                dialogBottomFanQieTimeType.setSelection(new DialogBottomFanQieTimeType.TimeTypeListener() {
                    @Override
                    public void onTimeTypeSelected(int TYPE) {
                        TomatoType = TYPE;
                        viewBinding.tvTimerType.setText(TomatoType == 1 ? "" : "");
                    }
                }, NewListActivity.this.TomatoType == -1 ? 1 : NewListActivity.this.TomatoType);

                dialogBottomFanQieTimeType.show(getSupportFragmentManager(), "DialogBottomFanQieTimeType");
            }
        });
        viewBinding.llTomatoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomTomatoTime dialogBottomDatePick = DialogBottomTomatoTime.createDialog();
                dialogBottomDatePick.setTomatoTimeListener(new DialogBottomTomatoTime.TomatoTimeListener() {
                    @Override
                    public void onTomatoTimeSelected(int numberTimePick) {
                        // A value of 0 from the dialog is treated as no choice, so the length
                        // never becomes 0 minutes.
                        TomatoTaskTimeMin = numberTimePick == 0 ? 5 : numberTimePick;
                        viewBinding.tvTomatoTime.setText(TomatoTaskTimeMin + "");
                    }
                });
                dialogBottomDatePick.show(getSupportFragmentManager(), "DialogBottomTomatoTime");
            }
        });
        viewBinding.llRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomRepeat bottomRepeat = DialogBottomRepeat.createDialog();
                bottomRepeat.setRepeatListener(new DialogBottomRepeat.RepeatListener() {
                    @Override
                    public void ok(String repeat) {
                        rRule = repeat;
                        // The label is rebuilt from the rule string through
                        // DateUtils.fromRecurrenceRule, so the label and rRule always come from
                        // the same confirmed value.
                        viewBinding.tvRepeat.setText(DateUtils.fromRecurrenceRule(rRule) + "");
                    }
                });
                bottomRepeat.show(getSupportFragmentManager(), "DialogBottomRepeat");
            }
        });
        // initTimePicker runs before initCustomTimePicker, but its date callback only calls
        // pvCustomTime after a user pick, by which time init has finished and the field is set.
        initTimePicker();
        clicks();    // 设置点击事件
        initCustomTimePicker(); // 初始化自定义日期时间选择器

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9007 is the request code used when opening the app's settings page after a refused
        // permission; on return saveTask is called directly, and its own checks decide whether
        // anything is stored.
        if (requestCode == 9007) {
            // 从应用设置页返回后再次尝试保存
            saveTask();
        }
    }

    @Override
    public void onResume() {
        // The ad is shown again in the binding's ad container on every resume, including the
        // return from the settings page.
        super.onResume();
        //广告
        adControl.show(viewBinding.adContainer, this);

    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * 点击事件
     */
    private void clicks() {
        // 保存按钮
        viewBinding.tvSave.setOnClickListener(v -> {
            // 先检查日历权限
            checkCalendarPermissionThenSave(v);
        });

        // 切换模式
        viewBinding.llMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1; every view below reads the new value, so the rows, icons
                // and label always match the mode.
                flagSign = flagSign == 1 ? 0 : 1;
                // 根据当前模式切换界面上部分布局
                viewBinding.llTomatoTime.setVisibility(flagSign == 0 ? View.GONE : View.VISIBLE);
                viewBinding.llTimerType.setVisibility(flagSign == 0 ? View.GONE : View.VISIBLE);
                viewBinding.llRepeat.setVisibility(flagSign == 0 ? View.GONE : View.VISIBLE);
                viewBinding.ivMode.setImageResource(flagSign == 0 ? R.mipmap.open : R.mipmap.close);
                viewBinding.ivDateIcon.setImageResource(flagSign == 0 ? R.mipmap.icon_rili : R.mipmap.icon_shijian);
                viewBinding.tvMode.setText(flagSign == 0 ? "" : "");
            }
        });
        // 提醒
        viewBinding.llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomJiShiRemind bottomDatePick = DialogBottomJiShiRemind.createDialog();
                bottomDatePick.setReminderListener(new DialogBottomJiShiRemind.RemindListener() {
                    @Override
                    public void onRemindMinutesSelected(int min) {
                        numberTime = min;
                        // Values of 60 or more are shown in whole hours by integer division, so 90
                        // minutes shows the number 1 while numberTime keeps 90 for saving.
                        viewBinding.tvRemind.setText(numberTime == 0 ? "" : (numberTime >= 60 ? "" + numberTime / 60 + "" : "" + numberTime + ""));
                        viewBinding.tvRemind.setTextColor(Color.parseColor("#333333"));
                    }
                });
                bottomDatePick.show(getSupportFragmentManager(), "DialogBottom");
            }
        });

        viewBinding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the flow at the date step; the time step is only reached from the date
                // callback in initTimePicker.
                pvTime.v();
            }
        });
    }

    /**
     * 先检查日历权限（Android 6.0 及以上需要运行时权限），读写权限都未授予时申请
     */
    private void checkCalendarPermissionThenSave(View v) {
        // Before Android 6.0 calendar permissions are granted at install, so only newer versions
        // take the request branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断 WRITE_CALENDAR / READ_CALENDAR 权限是否已授予
            boolean hasWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            boolean hasRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            // A request is made only when both permissions are missing; if either one is already
            // granted the code falls through and saves.
            if (!hasWrite && !hasRead) {
                // 申请日历权限
                b.o.a.b_2 rxPermissions = new b.o.a.b_2(this);
                rxPermissions
                        .n(Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR)
                        .r(granted -> {
                            // granted is the result delivered to this lambda for the request of
                            // both calendar permissions; only then is saveTask reached from this
                            // path.
                            if (granted) {
                                // 用户同意授权后，正常保存
                                saveTask();
                            } else {
                                // 用户拒绝了权限申请，弹出提示对话框，让其手动去设置里开启
                                PublicDialog dialog = PublicDialog.createPublicDialog(9);
                                dialog.setCallback(new IDialogCallBack() {
                                    @Override
                                    public void ok(String result) {
                                        // 打开系统设置页面，提示用户手动授予权限
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            // The 9007 code ties this launch to onActivityResult,
                                            // which retries the save; a failure to start settings
                                            // is only printed.
                                            startActivityForResult(intent, 9007);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "PublicDialog9");
                            }
                        });
                // Returning here keeps saveTask from running until the permission result arrives.
                return; // 先不保存，等待用户授权回调
            }
        }
        // 到这里表示已有日历相关权限或 Android 版本低于 6.0，无需单独申请
        saveTask();
    }

    /**
     * Formats with the default locale as "yyyy-MM-dd HH:mm"; callers split on the space and take
     * the second part to get just HH:mm.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 初始化自定义时间选择器（开始/结束时间）
     */
    private void initCustomTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) - 1, now.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, Calendar.DECEMBER, 31);

        // This builder's own selection callback is empty; picks are read through pvCustomTime
        // inside the custom layout's submit handler instead.
        a_2 pvTime = new a_2(this, new e_2() {
            @Override
            public void a(Date date, View v) {

            }
        });
        pvTime.g(now);

        pvTime.k(R.layout.pickerview_custom_time_with_end, new b.a.a.d.a_2() {
            @Override
            public void a(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvTabStart = v.findViewById(R.id.tab_start);
                TextView tvTabEnd = v.findViewById(R.id.tab_end);

                tvTabStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the start tab only switches the highlight and tagPick; the text
                        // already shown on the tabs is kept.
                        tagPick = 1;
                        tvTabStart.setTextColor(Color.parseColor("#5989f9"));
                        tvTabEnd.setTextColor(Color.parseColor("#333333"));
                    }
                });
                tvTabEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//先选择开始时间
                        // The end tab can only be chosen once the start tab holds text, which the
                        // start submit writes after a valid pick.
                        if (tvTabStart.getText().toString().equals("")) {
                            ToastUtils.showMessage(NewListActivity.this, getString(R.string.addlist_time_end_fail), Toast.LENGTH_SHORT);
                            return;
                        }
                        tagPick = 2;
                        tvTabStart.setTextColor(Color.parseColor("#333333"));
                        tvTabEnd.setTextColor(Color.parseColor("#5989f9"));
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 获取时间选择器选中时间
                        if (tagPick == 1) {
                            // The start step combines mDateOver with the picked HH:mm and accepts
                            // it only if it lies strictly after the current minute.
                            if (pvCustomTime.C() != null) {

                                try {
                                    // For example, with today as mDateOver and the clock at 14:30,
                                    // picking 14:30 or 14:10 shows time_error_state, while 14:31
                                    // is accepted.
                                    String strCheckTime = (mDateOver + " " + getTime(pvCustomTime.C()).split(" ")[1]);
                                    String strCurrentTime = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                    if (DateUtils.isMinuteBefore(strCheckTime, strCurrentTime) || strCheckTime.equals(strCurrentTime)) {
                                        ToastUtils.showMessage(NewListActivity.this, getString(R.string.time_error_state), Toast.LENGTH_SHORT);
                                        return;
                                    }
                                } catch (ParseException e) {
                                    // A ParseException is only printed; the code then goes on and
                                    // accepts the picked time as the start.
                                    e.printStackTrace();
                                }

                                // Only HH:mm is kept on the start tab; the date is added back from
                                // mDateOver when the end is submitted.
                                tvTabStart.setText("" + getTime(pvCustomTime.C()).split(" ")[1]);
                                tvSubmit.setText("");
                                tvTabEnd.setText("");

                                // After a valid start the picker moves straight to the end tab, so
                                // the next submit is read as the end time.
                                tagPick = 2;
                                tvTabStart.setTextColor(Color.parseColor("#333333"));
                                tvTabEnd.setTextColor(Color.parseColor("#5989f9"));
                                ToastUtils.showMessage(NewListActivity.this, getString(R.string.addlist_time_start_fail), Toast.LENGTH_SHORT);
                            }


                        } else {//结束点击时需要获取开始时间，并与开始时间对比
                            if (pvCustomTime.C() != null) {
                                try {
                                    String strStart = (mDateOver + " " + tvTabStart.getText().toString());
                                    String strCurrentTime = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");

                                    // The start is checked against the clock again, because time
                                    // may have passed while the picker was open.
                                    if (DateUtils.isMinuteBefore(strStart, strCurrentTime) || strStart.equals(strCurrentTime)) {
                                        ToastUtils.showMessage(NewListActivity.this, getString(R.string.time_error_state), Toast.LENGTH_SHORT);
                                        return;
                                    }
                                    String strStartTime = (mDateOver + " " + tvTabStart.getText().toString());
                                    String strTimeMax = (mDateOver + " " + getTime(pvCustomTime.C()).split(" ")[1]);

                                    // The end must be strictly later than the start on the same
                                    // day: start 09:00 with end 09:00 or 08:45 is rejected, while
                                    // end 10:30 is accepted.
                                    if (DateUtils.isMinuteBefore(strTimeMax, strStartTime) || strStartTime.equals(strTimeMax)) {
                                        ToastUtils.showMessage(NewListActivity.this, getString(R.string.addlist_time_start_more_end), Toast.LENGTH_SHORT);
                                        return;
                                    }
                                    // Both fields hold the full day plus HH:mm; saveTask tests
                                    // only strTimeStart, and both values go to ScheduleStore.
                                    strTimeStart = strStartTime;
                                    strTimeEnd = strTimeMax;
                                    // The range label shows the full start and only the end's
                                    // HH:mm, for example the day, then 09:00-10:30.
                                    viewBinding.tvTimeRange.setText(strStartTime + "-" + strTimeMax.split(" ")[1]);
                                    viewBinding.tvTimeHint.setVisibility(View.GONE);
                                    viewBinding.tvTimeRange.setVisibility(View.VISIBLE);
                                    pvCustomTime.f();

                                } catch (Exception exception) {
                                    exception.printStackTrace();

                                }

                            }
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.f();
                    }
                });

            }
        });

        pvTime.f(18);
        pvTime.p(new boolean[]{false, false, false, true, true, false});// 只显示 时分
        pvTime.j("", "", "", "", "", "");
        pvTime.l(1.2f);
        pvTime.n(0, 0, 0, 40, 0, -40);
        pvTime.d(false);
        pvTime.h(-14373475);
        // The built result is kept in pvCustomTime, which the date callback and the submit and
        // cancel handlers use.
        pvCustomTime = pvTime.b();
    }

    /**
     * 初始化日期选择器（选择日期）
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) - 1, now.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, Calendar.DECEMBER, 31);

        // The selection callback first rejects a day before today and only then stores the day and
        // moves on to the time step.
        a_2 pvTime = new a_2(this, new e_2() {
            @Override
            public void a(Date date, View v) {

                try {
                    // The pick and the current time are both formatted as "yyyy-MM-dd HH:mm"
                    // before DateUtils.isDayBefore compares them; a ParseException stops the flow
                    // without storing a day.
                    if (DateUtils.isDayBefore(getTime(date), DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                        ToastUtils.showMessage(NewListActivity.this, getString(R.string.time_error_pick), Toast.LENGTH_SHORT);  // 使用自定义的 ToastUtils 工具类来显示 Toast
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // A failure in DateUtils.formatDay is only printed, which leaves mDateOver
                    // with its previous value.
                    mDateOver = DateUtils.formatDay(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Calling pvCustomTime here is what chains the date step into the start/end time
                // step.
                pvCustomTime.v();
            }
        });

        pvTime.o(new d() {
            @Override
            public void a(Date date) {

            }
        });
        pvTime.p(new boolean[]{true, true, true, false, false, false});
        pvTime.e(true);
        pvTime.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        pvTime.g(now);
        pvTime.m(selectedDate, endDate);
        pvTime.i(5);
        pvTime.l(2f);
        pvTime.c(true);

        // The built result is kept in the pvTime field, which the date row's click handler uses.
        this.pvTime = pvTime.b();

        // Only when that Dialog exists are its layout and window changed; otherwise the defaults
        // stay.
        Dialog mDialog = this.pvTime.j();
        if (mDialog != null) {

            // Full width, content height and bottom gravity with zero side margins make the
            // content fill the screen width at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            this.pvTime.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.DialogBottomJiShiRemind); // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);    // 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    // 添加任务到日历
    private void saveTask() {
        // 校验标题是否为空
        if (TextUtils.isEmpty(viewBinding.etName.getText().toString())) {
            // Checks run in order: name, start time, then the repeat rule in mode 1; the first
            // failure shows a toast and saves nothing.
            ToastUtils.showMessage(NewListActivity.this, getString(R.string.addlist_error_text), Toast.LENGTH_SHORT);
            return;
        }
        // 校验时间是否已选择
        if (TextUtils.isEmpty(strTimeStart)) {
            ToastUtils.showMessage(NewListActivity.this, getString(R.string.addlist_time_start_fail), Toast.LENGTH_SHORT);
            return;
        }
        // flagSign 为 1 且未设置重复规则（RRULE）时，提示用户
        if (flagSign == 1 && rRule == null) {
            ToastUtils.showMessage(NewListActivity.this, getString(R.string.time_error_reay), Toast.LENGTH_SHORT);
            return;
        }
        // 调用实际的保存逻辑
        String record = ScheduleStore.saveSchedule(this, flagSign,
                flagSign == 0 ? "" : "",
                viewBinding.etName.getText().toString(),
                strTimeStart,
                strTimeEnd,
                rRule,
                numberTime,
                TomatoTaskTimeMin,
                TomatoType);
        // An empty record from ScheduleStore is taken as a failed save, so nothing is stored and
        // the screen stays open.
        if (!TextUtils.isEmpty(record)) {
            // The date part before the space in strTimeStart is the key for that day's set of
            // saved records.
            Set<String> stringSet = SettingsStore.getStringSet(strTimeStart.split(" ")[0]);
            // When the stored set is empty a new TreeSet is used, so the records of a day are kept
            // sorted.
            if (stringSet.isEmpty()) {
                stringSet = new TreeSet<>();
            }
            stringSet.add(record);
            Log.e("url", "保存的当前事件是：" + record);
            SettingsStore.putStringSet(strTimeStart.split(" ")[0], stringSet);
            // The day is also added to the application's data set, which is saved under
            // "DATA_SET"; a set ignores repeated days.
            Set<String> listSetBefore = MyApplication.getInstance().getDataSet();
            listSetBefore.add(strTimeStart.split(" ")[0]);
            SettingsStore.putStringSet("DATA_SET", listSetBefore);
            try {
                // Regrouping can throw ParseException, which is only printed, so the event and
                // finish below still run.
                MyApplication.getInstance().groupItems();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The event tells listeners a task was added before this screen closes.
            EventBus.getDefault().post(new UpdateNewTaskEvent(0));
            finish();
        }
    }
}

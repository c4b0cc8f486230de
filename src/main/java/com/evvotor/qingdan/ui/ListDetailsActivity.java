/*
 * Shows one checklist entry whose whole record arrives as an underscore-separated type string, and
 * lets the user edit, complete or delete it. init parses the string, fills the views and wires the
 * buttons; the option rows react only after the edit button sets mFlagIsEdit. A new range takes
 * two steps: the date picker stores the day in mDateOver, then the custom picker takes a start and
 * an end on that day and sets mFlagIsUpdateDate, which saving an edit requires. Each save rewrites
 * the per-day sets and DATA_SET in SettingsStore, regroups items, posts an UpdateNewTaskEvent and
 * finishes.
 */
package com.evvotor.qingdan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.a.b.a_2;
import b.a.a.d.d;
import b.a.a.d.e_2;
import b.a.a.f.b_2;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityListDetailsBinding;
import com.evvotor.qingdan.dialog.DialogBottomFanQieTimeType;
import com.evvotor.qingdan.dialog.DialogBottomJiShiRemind;
import com.evvotor.qingdan.dialog.DialogBottomRepeat;
import com.evvotor.qingdan.dialog.DialogBottomTomatoTime;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;

import org.greenrobot.eventbus.EventBus;

import util.DateUtils;
import util.ScheduleFields;
import util.ScheduleStore;
import util.SettingsStore;
import util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class ListDetailsActivity extends BaseActivity<ActivityListDetailsBinding>{

    /**
     * Set by the edit button; every option row handler in itemClick returns early while it is
     * false.
     */
    private boolean mFlagIsEdit;
    /**
     * Date picker built in initTimePicker; the date row uses it only in edit mode.
     */
    private b_2 pvTime;
    /**
     * Start/end time picker built in initCustomTimePicker; the date picker's selection callback
     * calls it after storing mDateOver.
     */
    private b_2 pvCustomTime;
    /**
     * strTimeStart and strTimeEnd hold a date and a clock time joined by a space, taken from
     * fields 3 and 4 until a new range replaces them; rRule is the repeat rule, set only for
     * tomato records or by the repeat dialog.
     */
    private String strTimeStart,strTimeEnd,rRule;
    /**
     * Underscore-separated record passed in the intent; init lists the fields it carries.
     */
    String type;
    /**
     * Reminder lead time in minutes; 0 means remind on time.
     */
    private int numberTime;
    /**
     * Set only after a valid start and end have been picked; saving an edit is refused until then.
     */
    private boolean mFlagIsUpdateDate;
    /**
     * Day chosen in the date picker; the time-range step prefixes it to each picked hour and
     * minute.
     */
    private String mDateOver;
    /**
     * 1 shows countdown (倒计时), any other value shows count-up (正计时).
     */
    private int tomatoType = 1;
    /**
     * Tomato session length in minutes; a dialog choice of 0 falls back to 5.
     */
    private int TomatoTaskTimeMin = 5;
    /**
     * Which end of the range the custom picker's OK button handles: 1 the start, 2 the end.
     */
    private int tagPick = 1;


    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_list_details;
    }

    @Override
    public void init() {
        if (getIntent() != null){
            type = getIntent().getStringExtra("type");
        }
        // Fields by index: 1 schedule id, 2 list kind (0 gives 打卡清单), 3 start, 4 end, 5 reminder
        // minutes, 6 name, and for tomato records 7 minutes, 8 timer type, 9 repeat rule; at least
        // seven fields must be present.
        String[] ss = type.split("_");
        strTimeStart = ss[3];
        strTimeEnd = ss[4];
        numberTime = Integer.parseInt(ss[5]);

        // Shows the start in full but only the clock part of the end, e.g. start "D 09:00" and end
        // "D 10:30" give "D 09:00-10:30".
        viewBinding.tvTimeRange.setText(strTimeStart+"-"+strTimeEnd.split(" ")[1]);
        viewBinding.tvEndTime.setText(ss[4]);
        // Hours are whole: 90 minutes shows 提前 1 小时前提醒, since 90/60 is 1 in integer division;
        // under 60 shows minutes, and 0 shows 准时提醒.
        viewBinding.tvRemind.setText(numberTime == 0 ? "准时提醒" : (numberTime >= 60?("提前 "+ (numberTime/60) +" 小时前提醒"):("提前 "+ numberTime +" 分钟前提醒")));
        viewBinding.tvName.setText(ss[6]);
        viewBinding.etName.setText(ss[6]);
        // Only records with the tomato fields get the tomato rows, start button and repeat rule;
        // others hide the tomato rows and show 不重复 (no repeat).
        if (ScheduleFields.hasTomatoFields(ss)) {
            TomatoTaskTimeMin = Integer.parseInt(ss[7]);
            tomatoType = Integer.parseInt(ss[8]);
            rRule = ss[9];
            viewBinding.tvRepeat.setText(DateUtils.fromRecurrenceRule(rRule)+ "重复");
            viewBinding.tvTimerType.setText(tomatoType == 1 ? "倒计时" : "正计时");
            viewBinding.tvTomatoTime.setText(ss[7] + "分钟");
            viewBinding.llTomatoOptions.setVisibility(View.VISIBLE);
            viewBinding.btnStartTomato.setVisibility(View.VISIBLE);
            viewBinding.ivIcon.setImageResource(R.mipmap.xiangqin_jihuanjiaokudian);
        }else {
            viewBinding.ivIcon.setImageResource(R.mipmap.xiangqin_jihuananiu);
            viewBinding.llTomatoTime.setVisibility(View.GONE);
            viewBinding.llTimerType.setVisibility(View.GONE);
            viewBinding.tvRepeat.setText("不重复");
        }

        //番茄钟点击
        viewBinding.btnStartTomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the unchanged type to TomatoActivity with 0 and closes this screen.
                TomatoActivity.startIntent(ListDetailsActivity.this,type,0);
                finish();
            }
        });

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.llMenu.setVisibility(View.GONE);
                viewBinding.viewMask.setVisibility(View.GONE);
                viewBinding.btnFinish.setVisibility(View.VISIBLE);
                viewBinding.llMenu.setVisibility(View.GONE);
                viewBinding.viewMask.setVisibility(View.GONE);
                // The read-only name is swapped for the editable field, which already holds the
                // name set in init.
                viewBinding.tvName.setVisibility(View.INVISIBLE);
                viewBinding.etName.setVisibility(View.VISIBLE);
                // This label is what btnFinish checks to choose saving an edit over marking the
                // entry complete.
                viewBinding.tvFinish.setText("确认修改");
                mFlagIsEdit = true;
            }
        });
        // Gets the same split fields as init, so fields[1] is the schedule id the confirmation
        // deletes.
        viewBinding.tvDelete.setOnClickListener(new DeleteClickListener(this, ss));
        viewBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's mode comes from its label: 确认修改 after the edit button, otherwise it
                // marks the entry complete.
                if (viewBinding.tvFinish.getText().toString().equals("确认修改")) {
                    if (TextUtils.isEmpty(viewBinding.etName.getText().toString())) {
                        ToastUtils.showShort(ListDetailsActivity.this, getString(R.string.qingshumingcheng));
                        return;
                    }
                    // An edit must come with a newly picked time range; otherwise only a toast is
                    // shown and nothing is saved.
                    if (!mFlagIsUpdateDate) {

                        ToastUtils.showShort(ListDetailsActivity.this, getString(R.string.qingxuanzhibushijian));
                        return;
                    }
                    String[] ss = type.split("_");
                    // Kind and id come from the original type string, while name, range, rule,
                    // reminder and tomato values come from current state; a null result leaves the
                    // screen open and nothing else changed.
                    String newType = ScheduleStore.updateSchedule(ListDetailsActivity.this, Integer.parseInt(ss[2]), Integer.parseInt(ss[2]) == 0 ? "打卡清单" : "清单", viewBinding.etName.getText().toString(), strTimeStart, strTimeEnd, rRule, numberTime, Long.parseLong(ss[1]),TomatoTaskTimeMin,tomatoType);
                    if (newType != null) {
                        // The old type leaves the set of its old day, keyed by the date part of
                        // field 3.
                        Set<String> set = SettingsStore.getStringSet(type.split("_")[3].split(" ")[0]);
                        set.remove(type);
                        SettingsStore.putStringSet(type.split("_")[3].split(" ")[0], set);

                        // Then newType joins the set of the new start day, starting a fresh
                        // TreeSet when that set is empty.
                        Set<String> stringSet = SettingsStore.getStringSet(strTimeStart.split(" ")[0]);
                        if (stringSet.isEmpty()) {
                            Set<String> newSet = new TreeSet<>();
                            newSet.add(newType);
                            SettingsStore.putStringSet(strTimeStart.split(" ")[0], newSet);
                        } else {
                            stringSet.add(newType);
                            SettingsStore.putStringSet(strTimeStart.split(" ")[0], stringSet);
                        }
                        Set<String> dataSet = MyApplication.getInstance().getDataSet();
                        // The old day is dropped from DATA_SET only when its set is now empty;
                        // adding the new day afterwards keeps it listed when old and new day are
                        // the same.
                        if (set.size() == 0){
                            dataSet.remove(type.split("_")[3].split(" ")[0]);
                        }
                        dataSet.add(strTimeStart.split(" ")[0]);
                        SettingsStore.putStringSet("DATA_SET",dataSet);
                        try {
                            MyApplication.getInstance().groupItems();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Code 2 carries both the old and the new type string.
                        EventBus.getDefault().post(new UpdateNewTaskEvent(2, type,newType));
                        finish();
                    }
                }else {
                    //清单设置为完成状态
                    String toType = type + "_1";
                    Set<String> stringSet = SettingsStore.getStringSet(strTimeStart.split(" ")[0]);
                    stringSet.remove(type);
                    stringSet.add(toType);
                    SettingsStore.putStringSet(strTimeStart.split(" ")[0], stringSet);
                    Set<String> dataSet = MyApplication.getInstance().getDataSet();
                    // The day stays listed in DATA_SET; adding a key a Set already holds changes
                    // nothing.
                    dataSet.add(strTimeStart.split(" ")[0]);
                    SettingsStore.putStringSet("DATA_SET",dataSet);
                    try {
                        MyApplication.getInstance().groupItems();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Code 3 carries the old and the completed type strings.
                    EventBus.getDefault().post(new UpdateNewTaskEvent(3,type,toType));
                    finish();
                }
            }
        });

        viewBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu and mask are shown together; tapping the mask, or choosing edit or delete,
                // hides both.
                viewBinding.viewMask.setVisibility(View.VISIBLE);
                viewBinding.llMenu.setVisibility(View.VISIBLE);
            }
        });

        viewBinding.viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.llMenu.setVisibility(View.GONE);
                viewBinding.viewMask.setVisibility(View.GONE);
            }
        });

        // Option rows and both pickers are set up once here; pvTime and pvCustomTime must exist
        // before the date row or the date callback use them.
        itemClick();
        initTimePicker();
        initCustomTimePicker();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner is added into adContainer on every resume.
        adControl.addBannerAd(viewBinding.adContainer,this);
    }

    /**
     * Each row returns at once outside edit mode and otherwise only changes the in-memory value
     * and its label; nothing is stored until the edit is confirmed through btnFinish.
     */
    private void itemClick() {
        viewBinding.llTomatoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFlagIsEdit) return;
                DialogBottomTomatoTime dialog = DialogBottomTomatoTime.createDialog();
                dialog.setTomatoTimeListener(new DialogBottomTomatoTime.TomatoTimeListener() {
                    @Override
                    public void onTomatoTimeSelected(int time) {
                        // A choice of 0 is stored as 5 minutes.
                        TomatoTaskTimeMin = time == 0 ? 5 : time;
                        viewBinding.tvTomatoTime.setText(TomatoTaskTimeMin + "分钟");
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogBottomTomatoTime");
            }
        });
        viewBinding.llTimerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFlagIsEdit) return;
                DialogBottomFanQieTimeType dialog = DialogBottomFanQieTimeType.createDialog();
                dialog.setSelection(new DialogBottomFanQieTimeType.TimeTypeListener() {
                    @Override
                    public void onTimeTypeSelected(int value) {
                        tomatoType = value;
                        viewBinding.tvTimerType.setText(tomatoType == 1 ? "倒计时" : "正计时");
                    }
                }, tomatoType == -1 ? 1 : tomatoType);

                dialog.show(getSupportFragmentManager(), "DialogBottomFanQieTimeType");
            }
        });
        viewBinding.llRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFlagIsEdit) return;
                DialogBottomRepeat bottomRepeat = DialogBottomRepeat.createDialog();
                bottomRepeat.setRepeatListener(new DialogBottomRepeat.RepeatListener() {
                    @Override
                    public void ok(String rule) {
                        // The raw rule is kept for updateSchedule, while DateUtils turns it into
                        // readable text for the label.
                        rRule = rule;
                        viewBinding.tvRepeat.setText(DateUtils.fromRecurrenceRule(rule) + "重复");
                    }
                });
                bottomRepeat.show(getSupportFragmentManager(), "DialogBottomRepeat");
            }
        });
        viewBinding.llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFlagIsEdit) return;
                DialogBottomJiShiRemind dialog = DialogBottomJiShiRemind.createDialog();
                dialog.setReminderListener(new DialogBottomJiShiRemind.RemindListener() {
                    @Override
                    public void onRemindMinutesSelected(int minutes) {
                        numberTime = minutes;
                        // Same label rule as in init: 120 minutes shows 2 hours, 45 shows 45
                        // minutes.
                        viewBinding.tvRemind.setText(numberTime == 0 ? "准时提醒" : (numberTime >= 60?("提前 "+ (numberTime/60) +" 小时前提醒"):("提前 "+ numberTime +" 分钟前提醒")));
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogBottom");
            }
        });
        viewBinding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFlagIsEdit)
                    return;
                // Only the day is picked here; its selection callback leads on to the time range.
                pvTime.v();
            }
        });
    }

    /**
     * The type extra must be a full record string, since init indexes its fields without checks.
     */
    public static void startIntent(Context context,String type) {
        Intent intent = new Intent(context, ListDetailsActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * The day picker's range runs from one month back to the end of 2099; its selection callback
     * rejects days before today and otherwise records the day in mDateOver before calling into
     * pvCustomTime.
     */
    private void initTimePicker() {
        //控制时间范围

        Calendar now = Calendar.getInstance();

        Calendar rangeStart = Calendar.getInstance();
        // Calendar months are zero-based, so MONTH-1 is last month. In
        // January MONTH-1 is -1, which a lenient Calendar rolls over to December of the previous
        // year.
        rangeStart.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH)-1, now.get(Calendar.DATE));
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(2099, Calendar.DECEMBER, 31);

        a_2 selectDate = new a_2(this, new e_2() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                try {
                    // The picked date, formatted with minutes, is compared to now at the day
                    // level, so today itself still passes.
                    if (DateUtils.isDayBefore(getTime(date), DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                        ToastUtils.showMessage(ListDetailsActivity.this, getString(R.string.dangqianshijianbukeqiehuan), Toast.LENGTH_SHORT);
                        return;
                    }
                    try {
                        // A formatting failure is only logged and leaves the previous mDateOver;
                        // pvCustomTime is still called afterwards.
                        mDateOver = DateUtils.formatDay(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pvCustomTime.v();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        selectDate.o(new d() {
            @Override
            public void a(Date date) {
            }
        });
        selectDate.p(new boolean[]{true, true, true, false, false, false});
        selectDate.e(true);
        selectDate.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        selectDate.g(now);
        selectDate.m(rangeStart, rangeEnd);
        selectDate.i(5);
        selectDate.l(2f);
        selectDate.c(true);

        pvTime = selectDate.b();

        // When the picker has a Dialog, full-width bottom layout params with no side margins are
        // applied, and its window gets the action-sheet animation, bottom gravity and 30% dimming.
        Dialog mDialog = pvTime.j();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
    /**
     * Formats as yyyy-MM-dd HH:mm in the default time zone; callers take the part after the space
     * to get the clock time, e.g. "09:05".
     */
    private String getTime(Date date) {
        //可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Builds the start/end picker around dialog_time_select; its OK button runs a two-step flow
     * switched by tagPick, and both times are joined to mDateOver, so a range always lies within
     * one day.
     */
    private void initCustomTimePicker() {
        Calendar currentTime = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(currentTime.get(Calendar.YEAR),
                         currentTime.get(Calendar.MONTH)-1,
                currentTime.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, Calendar.DECEMBER, 31);
        a_2 selectTime = new a_2(this, new e_2() {
            @Override
            public void a(Date date, View v) {//选中事件回调

            }
        });
        selectTime.g(currentTime);
        selectTime.k(R.layout.dialog_time_select,new b.a.a.d.a_2() {
            @Override
            public void a(View v) {
                final TextView tv_begin = v.findViewById(R.id.tv_begin);
                final TextView tv_over = v.findViewById(R.id.tv_over);
                final TextView tv_ok = v.findViewById(R.id.tv_ok);
                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_begin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching back to the start step needs no check.
                        tagPick = 1;
                        tv_begin.setTextColor(Color.parseColor("#5989f9"));
                        tv_over.setTextColor(Color.parseColor("#333333"));
                    }
                });
                tv_over.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking the end is refused while tv_begin still holds only the prefix,
                        // that is, before any start has been confirmed.
                        if (tv_begin.getText().toString().equals("开始时间" + "_")) {
                            ToastUtils.showMessage(ListDetailsActivity.this,getString(R.string.qingxianxuanzekaishishijian),Toast.LENGTH_SHORT);
                            return;
                        }
                        tagPick = 2;
                        tv_begin.setTextColor(Color.parseColor("#333333"));
                        tv_over.setTextColor(Color.parseColor("#5989f9"));
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Step 1 checks the start against now; step 2 checks both ends and commits
                        // the range.
                        if (tagPick == 1){
                            if (pvCustomTime.C() != null){
                                try {
                                    // This local shadows the field, so the field keeps its old
                                    // start until step 2 commits.
                                    String strTimeStart = mDateOver + " " + getTime(pvCustomTime.C()).split(" ")[1];
                                    String currentTime = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                    // A start equal to the current minute counts as past, e.g.
                                    // picking 14:30 at 14:30 is rejected; a ParseException is only
                                    // logged and the start is then accepted.
                                    if (DateUtils.isMinuteBefore(strTimeStart, currentTime) || strTimeStart.equals(currentTime)) {

                                        ToastUtils.showMessage(ListDetailsActivity.this, getString(R.string.kaishishijianbukeqiehuan), Toast.LENGTH_SHORT);
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The start time lives only in tv_begin's text after the
                                // underscore; step 2 reads it back from there.
                                tv_begin.setText("开始时间" + "_" + getTime(pvCustomTime.C()).split(" ")[1]);
                                tv_ok.setText("完成");
                                tv_over.setText("结束时间" + "_");
                                tagPick = 2;
                                tv_begin.setTextColor(Color.parseColor("#333333"));
                                tv_over.setTextColor(Color.parseColor("#5989f9"));
                                ToastUtils.showMessage(ListDetailsActivity.this,getString(R.string.qingxuanzeshijian),Toast.LENGTH_SHORT);
                            }
                        }else {
                            if (pvCustomTime.C() != null){
                                try {
                                    // The confirmed start is checked against now again, so a start
                                    // that has become past by now is refused.
                                    String overTime = mDateOver + " " + tv_begin.getText().toString().split("_")[1];
                                    String currentTime = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                    if (DateUtils.isMinuteBefore(overTime, currentTime) || overTime.equals(currentTime)) {
                                        ToastUtils.showMessage(ListDetailsActivity.this, getString(R.string.kaishishijianbukeqiehuan), Toast.LENGTH_SHORT);
                                        return;
                                    }
                                    String beginAndOver = mDateOver + " " + tv_begin.getText().toString().split("_")[1];
                                    String overAndTime = mDateOver + " "
                                            + getTime(pvCustomTime.C()).split(" ")[1];
                                    // The end must be strictly after the start: with start 09:00,
                                    // an end of 09:00 or 08:30 is rejected.
                                    if (DateUtils.isMinuteBefore(overAndTime, beginAndOver)
                                            || beginAndOver.equals(overAndTime)) {
                                        ToastUtils.showMessage(ListDetailsActivity.this,getString(R.string.kaishishijiandeyuzhiyaoxiao),Toast.LENGTH_SHORT);
                                        return;
                                    }
                                    // Only here do the range fields change and saving an edit
                                    // become allowed; tvEndTime shows the full end and tvTimeRange
                                    // the start plus the end's clock time.
                                    mFlagIsUpdateDate = true;
                                    strTimeStart = beginAndOver;
                                    strTimeEnd = overAndTime;
                                    viewBinding.tvEndTime.setText(overAndTime);
                                    viewBinding.tvTimeRange.setText(strTimeStart + "-" + strTimeEnd.split(" ")[1]);
                                    pvCustomTime.f();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.f();
                    }
                });
            }
        });


        selectTime.f(18);
        selectTime.p(new boolean[]{false, false, false, true, true, false});
        selectTime.j("年", "月", "日", "时", "分", "秒");
        selectTime.l(1.2f);
        selectTime.n(0, 0, 0, 40, 0, -40);
        selectTime.d(false);
        selectTime.h(0xFF24AD9D);
        pvCustomTime = selectTime.b();

    }
}

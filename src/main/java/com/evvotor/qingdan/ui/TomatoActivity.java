/*
 * Runs a focus session for one task, either as a countdown or as a count-up that advances once per
 * second, and lets the user pause it within a three-minute pause countdown. init parses the launch
 * string into name, minutes and type and wires the buttons. The start/pause button toggles running
 * and switches between startCountdown and startPauseCountdown, while onTimerEdited replaces the
 * settings when an edited string arrives on EventBus. The remaining countdown time or
 * elapsedSeconds feeds complete. complete rejects runs under 60 seconds; otherwise it writes a
 * name_minutes_type_start record into the STR_TOMATO set, recomputes the STR_TOMATO_SINGLE total
 * and finishes.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import common.base.app.dialog.UnlockDialog;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityTomatoBinding;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.entity.EventTomato;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.entity.TOmatoStrBeanEventbus;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.constants.FeatureEnum;

import java.text.ParseException;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DateUtils;
import util.ScheduleFields;
import util.SettingsStore;
import util.ToastUtils;

/**
 * Focus timer for one task. tomatoType 1 counts down from the given minutes; any other value counts
 * up on the chronometer. Finishing appends a record to the STR_TOMATO history set.
 */
public class TomatoActivity extends BaseActivity<ActivityTomatoBinding> {
    /**
     * str becomes the "type" extra that init splits on "_". With tag 1, init reads name, minutes
     * and type from fields 0, 1 and 2; any other tag hands the fields to ScheduleFields.
     */
    public static void startIntent(Context context, String str,int tag) {
        Intent intent = new Intent(context, TomatoActivity.class);
        intent.putExtra("type", str);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    /**
     * Raw launch string from the "type" extra; it must be present, because init splits it without
     * a null check.
     */
    private String mStr;

    /**
     * True while the focus timer is ticking. It is flipped by the start/pause button and by the
     * end of the pause countdown, and onTimerEdited reads it to decide whether to restart at once.
     */
    public boolean running;

    /**
     * mStrIntent is the name_minutes_type string handed to TomatoSetActivity. mStrSaveCache is the
     * name_minutes form set in init and removed from history on completion. mStrSave supplies the
     * name part of the saved record.
     */
    private String mStrIntent, mStrSaveCache, mStrSave;
    /**
     * Start time of the session as yyyy-MM-dd HH:mm, set on the first start and taken again when
     * settings are edited while running. It stays null if normalizeDateString throws, and string
     * concatenation in complete then writes "null" as the date.
     */
    private String mDateCurrent;
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimerPause;
    /**
     * Milliseconds left on the focus countdown, updated on each tick. Zero means not started or
     * reset, so a start uses the full length of minutes * 60 * 1000; for example, 25 minutes gives
     * 1500000.
     */
    private int mMillisUntilFinished;
    /**
     * Only 1 selects the countdown; init replaces this default from the launch string.
     */
    private int tomatoType = 1;
    private int minutes;
    /**
     * Set once the pause budget runs out; from then on the start/pause button only shows a toast,
     * so the running session can no longer be paused.
     */
    private boolean mMillisUntilFinishedPauseTag;
    /**
     * Milliseconds left of the pause budget, carried across pauses so that all pauses together
     * share three minutes; 0 means a fresh 180000 ms budget.
     */
    private long mMillisUntilFinishedPause;
    /**
     * Becomes true on the first start/pause press; from then on both back paths go through
     * confirmQuit.
     */
    private boolean mFlagIsExecute;
    private int mTag;


    /**
     * event.str must have at least three "_"-separated parts, with numeric minutes and type, or
     * split/parseInt throws. TomatoSetActivity stores an underscore in the name as "＿".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEdited(TOmatoStrBeanEventbus event) {
        if (event == null) {
            return;
        }
        if(event.str == null){
            return;
        }
        // Only name_minutes is kept here. complete rebuilds the record from the name part alone.
        mStrSave = event.str.split("_")[0] + "_" + event.str.split("_")[1];
        // Example: "Read_25_1" gives taskName Read, minutes 25 and tomatoType 1, and mStrIntent is
        // rebuilt as Read_25_1.
        String taskName = event.str.split("_")[0];
        viewBinding.taskNameText.setText(taskName);
        minutes = Integer.parseInt(event.str.split("_")[1]);
        tomatoType = Integer.parseInt(event.str.split("_")[2]);
        viewBinding.minutesText.setText(event.str.split("_")[1] + "分钟");
        mStrIntent = taskName + "_" + minutes + "_" + tomatoType;
        // Zero means the next pause gets a fresh three-minute budget, and that a paused countdown
        // resumes with the new length.
        mMillisUntilFinishedPause = 0;
        mMillisUntilFinished = 0;
        // When paused, the new values only take effect at the next start, which runs the full new
        // length because mMillisUntilFinished was just zeroed.
        if (running) {
            try {
                // A restart while running counts as a new session, so the start time is taken
                // again.
                mDateCurrent = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (tomatoType == 1) {
                viewBinding.chronometer.setVisibility(View.GONE);
                viewBinding.countdownText.setVisibility(View.VISIBLE);
                // startCountdown cancels the old countdown first, so the new length replaces
                // whatever time was left.
                startCountdown(minutes * 60 * 1000);
            } else {
                viewBinding.countdownText.setVisibility(View.GONE);
                viewBinding.chronometer.setVisibility(View.VISIBLE);
                // The count-up time restarts from zero, since elapsedSeconds holds the elapsed seconds.
                // A running countdown is cancelled so that it cannot finish this run.
                elapsedSeconds = 0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                viewBinding.chronometer.start();
            }
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            mStr = getIntent().getStringExtra("type");
            mTag = getIntent().getIntExtra("tag",0);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlagIsExecute){
                    confirmQuit();
                }else {
                    finish();
                }
            }
        });
        String[] strArr = mStr.split("_");
        TextView txt = findViewById(R.id.txt_);
        txt.setText("番茄计时");
        // With tag 1 the third field must parse as an int; otherwise ScheduleFields derives the
        // type from the fields.
        tomatoType = mTag == 1 ? Integer.parseInt(strArr[2]) : ScheduleFields.getTimerType(strArr);
        if (tomatoType == 1) {
            viewBinding.chronometer.setVisibility(View.GONE);
            viewBinding.countdownText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.countdownText.setVisibility(View.GONE);
            viewBinding.chronometer.setVisibility(View.VISIBLE);
        }
        minutes = mTag == 1 ? Integer.parseInt(strArr[1]) : ScheduleFields.getTomatoMinutes(strArr);
        // Shows the full length before any start; for example, 25 minutes is passed as 1500
        // seconds.
        viewBinding.countdownText.setText(DateUtils.formatClock(minutes * 60));
        // This name_minutes form is removed from the history set in complete.
        mStrSaveCache = (mTag == 1 ? strArr[0] : ScheduleFields.getName(strArr)) + "_" + minutes;
        mStrSave = mStrSaveCache;
        String taskName = mTag == 1 ? strArr[0] : ScheduleFields.getName(strArr);
        viewBinding.taskNameText.setText(taskName);
        viewBinding.minutesText.setText(minutes + "分钟");
        mStrIntent = taskName + "_" + minutes + "_" + (mTag == 1 ? Integer.parseInt(strArr[2]) : ScheduleFields.getTimerType(strArr));
        viewBinding.startPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the pause budget has run out, this early return makes every further press a
                // no-op apart from the toast.
                if(mMillisUntilFinishedPauseTag){
                    Toast.makeText(TomatoActivity.this,
                            "同一待办任务最多可暂停3分钟", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlagIsExecute = true;
                viewBinding.completeButton.setVisibility(View.VISIBLE);
                // Each press toggles between running and paused, and the icon follows the new
                // state.
                running = !running;
                viewBinding.startPauseButton.setImageResource(running ? R.drawable.ic_pause1 : R.drawable.ic_start1);

                if (running) {
                    // The first start, countdown or count-up, sets the record's start time.
                    if (mDateCurrent == null) {
                        try {
                            mDateCurrent = DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tomatoType == 1) {
                        viewBinding.chronometer.setVisibility(View.GONE);
                        viewBinding.countdownText.setVisibility(View.VISIBLE);
                       // A resumed countdown continues from the stored remainder; 0 means a fresh
                       // full-length run.
                       startCountdown(mMillisUntilFinished == 0 ? minutes * 60 * 1000 : mMillisUntilFinished);
                    } else {
                        viewBinding.countdownText.setVisibility(View.GONE);
                        viewBinding.chronometer.setVisibility(View.VISIBLE);
                        viewBinding.chronometer.start();
                    }
                    viewBinding.pauseTip.setVisibility(View.GONE);
                    viewBinding.unlockButton.setVisibility(View.GONE);
                    // Resuming stops the pause countdown, while mMillisUntilFinishedPause keeps
                    // what is left of the budget for the next pause.
                    if(countDownTimerPause != null){
                        countDownTimerPause.cancel();
                    }
                } else {
                    // A pause runs a three-minute countdown unless the feature is unlocked
                    if(DateUtils.isPaid() && !CacheUtils.canUse(FeatureEnum.BEIDOU)){
                        viewBinding.unlockButton.setVisibility(View.VISIBLE);
                        // Example: a first pause starts at 180000 ms; after resuming 60 seconds
                        // later, the next pause starts from about 120000 ms.
                        startPauseCountdown(mMillisUntilFinishedPause == 0 ? 3 * 60 *1000
                                    : mMillisUntilFinishedPause);
                            // The pause countdown reuses countdownText, so the chronometer is
                            // hidden even in count-up mode.
                            viewBinding.countdownText.setVisibility(View.VISIBLE);
                            viewBinding.chronometer.setVisibility(View.GONE);
                            viewBinding.pauseTip.setVisibility(View.VISIBLE);
                    }else if(DateUtils.isPaid() && CacheUtils.canUse(FeatureEnum.BEIDOU)){
                        viewBinding.unlockButton.setVisibility(View.GONE);
                        viewBinding.pauseTip.setVisibility(View.GONE);
                    } else {
                        viewBinding.unlockButton.setVisibility(View.GONE);
                            startPauseCountdown(mMillisUntilFinishedPause == 0 ? 3 * 60* 1000
                                    : mMillisUntilFinishedPause);
                            viewBinding.countdownText.setVisibility(View.VISIBLE);
                            viewBinding.chronometer.setVisibility(View.GONE);
                            viewBinding.pauseTip.setVisibility(View.VISIBLE);
                    }
                    // elapsedSeconds only advances on ticks, so stopping the chronometer excludes paused
                    // time from the count-up total.
                    viewBinding.chronometer.stop();
                    // Cancelling discards the CountDownTimer, but mMillisUntilFinished still holds
                    // the remaining time for the resume.
                    if(countDownTimer != null){
                        countDownTimer.cancel();
                    }
                }
            }
        });
        // Matches the icon to running before the first press.
        viewBinding.startPauseButton.setImageResource(running ? R.drawable.ic_pause1 : R.drawable.ic_start1);
        viewBinding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TomatoHistoryActivity.startIntent(TomatoActivity.this, 0);
            }
        });
        viewBinding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TomatoSetActivity.startIntent(TomatoActivity.this, mStrIntent);
            }
        });
        viewBinding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        viewBinding.unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with a stored user name get the unlock dialog; others get dialog 7, whose
                // callback opens LoginNotifyActivity.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new UnlockDialog(TomatoActivity.this) {
                    }.show();
                } else {
                    PublicDialog mPublicDialog = PublicDialog.createPublicDialog(7);
                    mPublicDialog.setCallback(payStr -> startLoginNotify(payStr));
                    mPublicDialog.show(getSupportFragmentManager(), "PublicDialog");
                }
            }

            private void startLoginNotify(String payStr) {
                startActivity(new Intent(TomatoActivity.this, LoginNotifyActivity.class));
            }
        });

        // The chronometer's own clock is not shown: the tick listener overwrites its text with
        // elapsedSeconds, so only running ticks count.
        viewBinding.chronometer.setBase(0);
        viewBinding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // One tick per second while running, so elapsedSeconds is the number of running seconds.
                elapsedSeconds++;
                chronometer.setText(DateUtils.formatClock(elapsedSeconds));
            }
        });
        viewBinding.chronometer.setFormat("%s");
        viewBinding.chronometer.setText("00:00");
    }



    /**
     * Cancelling first keeps only one countdown ticking.
     */
    public void startCountdown(long initMills) {
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(initMills, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The int cast holds for any length below Integer.MAX_VALUE milliseconds, about
                // 24.8 days.
                mMillisUntilFinished = (int) millisUntilFinished;
                // Example: 1499000 ms left is passed to formatClock as 1499 seconds.
                viewBinding.countdownText.setText(DateUtils.formatClock(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                try {
                    cancel();
                    Toast.makeText(TomatoActivity.this, "您已成功完成本次专注任务", Toast.LENGTH_SHORT).show();
                    // Zeroing before complete makes it count the full length: 25 minutes gives
                    // (1500000 - 0) / 1000 = 1500 seconds.
                    mMillisUntilFinished = 0;
                    complete();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Follows the same single-timer rule as startCountdown, applied to the pause budget.
     */
    public void startPauseCountdown(long initMills) {
        if(countDownTimerPause != null){
            countDownTimerPause.cancel();
        }
        countDownTimerPause = new CountDownTimer(initMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored on every tick so that a resume leaves the rest of the budget for later
                // pauses.
                mMillisUntilFinishedPause = millisUntilFinished;
                viewBinding.countdownText.setText(DateUtils.formatClock(millisUntilFinished / 1000));
            }

            // When the pause budget ends, running flips back to true and the focus timer resumes
            // as if start was pressed. The tag then blocks further pauses.
            @Override
            public void onFinish() {
                try {
                    cancel();
                    mMillisUntilFinishedPauseTag = true;
                    // running is false while the pause countdown runs, so this flip resumes the
                    // session.
                    running = !running;
                    viewBinding.startPauseButton.setImageResource(running ? R.drawable.ic_pause1 : R.drawable.ic_start1);

                    if (running) {
                        if (tomatoType == 1) {
                            viewBinding.chronometer.setVisibility(View.GONE);
                            viewBinding.countdownText.setVisibility(View.VISIBLE);
                            startCountdown(mMillisUntilFinished == 0 ? minutes * 60 * 1000 : mMillisUntilFinished);
                        } else {
                            viewBinding.countdownText.setVisibility(View.GONE);
                            viewBinding.chronometer.setVisibility(View.VISIBLE);
                            viewBinding.chronometer.start();
                        }
                        viewBinding.pauseTip.setVisibility(View.GONE);
                        viewBinding.unlockButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        };
        countDownTimerPause.start();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tomato;
    }

    /**
     * Elapsed running seconds for the count-up mode, read by complete.
     */
    public int elapsedSeconds = 0;

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: confirmation is asked only after the timer has been started
        // once.
        if(mFlagIsExecute){
            confirmQuit();
        }else {
            finish();
        }
    }

    /**
     * Dialog 5's ok callback stops both timers and the chronometer before finishing, so no later
     * tick or onFinish can call complete.
     */
    private void confirmQuit() {
        PublicDialog publicDialog = PublicDialog.createPublicDialog(5);
        publicDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String payStr) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (countDownTimerPause != null) {
                    countDownTimerPause.cancel();
                }
                viewBinding.chronometer.stop();
                TomatoActivity.this.finish();
            }
        });
        publicDialog.show(getSupportFragmentManager(), "PublicDialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps timer callbacks from updating views or calling complete after the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerPause != null) {
            countDownTimerPause.cancel();
        }
        viewBinding.chronometer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, TomatoActivity.this);
    }

    private void complete() {
        // Example: 25 minutes with 1380000 ms left gives (1500000 - 1380000) / 1000 = 120 seconds,
        // which is stored as 2 minutes.
        int standardSecond = tomatoType == 1 ? (minutes * 60 * 1000 - mMillisUntilFinished) / (1000)
                : elapsedSeconds;
        // Under 60 seconds nothing is saved, and dialog 8's ok closes the screen.
        if (standardSecond < 60) {
            PublicDialog publicDialog = PublicDialog.createPublicDialog(8);
            publicDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String payStr) {
                    finish();
                }
            });
            publicDialog.show(getSupportFragmentManager(), "publicDialog");
            return;
        }

        String dateCurrent = mDateCurrent;
        // Integer division drops partial minutes: 119 seconds is stored as 1.
        int minuteMinute = standardSecond / 60;
        Set<String> mStrArrSet = SettingsStore.getStringSet("STR_TOMATO");
        // An empty stored set is replaced by a new TreeSet before records are added.
        if(mStrArrSet.isEmpty()){
            mStrArrSet = new TreeSet<>();
        }
        // Removes the name_minutes entry from init if it is present; four-field records are left
        // alone.
        mStrArrSet.remove(mStrSaveCache);
        // Record format is name_minutes_type_start, such as Read_25_1 followed by the start time;
        // an identical record collapses into the existing one because the store is a set.
        mStrArrSet.add(mStrSave.split("_")[0] + "_" + minuteMinute + "_" + tomatoType + "_" + dateCurrent);
        SettingsStore.putStringSet("STR_TOMATO", mStrArrSet);
        int totalTime = 0;
        // The total sums the second field of every record, so each entry must have a numeric
        // second field.
        for (String tempStr : mStrArrSet) {
            String[] tempArr = tempStr.split("_");
            totalTime = totalTime + Integer.parseInt(tempArr[1]);
        }
        SettingsStore.put("STR_TOMATO_SINGLE",totalTime);
        ToastUtils.showMessage(this, "恭喜您成功完成本次番茄计划", Toast.LENGTH_SHORT);
        // Posted only after the set and total are written, so subscribers see the updated store.
        EventBus.getDefault().post(new EventTomato());
        finish();
    }
}

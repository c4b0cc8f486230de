/*
 * Lets the user set a timer's name, length in minutes and counting direction, then either opens a
 * new timer or sends the edited settings back. All three values travel as one string of the form
 * name_minutes_timerType. That string arrives in the "type" extra and is parsed in init, the two
 * bottom-sheet dialogs update the fields, and the footer click rebuilds the string. A new timer
 * goes to TomatoActivity, while an edit is posted on the default EventBus; either way the screen
 * then closes.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityTomatoSetBinding;
import com.evvotor.qingdan.dialog.DialogBottomFanQieTimeType;
import com.evvotor.qingdan.dialog.DialogBottomTomatoTime;
import com.evvotor.qingdan.entity.TOmatoStrBeanEventbus;

import org.greenrobot.eventbus.EventBus;

public class TomatoSetActivity extends BaseActivity<ActivityTomatoSetBinding> {


    /**
     * Minutes shown and saved; 5 is both the starting value and the fallback when the time dialog
     * returns 0.
     */
    private int TomatoTaskTimeMin = 5;
    private String type;
    /**
     * 1 labels the timer 倒计时 (countdown); any other value labels it 正计时 (count-up).
     */
    private int tomatoType = 1;

    /**
     * Callers pass "-1" for a new timer, or an existing encoded string to edit it.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, TomatoSetActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tomato_set;
    }

    @Override
    public void init() {
        setCustomTitle("设置番茄计时");

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }

        // "-1" means a new timer; otherwise type is "name_minutes_timerType"
        if (!type.equals("-1")) {
            // For "Read＿Book_25_2" the minutes become 25 and the type 2, and the name field shows
            // "Read＿Book" with the full-width character kept.
            TomatoTaskTimeMin = Integer.parseInt(type.split("_")[1]);
            tomatoType = Integer.parseInt(type.split("_")[2]);
            viewBinding.inputField.setText(type.split("_")[0]);
            viewBinding.primaryLabel.setText(tomatoType == 1 ? "倒计时" : "正计时");
            viewBinding.secondaryLabel.setText(TomatoTaskTimeMin + "分钟");
        }

        viewBinding.actionIcon.setOnClickListener(v -> TomatoHistoryActivity.startIntent(TomatoSetActivity.this, 0));
        viewBinding.firstRow.setOnClickListener(v -> {
            DialogBottomTomatoTime dialog = DialogBottomTomatoTime.createDialog();
            dialog.setTomatoTimeListener(new DialogBottomTomatoTime.TomatoTimeListener() {
                @Override
                public void onTomatoTimeSelected(int minutes) {
                    TomatoTaskTimeMin = minutes;
                    // A selection of 0 minutes is turned back into 5, so the saved length is never
                    // 0 from this dialog.
                    if (TomatoTaskTimeMin == 0) {
                        TomatoTaskTimeMin = 5;
                    }
                    viewBinding.secondaryLabel.setText(TomatoTaskTimeMin + "分钟");
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogBottomTomatoTime");
        });
        viewBinding.footerLayout.setOnClickListener(v -> {
            // An empty name blocks saving: the toast asks for a name and the screen stays open.
            if (TextUtils.isEmpty(viewBinding.inputField.getText().toString())) {
                Toast.makeText(TomatoSetActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
                return;
            }

            // "_" separates the fields, so an underscore in the name is stored as a full-width
            // "＿".
            if (type.equals("-1")) {
                // The name "a_b" with 25 minutes and type 1 becomes "a＿b_25_1", which keeps the
                // split on "_" at exactly three fields.
                type = viewBinding.inputField.getText().toString().replace("_", "＿") + "_" + TomatoTaskTimeMin + "_" + tomatoType;
                TomatoActivity.startIntent(TomatoSetActivity.this, type, 1);
            } else {
                // When editing, type keeps the old string and only the newly built one is posted.
                EventBus.getDefault().post(new TOmatoStrBeanEventbus(viewBinding.inputField.getText().toString().replace("_", "＿") + "_" + TomatoTaskTimeMin + "_" + tomatoType));
            }

            finish();
        });
        viewBinding.secondRow.setOnClickListener(v -> {
            DialogBottomFanQieTimeType dialog = DialogBottomFanQieTimeType.createDialog();
            dialog.setSelection(new DialogBottomFanQieTimeType.TimeTypeListener() {
                @Override
                public void onTimeTypeSelected(int type) {
                    tomatoType = type;
                    viewBinding.primaryLabel.setText(tomatoType == 1 ? "倒计时" : "正计时");
                }
            }, tomatoType == -1 ? 1 : tomatoType);
            dialog.show(getSupportFragmentManager(), "DialogBottomFanQieTimeType");
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown in headerLayout on every resume, not just on the first display.
        adControl.showAd(viewBinding.headerLayout, this);
    }
}

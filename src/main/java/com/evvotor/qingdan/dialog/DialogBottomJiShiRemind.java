/*
 * A dialog for choosing a reminder offset in minutes behind an on/off toggle. h inflates the
 * layout, caches the four minute icons, the toggle and the options container, and wires the
 * clicks. The toggle switches remindEnabled, shows or hides the options and resets remindMinutes.
 * Minute rows pick 10, 30, 60 or 180, and confirm sends remindMinutes to the listener before
 * dismissing.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvotor.qingdan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogBottomJiShiRemind extends AbsBaseCircleDialog {

    public ImageView minutes10Icon, minutes30Icon, minutes60Icon, minutes180Icon, toggleIcon;
    public LinearLayout remindOptionsLayout;
    /**
     * A value of 0 means no reminder; otherwise it holds 10, 30, 60 or 180 minutes.
     */
    public int remindMinutes = 0;
    /**
     * Starts false, and only the toggle click flips it.
     */
    public boolean remindEnabled = false;
    public RemindListener reminderListener;

    public interface RemindListener {
        void onRemindMinutesSelected(int minutes);
    }

    /**
     * Must be called before confirm, because onConfirmClick calls the listener without a null
     * check.
     */
    public void setReminderListener(RemindListener listener) {
        this.reminderListener = listener;
    }

    public static DialogBottomJiShiRemind createDialog(){
        DialogBottomJiShiRemind dlg = new DialogBottomJiShiRemind();
        dlg.t(12);
        // Passes 12, Gravity.BOTTOM and opaque white to the inherited methods t, q and l.
        dlg.q(Gravity.BOTTOM);
        dlg.l(Color.parseColor("#ffffff"));
        return dlg;
    }

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container){
        View root = inflater.inflate(R.layout.dialog_bottom_jishi_remind, container, false);

        minutes10Icon = root.findViewById(R.id.iv_minutes_10);
        minutes30Icon = root.findViewById(R.id.iv_minutes_30);
        minutes60Icon = root.findViewById(R.id.iv_minutes_60);
        minutes180Icon = root.findViewById(R.id.iv_minutes_180);
        toggleIcon = root.findViewById(R.id.iv_toggle);
        remindOptionsLayout = root.findViewById(R.id.ll_remind_options);

        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.rl_minutes_10).setOnClickListener(this::onMinutes10Click);
        root.findViewById(R.id.rl_minutes_30).setOnClickListener(this::onMinutes30Click);
        root.findViewById(R.id.rl_minutes_60).setOnClickListener(this::onMinutes60Click);
        root.findViewById(R.id.rl_minutes_180).setOnClickListener(this::onMinutes180Click);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        // Toggle提醒开关
        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state and changes the toggle image and the options'
                // visibility together, so the two always agree.
                remindEnabled = !remindEnabled;
                toggleIcon.setImageResource(remindEnabled ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
                remindOptionsLayout.setVisibility(remindEnabled ? View.VISIBLE : View.GONE);
                
                // Turning off resets the minutes to 0, so confirm reports no reminder. Turning on
                // restarts at 180 rather than the last pick: for example, on, tap 30, off, then on
                // again gives 180.
                if (!remindEnabled) {
                    remindMinutes = 0;
                } else {
                    remindMinutes = 180; // 默认3小时
                    updateMinuteIcons(remindMinutes);
                }
            }
        });

        return root;
    }

    private void onMinutes10Click(View v) {
        // Each minute row stores its fixed value and redraws the four icons so that only that row
        // is marked.
        remindMinutes = 10;
        updateMinuteIcons(remindMinutes);
    }

    private void onMinutes30Click(View v) {
        remindMinutes = 30;
        updateMinuteIcons(remindMinutes);
    }

    private void onMinutes60Click(View v) {
        remindMinutes = 60;
        updateMinuteIcons(remindMinutes);
    }

    private void onMinutes180Click(View v) {
        remindMinutes = 180;
        updateMinuteIcons(remindMinutes);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Sends 0 when the toggle is off, otherwise the chosen minutes.
        reminderListener.onRemindMinutesSelected(remindMinutes);
        dismiss();
    }

    /**
     * Any value other than 10, 30, 60 or 180, such as 0, leaves every icon unselected; the icon
     * fields must already be set by h.
     */
    public final void updateMinuteIcons(int minutes) {
        minutes10Icon.setImageResource(minutes == 10 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
        minutes30Icon.setImageResource(minutes == 30 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
        minutes60Icon.setImageResource(minutes == 60 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
        minutes180Icon.setImageResource(minutes == 180 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
    }
}

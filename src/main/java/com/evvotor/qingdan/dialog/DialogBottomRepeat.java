/*
 * A dialog with a wheel for choosing a repeat setting. Each wheel change takes the CharSequence
 * returned by wheelView.i for the new index, converts its text with DateUtils.toRecurrenceRule and
 * keeps the result in selectedRepeat. Confirm passes that string to the listener and dismisses,
 * while cancel only dismisses.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.f.a.a_2;

import util.DateUtils;

import com.cncoderx.wheelview.WheelView;
import com.evvotor.qingdan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogBottomRepeat extends AbsBaseCircleDialog {

    public RepeatListener repeatListener;
    /**
     * Stays "0" until the wheel first changes, so confirming without scrolling reports "0".
     */
    public String selectedRepeat = "0";

    public interface RepeatListener {
        void ok(String repeat);
    }

    public void setRepeatListener(RepeatListener listener) {
        this.repeatListener = listener;
    }

    public static DialogBottomRepeat createDialog(){
        DialogBottomRepeat dlg = new DialogBottomRepeat();
        dlg.t(12);
        // Passes 12, Gravity.BOTTOM and opaque white to the inherited methods t, q and l.
        dlg.q(Gravity.BOTTOM);
        dlg.l(Color.parseColor("#ffffff"));
        return dlg;
    }

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container){
        View root = inflater.inflate(R.layout.dialog_bottom_repeat, container, false);

        WheelView wheelView = root.findViewById(R.id.wheel_view);

        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        wheelView.setOnWheelChangedListener(new a_2() {
            @Override
            public void a(WheelView wheelView, int oldIndex, int newIndex) {
                // Only newIndex is used, so selectedRepeat always follows the item the wheel moved
                // to.
                CharSequence item = wheelView.i(newIndex);
                selectedRepeat = DateUtils.toRecurrenceRule(item.toString());
            }
        });

        return root;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The listener must be set through setRepeatListener first, because it is called without a
        // null check.
        repeatListener.ok(selectedRepeat);
        dismiss();
    }
}

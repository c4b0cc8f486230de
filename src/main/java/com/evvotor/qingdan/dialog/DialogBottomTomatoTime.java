/*
 * A dialog with a wheel for picking a number of minutes. Each wheel change parses the text of the
 * CharSequence returned by wheelView.i for the new index into selectedMinutes. Confirm gives that
 * number to the listener and dismisses, while cancel only dismisses.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.f.a.a_2;

import com.cncoderx.wheelview.WheelView;
import com.evvotor.qingdan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogBottomTomatoTime extends AbsBaseCircleDialog {

    public TomatoTimeListener tomatoTimeListener;
    /**
     * Holds Java's default of 0 until the wheel changes, so an untouched wheel reports 0 minutes.
     */
    public int selectedMinutes;

    public interface TomatoTimeListener {
        void onTomatoTimeSelected(int minutes);
    }

    public void setTomatoTimeListener(TomatoTimeListener listener) {
        this.tomatoTimeListener = listener;
    }

    public static DialogBottomTomatoTime createDialog(){
        DialogBottomTomatoTime dlg = new DialogBottomTomatoTime();
        dlg.t(12);
        dlg.q(Gravity.BOTTOM);
        dlg.l(Color.parseColor("#ffffff"));
        return dlg;
    }

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container){
        View root = inflater.inflate(R.layout.dialog_bottom_tomato_time, container, false);

        WheelView wheelView = root.findViewById(R.id.wheel_view);

        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        wheelView.setOnWheelChangedListener(new a_2() {
            @Override
            public void a(WheelView wheelView, int oldIndex, int newIndex) {
                CharSequence item = wheelView.i(newIndex);
                // The item text must be a plain integer, so "25" gives 25; any other text makes
                // parseInt throw NumberFormatException inside the change callback.
                selectedMinutes = Integer.parseInt(item.toString());
            }
        });

        return root;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // setTomatoTimeListener must come first, because the listener is called without a null
        // check.
        tomatoTimeListener.onTomatoTimeSelected(selectedMinutes);
        dismiss();
    }
}

/*
 * Shows the dialog_vip_hint layout on a transparent background with two ways out. The close text
 * just dismisses the dialog, while the confirm button reports "1" through the callback and then
 * dismisses. setCallback must be called before the user can tap confirm, because onConfirmClicked
 * calls the callback without checking it.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogVipHint extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public static DialogVipHint createVipHintDialog() {
        DialogVipHint dialog = new DialogVipHint();
        dialog.t(10);
        // The eight hex digits are ARGB with zero alpha, so the background color is fully
        // transparent.
        dialog.l(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View h(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_vip_hint, viewGroup, false);
        View view = inflate.findViewById(R.id.button_vip_confirm);

        view.setOnClickListener((View v) -> {
            onConfirmClicked(v);
        });

        inflate.findViewById(R.id.text_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return inflate;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    private void onConfirmClicked(View view) {
        callback.ok("1");
        dismiss();
    }

}

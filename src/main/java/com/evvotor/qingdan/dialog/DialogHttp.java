/*
 * Builds a one-button dialog from the dialog_http layout. createHttpDialog configures a new
 * instance with a white background color, and the confirm button closes the dialog.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvotor.qingdan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogHttp extends AbsBaseCircleDialog {
    public static DialogHttp createHttpDialog() {
        DialogHttp dialog = new DialogHttp();
        dialog.t(10);
        dialog.l(Color.parseColor("#ffffff"));
        return dialog;
    }

    @Override
    public View h(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_http, viewGroup, false);
        View view = inflate.findViewById(R.id.button_confirm);

        // The confirm button only dismisses the dialog and reports nothing back to the caller.
        view.setOnClickListener((View v) -> {
            dismissDialog(v);
        });

        return inflate;
    }
    private void dismissDialog(View view) {
        dismiss();
    }

}

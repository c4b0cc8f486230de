/*
 * A dialog with a single text field. Confirm reads the typed text, hands it to an IDialogCallBack
 * through ok and dismisses, while cancel only dismisses. createDialog calls only the inherited t
 * and l, with 10 and opaque white, and passes no gravity, unlike the bottom dialogs.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogCancel extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public static DialogCancel createDialog(){
        DialogCancel dlg = new DialogCancel();
        dlg.t(10);
        dlg.l(Color.parseColor("#ffffff"));
        return dlg;
    }

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container){
        View dialogLayout = inflater.inflate(R.layout.dialog_cancel, container, false);
        EditText edtContent = dialogLayout.findViewById(R.id.edt_content);

        dialogLayout.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        // The lambda captures edtContent, so the text is read at tap time, not when the view is
        // built.
        dialogLayout.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(edtContent, v));

        return dialogLayout;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(EditText edtContent, View v) {
        // Passes empty input on as an empty string; the text is not trimmed or checked.
        String content = edtContent.getText().toString();
        callback.ok(content);
        dismiss();
    }

    /**
     * Must be called before confirm is tapped, because callback is used without a null check.
     */
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
}

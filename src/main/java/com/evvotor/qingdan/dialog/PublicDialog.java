/*
 * Shows a general yes/no confirmation dialog whose title and confirm label are chosen by an int
 * type. createPublicDialog stores the type in the static dialogType and returns a new instance. h
 * reads that static later, so it uses the type from the most recent createPublicDialog call, not a
 * value kept per instance. The cancel text only dismisses the dialog, while confirm passes "1" to
 * the callback and then dismisses, so setCallback must be called first.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class PublicDialog extends AbsBaseCircleDialog {

    /**
     * 弹框类型：2 退出应用，3 清单删除，4 账号注销，5 退出专注，6 清空历史记录，
     * 7 登录，8 完成并退出，9 日历权限，12 退出账户
     * */
    public static int dialogType;

    /**
     * Set through setCallback, which returns this so the call can be chained onto
     * createPublicDialog.
     */
    public IDialogCallBack callback;

    public static PublicDialog createPublicDialog(int type) {
        dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.t(10);
        dialog.l(Color.parseColor("#ffffff"));
        return dialog;
    }

    @Override
    public View h(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_public, viewGroup, false);
        inflate.findViewById(R.id.text_do_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView mText_title = inflate.findViewById(R.id.mText_title);
        TextView text_do_not = inflate.findViewById(R.id.text_do_not);
        TextView button_confirm = inflate.findViewById(R.id.button_confirm);
        // Types 7, 12 and 3 replace both the title and the button text. Types 2, 4, 5, 6, 8 and 9
        // replace only the title and keep the layout's default button label. Any other value, such
        // as 0, leaves both as the layout defines them.
        if (PublicDialog.dialogType == 7){
            mText_title.setText("还未登陆，是否立即登录？");
            button_confirm.setText("登录");
        }else if(PublicDialog.dialogType == 12){
            mText_title.setText("是否退出账户？");
            button_confirm.setText("退出");
        }else if(PublicDialog.dialogType == 2){
            mText_title.setText("是否退出APP？");
        }else if(PublicDialog.dialogType == 3){
            mText_title.setText("是否确定删除此清单，删除将清除该清单的数据 ？");
            button_confirm.setText("删除");
        }else if(PublicDialog.dialogType == 4){
            mText_title.setText("是否确定注销该账号？注销后将\n会清除该账号所有数据！");
        }else if(PublicDialog.dialogType == 5){
            mText_title.setText("是否退出本次专注，退出后将不记录本次记录");
        }else if(PublicDialog.dialogType == 6){
            mText_title.setText("是否清空历史记录？");
        }else if(PublicDialog.dialogType == 8){
            mText_title.setText("低于1分钟不会记录数据,是否完成并退出？");
        }else if(PublicDialog.dialogType == 9){
            mText_title.setText("需要访问日历权限才能操作！去设置？");
        }

        View view = inflate.findViewById(R.id.button_confirm);
        view.setOnClickListener((View v) -> {
            onConfirmClicked(v);
        });

        return inflate;
    }

    public PublicDialog setCallback(IDialogCallBack callback){
        this.callback = callback;
        return this;
    }

    private void onConfirmClicked(View view) {
        callback.ok("1");
        dismiss();
    }

}

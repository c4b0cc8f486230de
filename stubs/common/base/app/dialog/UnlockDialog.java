package common.base.app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Billing stand-in for the purchase dialog (the store's billing service is not rebuilt here): it
 * tells that purchase is not available; no purchase ever completes, so the user stays unpaid.
 */
public abstract class UnlockDialog extends AlertDialog {
    public UnlockDialog(Context context) {
        super(context);
        setTitle("解锁会员");
        setMessage("此版本暂不支持购买");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}

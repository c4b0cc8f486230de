/*
 * Builds a dialog whose message has two tappable names that open HttpPrivacy3Activity with type 1
 * or type 2. Its agree and disagree buttons both go to onButton, which forwards the choice to an
 * optional listener. The links only react to taps because show installs LinkMovementMethod on the
 * message view after super.show has created that view. The listener should be set before showing,
 * since a button press with no listener is ignored.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.evvotor.qingdan.ui.HttpPrivacy3Activity;

/**
 * 首次启动时的隐私政策确认框，链接到用户协议(1)和隐私政策(2)
 */
public class PrivacyPolicyDialog extends AlertDialog {
    private OnPrivacyListener onPrivacyListener;

    public interface OnPrivacyListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyPolicyDialog(Context context) {
        super(context);
        String text = "欢迎使用！请阅读并同意《用户协议》和《隐私政策》，我们会按照协议保护您的个人信息。";
        SpannableString message = new SpannableString(text);
        link(message, text, "《用户协议》", 1);
        link(message, text, "《隐私政策》", 2);
        setTitle("用户协议和隐私政策");
        setMessage(message);
        // Back key and outside taps cannot close it, so the user must pick a button.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", this::onButton);
        setButton(BUTTON_NEGATIVE, "不同意", this::onButton);
    }

    private void link(SpannableString message, String text, String name, int type) {
        // indexOf takes the first occurrence, and each name appears once in the text. An absent
        // name would give -1 and setSpan would throw.
        int start = text.indexOf(name);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy3Activity.startIntent(getContext(), type);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Any button other than the positive one counts as disagreeing.
     */
    private void onButton(DialogInterface dialog, int which) {
        if (onPrivacyListener == null) {
            return;
        }
        if (which == BUTTON_POSITIVE) {
            onPrivacyListener.onAgree();
        } else {
            onPrivacyListener.onDisagree();
        }
    }

    public void setOnPrivacyListener(OnPrivacyListener onPrivacyListener) {
        this.onPrivacyListener = onPrivacyListener;
    }

    @Override
    public void show() {
        super.show();
        // The message view exists only after super.show, which is why the movement method is set
        // here and not in the constructor.
        TextView messageView = findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}

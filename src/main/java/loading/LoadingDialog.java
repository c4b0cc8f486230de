/*
 * A loading dialog built on the circledialog library. Its view, made in h, is a padded, vertically
 * centred row holding a spinner and a text label. The builder writes text, style, dim and cancel
 * settings into one LoadingDialog instance, and its show passes that instance to the fragment
 * manager.
 */
package loading;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/**
 * 加载中对话框：转圈加文字
 */
public class LoadingDialog extends BaseCircleDialog {
    private String text;
    private int style;

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container) {
        // Converts 16 dp to pixels; at density 2 the padding is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        // 样式1为小号转圈
        layout.addView(new ProgressBar(context, null, style == 1 ? android.R.attr.progressBarStyleSmall : android.R.attr.progressBarStyle));
        TextView textView = new TextView(context);
        textView.setText(text);
        // Left padding only, to space the label from the spinner.
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    public static class LoadingDialogBuilder {
        /**
         * Every setter writes into this one instance; text and style are read only when h builds
         * the view.
         */
        private final LoadingDialog dialog = new LoadingDialog();

        public void setDimAmount(float dimAmount) {
            dialog.setDimAmount(dimAmount);
        }

        public void setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
        }

        public void setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void setText(String text) {
            dialog.text = text;
        }

        public void setStyle(int style) {
            dialog.style = style;
        }

        /**
         * Returns the same dialog the setters configured.
         */
        public BaseCircleDialog show(FragmentManager manager) {
            dialog.q(Gravity.CENTER);
            dialog.t(8);
            return dialog.show(manager);
        }
    }
}

/*
 * Collects free-text feedback and a contact entry, capping the text at 200 characters and showing
 * a live count. init attaches the watcher, configures the contact field and wires the submit
 * layout. A submit with blank text shows a prompt toast and stays on screen; any other text shows
 * a success toast and closes the screen.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Upper limit on feedback length, used both to truncate input and as the denominator of the
     * counter label.
     */
    private static final int MAX_NUM = 200;

    private void clicks() {
        this.viewBinding.submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeekCommitActivity.this.submitFeedback(view);
            }
        });
    }

    private void submitFeedback(View view) {
        // Trimming first means text made only of spaces or line breaks counts as empty.
        if (TextUtils.isEmpty(this.viewBinding.contentEdit.getEditableText().toString().trim())) {
            Toast.makeText(this, "请输入你的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "已成功提交", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void init() {
        setCustomTitle("投诉意见");
        this.viewBinding.contentEdit.addTextChangedListener(this.watcher);
        viewBinding.contactEdit.setSeparator(" ");
        // The contact field gets a space separator and a 3-4-4 grouping pattern.
        viewBinding.contactEdit.setPattern(new int[]{3, 4, 4});
        clicks();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Deleting inside afterTextChanged fires the watcher again; the second pass finds 200
     * characters or fewer and only updates the label. For example, pasting 250 characters removes
     * positions 200 to 250 and shows "200/200" on submitButton.
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.submitButton.setText(editable.length() + "/" + MAX_NUM);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested on every resume, not only on the first launch.
        adControl.showBannerAd(viewBinding.feedbackContainer, this);
    }
}

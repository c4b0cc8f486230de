/*
 * Shows the saved focus records from the STR_TOMATO set and lets the user clear them. init reads
 * the set once and shows either a list built by TomatoHistoryDateAdapter or the empty view. The
 * clear action, once dialog 6 is confirmed, stores a null set and a zero STR_TOMATO_SINGLE total,
 * then switches to the empty view.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityTomatoHistoryBinding;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.ui.adapter.TomatoHistoryDateAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import util.SettingsStore;

public class TomatoHistoryActivity extends BaseActivity<ActivityTomatoHistoryBinding> {

    private int type;
    private TomatoHistoryDateAdapter adapter;

    /**
     * type travels as the "type" extra; TomatoActivity opens this screen with 0.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, TomatoHistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            type = getIntent().getIntExtra("type", 0);
        }
        TextView clearButton = findViewById(R.id.tv_line_right);
        clearButton.setText("清空");
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog publicDialog = PublicDialog.createPublicDialog(6);
                publicDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String payStr) {
                        // The list is hidden directly rather than reloaded. The STR_TOMATO_SINGLE
                        // total is cleared with it.
                        SettingsStore.putStringSet("STR_TOMATO", null);
                        SettingsStore.put("STR_TOMATO_SINGLE", 0);
                        viewBinding.emptyView.setVisibility(View.VISIBLE);
                        viewBinding.historyList.setVisibility(View.GONE);
                    }
                });
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });
        setCustomTitle("历史记录");

        // The set is read only here in init; onResume does not reload it.
        Set<String> mStrArrSet = SettingsStore.getStringSet("STR_TOMATO");
        if (mStrArrSet.isEmpty()) {
            mStrArrSet = new TreeSet<>();
        }
        // After the swap above, this is true only for a non-empty stored set; the adapter gets the
        // records as a list in the set's iteration order.
        if (mStrArrSet.size() > 0) {
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.historyList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new TomatoHistoryDateAdapter(this, new ArrayList<>(mStrArrSet), new TomatoHistoryDateAdapter.OnHistoryDateSelectListener() {
            });
            viewBinding.historyList.setAdapter(adapter);
            viewBinding.historyList.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
        } else {
            // Reached when nothing has been saved or the history was cleared.
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.historyList.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tomato_history;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

}

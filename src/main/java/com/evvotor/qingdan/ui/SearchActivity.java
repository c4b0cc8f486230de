/*
 * Live search over MyApplication's allItems. Every text change rebuilds the result list by
 * filtering those strings. Tapping a result opens ListDetailsActivity with that item and closes
 * the search. The keyboard is raised shortly after init and hidden on back, on item tap and in
 * onDestroy. A banner ad is requested in the title bar each time the screen resumes.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import util.AppUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivitySearchBinding;
import com.evvotor.qingdan.ui.adapter.MenuDateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Starts with an empty list. afterTextChanged replaces its items on every edit, so it only
     * shows results for the current text.
     */
    public MenuDateAdapter resultAdapter;

    @Override
    public void init() {
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(viewBinding.searchInput,SearchActivity.this);
                finish();
            }
        });
        resultAdapter=new MenuDateAdapter(this, new ArrayList<String>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String item) {
                // The whole underscore-joined item string is passed on, not just the matched
                // field.
                ListDetailsActivity.startIntent( SearchActivity.this,item);
                AppUtils.hideKeyboard(viewBinding.searchInput,SearchActivity.this);
                SearchActivity.this.finish();
            }
        });
        viewBinding.resultList.setAdapter(resultAdapter);
        viewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows clearButton and empties the list. Otherwise the list holds
                // exactly the matching items, and clearButton shows when there are none.
                if(editable.length()==0){
                    viewBinding.clearButton.setVisibility(View.VISIBLE);
                    resultAdapter.setItems(new ArrayList<>());
                }else{
                    // TextWatcher callbacks run on the main thread, and each keystroke scans every
                    // item, so the cost grows with the size of allItems.
                    List<String> matches=findMatches();
                    resultAdapter.setItems(matches);
                    if(matches.size()>0){
                        viewBinding.clearButton.setVisibility(View.GONE);
                    }else{
                        viewBinding.clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Runs KeyboardUtils.showSoftInput on searchInput 300 ms after init. Any exception from it is printed
        // and otherwise ignored.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.searchInput);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 300);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * Each item is split on "_" and its seventh field (index 6) must contain the typed text; the
     * test is a case-sensitive substring match. For example, "a_b_c_d_e_f_apple" matches "pp". An
     * item with fewer than seven fields throws ArrayIndexOutOfBoundsException. The keyboard stays
     * up while typing.
     */
    private List<String> findMatches(){
        List<String> matches=new ArrayList<>();
        // The size check only skips the loop. An empty allItems gives an empty list, which then
        // shows clearButton.
        if(MyApplication.getInstance().allItems.size()>0){
            for (int i = 0; i < MyApplication.getInstance().allItems.size(); i++) {
                String[] fields=MyApplication.getInstance().allItems.get(i).split("_");
                // The query is read from searchInput on every pass of the loop rather than taken
                // from the Editable. Here both hold the same text.
                if(fields[6].contains(viewBinding.searchInput.getText().toString())){
                    matches.add(MyApplication.getInstance().allItems.get(i));
                }
            }
        }
        return matches;
    }

    /**
     * Returns true, and onResume below relies on adControl for the banner.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so coming back to this screen requests the banner again.
        adControl.showBannerAd(viewBinding.titleBar,SearchActivity.this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again for exits that are not the back button or an item tap, such as
        // system back.
        AppUtils.hideKeyboard(viewBinding.searchInput,SearchActivity.this);
    }
}

/*
 * Shows achievement lists under three tabs that share one RecyclerView and adapter: two tabs take
 * their items from the grouped lists held by MyApplication, the third from the string set stored
 * under STR_TOMATO. init reads the starting tab from the intent extra written by startIntent. It
 * then calls date(), which wires the tab clicks and creates the adapter and lists, before the
 * first tab is drawn. Each tab method restyles the three tab headers and either fills the adapter
 * or shows the empty layout.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.SettingsStore;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityAchievementBinding;
import com.evvotor.qingdan.ui.adapter.AchievementDateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 成就清单
 */
public class AchievementActivity extends BaseActivity<ActivityAchievementBinding> {
    private AchievementDateAdapter adapter;
    private boolean flagSign = true;
    /**
     * Grouped items from MyApplication; index 2 feeds mode 0 and index 3 feeds mode 1, so at least
     * four groups are expected whenever it is non-null.
     */
    private List<List<String>> lists;
    /**
     * Starting tab from the intent extra: 1 and 2 pick those tabs, and anything else, including a
     * missing extra (default 0), picks tab 0.
     */
    private int type;

    /**
     * 数据源
     */
    private void date() {

        //番茄钟
        viewBinding.tvTomato.setOnClickListener(view -> {
                    setTab2();
                }
        );
        viewBinding.tvCamera.setOnClickListener(view -> {
                    setTab1();

                }
        );
        viewBinding.tvNote.setOnClickListener(view -> {
                    setTab0();
                }
        );
        // Starts empty; the tab methods fill it through setMode and setItems, and item clicks do
        // nothing.
        adapter = new AchievementDateAdapter(this, new ArrayList<>(), new AchievementDateAdapter.OnDateItemClickListener() {
            @Override
            public void onItemClick(String date) {
            }
        });
        viewBinding.rvAchieve.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvAchieve.setAdapter(adapter);
        lists = MyApplication.getInstance().getGroupedItems();

    }

    private void setTab0() {
        viewBinding.ivNote.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivNote.setTextColor(Color.parseColor("#CC292E33"));
        viewBinding.ivCamera.setBackgroundResource(R.drawable.bg_tab_selected);
        viewBinding.ivCamera.setTextColor(Color.parseColor("#51A8FF"));
        viewBinding.ivTomato.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivTomato.setTextColor(Color.parseColor("#CC292E33"));
        // A null lists leaves the previous visibility untouched, a non-empty group is shown, and
        // an empty group swaps in the empty layout.
        if (lists == null || lists.get(2).size() != 0) {
            if (lists != null) {
                viewBinding.rvAchieve.setVisibility(View.VISIBLE);
                adapter.setMode(0);
                adapter.setItems(lists.get(2));
                viewBinding.rlEmpty.setVisibility(View.GONE);
            }
        } else {
            viewBinding.rlEmpty.setVisibility(View.VISIBLE);
            viewBinding.rvAchieve.setVisibility(View.GONE);
        }
    }

    private void setTab1() {
        viewBinding.ivNote.setBackgroundResource(R.drawable.bg_tab_selected);
        viewBinding.ivNote.setTextColor(Color.parseColor("#51A8FF"));
        viewBinding.ivCamera.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivCamera.setTextColor(Color.parseColor("#CC292E33"));
        viewBinding.ivTomato.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivTomato.setTextColor(Color.parseColor("#CC292E33"));
        if (lists == null || lists.get(3).size() != 0) {
            if (lists != null) {
                viewBinding.rvAchieve.setVisibility(View.VISIBLE);
                adapter.setMode(1);
                adapter.setItems(lists.get(3));
                viewBinding.rlEmpty.setVisibility(View.GONE);
            }
        } else {
            viewBinding.rlEmpty.setVisibility(View.VISIBLE);
            viewBinding.rvAchieve.setVisibility(View.GONE);
        }
    }

    private void setTab2() {
        viewBinding.ivNote.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivNote.setTextColor(Color.parseColor("#CC292E33"));
        viewBinding.ivCamera.setBackgroundResource(R.drawable.bg_tab_normal);
        viewBinding.ivCamera.setTextColor(Color.parseColor("#CC292E33"));
        viewBinding.ivTomato.setBackgroundResource(R.drawable.bg_tab_selected);
        viewBinding.ivTomato.setTextColor(Color.parseColor("#51A8FF"));
        // Tomato items come from the settings store rather than lists; they are copied into a list
        // for the adapter in the set's iteration order.
        Set<String> str_tomato = SettingsStore.getStringSet("STR_TOMATO");
        if (str_tomato.isEmpty()) {
            str_tomato = new TreeSet<>();
        }

        if (str_tomato.size() == 0) {
            viewBinding.rlEmpty.setVisibility(View.VISIBLE);
            viewBinding.rvAchieve.setVisibility(View.GONE);
        } else {
            viewBinding.rvAchieve.setVisibility(View.VISIBLE);
            adapter.setMode(2);
            List<String> strings = new ArrayList<>(str_tomato);
            adapter.setItems(strings);
            viewBinding.rlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Launches this screen with the tab to open first; see the type field for how the value is
     * read.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        if (getIntent() != null) type = getIntent().getIntExtra("type", 0);
        setCustomTitle("成就清单");
        // Must run before any setTab call, since those use adapter and lists.
        date();
        if (type == 1) {
            setTab1();
        } else if (type == 2) {
            setTab2();
        }else{
            setTab0();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the banner into fl each time the screen returns to the foreground; adControl
        // exists because isUserADControl returns true.
        adControl.bindBanner(viewBinding.fl, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_achievement;
    }
}

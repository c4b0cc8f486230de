/*
 * Hosts four page fragments in a ViewPager2 and drives them from a custom tab bar instead of
 * swipes. init wires the tab listeners and then builds the pager. Each tab click swaps all four
 * tab icons and jumps to its page without animation. Pressing back opens a PublicDialog whose
 * callback closes the activity. Each resume shows an ad in adContainer through the inherited
 * adControl.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityMainBinding;
import com.evvotor.qingdan.dialog.PublicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts four tab pages. The tab indices 0 to 3 used by selectTab must match the order in which pages
 * are added to mFragments.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Its order sets the page positions: viewPagerSet adds the pages in the order main, calendar,
     * look list, mine.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public MainFragment mainFragment;
    public CalendarFragment calendarFragment;
    public LookListFragment lookListFragment;
    public MineFragment mineFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        tabClick();
        viewPagerSet();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. Leaving only happens once the dialog's callback fires
        // onDialogConfirm.
        PublicDialog publicDialog=PublicDialog.createPublicDialog(2);
        publicDialog.setCallback(s -> onDialogConfirm(s));
        publicDialog.show(getSupportFragmentManager(),"MainDIAlog");
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer,this);
    }

    /**
     * The dialog's string is ignored, so any callback from the dialog finishes the activity.
     */
    private void onDialogConfirm(String s) {
        finish();
    }

    private void onMainTabClick(View v) {
        selectTab(0);
    }

    private void onCalendarTabClick(View v) {
        selectTab(1);
    }

    private void onLookListTabClick(View v) {
        selectTab(2);
    }

    private void onMineTabClick(View v) {
        selectTab(3);
    }

    /**
     * Exactly one icon gets its selected drawable, the one whose index matches, and the other
     * three are reset to their normal drawable. The pager then moves to the same index.
     */
    private void selectTab(int index) {
        viewBinding.ivTabMain.setImageResource(index == 0 ? R.mipmap.ic_tab_main_selected : R.mipmap.ic_tab_main);
        viewBinding.ivTabCalendar.setImageResource(index == 1 ? R.mipmap.ic_tab_calendar_selected : R.mipmap.ic_tab_calendar);
        viewBinding.ivTabLookList.setImageResource(index == 2 ? R.mipmap.ic_tab_looklist_selected : R.mipmap.ic_tab_looklist);
        viewBinding.ivTabMine.setImageResource(index == 3 ? R.mipmap.ic_tab_mine_selected : R.mipmap.ic_tab_mine);
        // false jumps straight to the page instead of scrolling through the pages in between.
        viewBinding.viewPager.setCurrentItem(index, false);
    }

    private void tabClick() {
        viewBinding.tabMain.setOnClickListener(v -> onMainTabClick(v));
        viewBinding.tabCalendar.setOnClickListener(v -> onCalendarTabClick(v));
        viewBinding.tabLookList.setOnClickListener(v -> onLookListTabClick(v));
        viewBinding.tabMine.setOnClickListener(v -> onMineTabClick(v));
    }

    private void viewPagerSet() {
        // The fragments are kept in public fields as well as in the list. Only the add order below
        // sets the positions; the creation order does not.
        mineFragment = MineFragment.newInstance();
        mainFragment = MainFragment.newInstance();
        calendarFragment = CalendarFragment.newInstance();
        lookListFragment = LookListFragment.newInstance();
        mFragments.add(mainFragment);
        mFragments.add(calendarFragment);
        mFragments.add(lookListFragment);
        mFragments.add(mineFragment);
        // setFragments must run before setAdapter, because getItemCount reports 0 while the list
        // is null.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);
        pagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 on each side is more than the three other pages, so once created, every
        // page keeps its view.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled, so selectTab is the only way pages change here.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Returns the prebuilt fragment instances by position rather than creating new ones. The list
     * reference is stored as given, so later changes to mFragments show through.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // An index past the list size throws IndexOutOfBoundsException. The pager asks only
            // for positions below getItemCount.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

}

/*
 * Shows the tasks for one chosen calendar day in three groups and marks days that have tasks with
 * dots on the calendar. initViews sets the starting date and builds the adapters, then calls
 * refreshContent. refreshContent may push the marked dates to the painter, and it always calls
 * loadData, which fills each group and switches its views and the empty view. Picking a day and
 * receiving an UpdateNewTaskEvent both run refreshContent again. Only the event clears
 * markersApplied, so only it rebuilds the dots. initAdapters must run before loadData, because
 * loadData calls setItems on all three adapters.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import calendar.view.listener.OnDateChangedListener;
import calendar.view.painter.DotPainter;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.FragmentCalendarBinding;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;
import com.evvotor.qingdan.ui.adapter.MenuDateAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class CalendarFragment extends BaseFragment<FragmentCalendarBinding> {
    /**
     * Captured once when the fragment object is built, so the default day does not move forward
     * while the same instance lives.
     */
    public LocalDate today = new LocalDate();
    /**
     * Holds LocalDate.toString() output in ISO yyyy-MM-dd form; it is both the label text and the
     * key passed to groupItemsByKey.
     */
    public String selectedDate;
    public MenuDateAdapter doneAdapter;
    public MenuDateAdapter unfinishedAdapter;
    public MenuDateAdapter overdueAdapter;
    /**
     * True once the dot dates have been handed to the painter; it stops refreshContent from
     * rebuilding them on every day change.
     */
    public boolean markersApplied;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    /**
     * Runs on the main thread because it touches views; clearing the flag first makes the refresh
     * re-read the data set for new or changed tasks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdated(UpdateNewTaskEvent event) {
        markersApplied = false;
        refreshContent();
    }

    @Override
    public int inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_calendar;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initViews() {
        // A reused view keeps the calendar's picked day, so only the first call starts on today.
        if (selectedDate == null) selectedDate = today.toString();
        viewBinding.dateText.setText(selectedDate);
        initAdapters();
        refreshContent();
        // A day change only relabels and reloads the lists; markersApplied stays true, so the dots
        // are not recomputed.
        viewBinding.calendarView.setOnCalendarChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(BaseCalendar calendarView, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                selectedDate = localDate.toString();
                viewBinding.dateText.setText(selectedDate);
                refreshContent();
            }
        });
    }

    /**
     * groupItemsByKey is read by position: index 0 is unfinished, 1 is overdue and 2 is done, and
     * at least three lists are expected whenever the result is non-null. A ParseException leaves
     * the result null, which hides every group and shows the empty view.
     */
    public final void loadData() {
        List<List<String>> listItemsList = null;
        try {
            listItemsList = MyApplication.getInstance().groupItemsByKey(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (listItemsList == null) {
            setOverdueGroupGone(true);
            setUnfinishedGroupGone(true);
            setDoneGroupGone(true);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Each group is handled on its own, so an empty group hides its title and list without
            // affecting the others.
            if (listItemsList.get(0).size() == 0) {
                setUnfinishedGroupGone(true);
            } else {
                setUnfinishedGroupGone(false);
                unfinishedAdapter.setItems(listItemsList.get(0));
            }

            if (listItemsList.get(1).size() == 0) {
                setOverdueGroupGone(true);
            } else {
                setOverdueGroupGone(false);
                overdueAdapter.setItems(listItemsList.get(1));
            }

            if (listItemsList.get(2).size() == 0) {
                setDoneGroupGone(true);
            } else {
                doneAdapter.setItems(listItemsList.get(2));
                setDoneGroupGone(false);
            }

            // The empty view appears only when all three lists are empty; for example 0
            // unfinished, 2 overdue and 0 done shows the overdue group and hides the empty view.
            if (listItemsList.get(1).size() == 0 && listItemsList.get(2).size() == 0 && listItemsList.get(0).size() == 0) {
                viewBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title and container are always switched together, so a heading never shows without its list
     * or a list without its heading.
     */
    public final void setOverdueGroupGone(boolean isGone) {
        if (isGone) {
            viewBinding.overdueTitle.setVisibility(View.GONE);
            viewBinding.overdueContainer.setVisibility(View.GONE);
        } else {
            viewBinding.overdueTitle.setVisibility(View.VISIBLE);
            viewBinding.overdueContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void setDoneGroupGone(boolean isGone) {
        if (isGone) {
            viewBinding.doneTitle.setVisibility(View.GONE);
            viewBinding.doneContainer.setVisibility(View.GONE);
        } else {
            viewBinding.doneTitle.setVisibility(View.VISIBLE);
            viewBinding.doneContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void setUnfinishedGroupGone(boolean isGone) {
        if (isGone) {
            viewBinding.unfinishedTitle.setVisibility(View.GONE);
            viewBinding.unfinishedContainer.setVisibility(View.GONE);
        } else {
            viewBinding.unfinishedTitle.setVisibility(View.VISIBLE);
            viewBinding.unfinishedContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * All three adapters start with empty lists that loadData fills later, and each opens
     * ListDetailsActivity with the tapped item's key. requireActivity throws if the fragment is
     * not attached.
     */
    public final void initAdapters() {
        doneAdapter = new MenuDateAdapter(requireActivity(), new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String itemKey) {
                ListDetailsActivity.startIntent(requireActivity(), itemKey);
            }
        });
        overdueAdapter = new MenuDateAdapter(requireActivity(), new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String itemKey) {
                ListDetailsActivity.startIntent(requireActivity(), itemKey);
            }
        });
        unfinishedAdapter = new MenuDateAdapter(requireActivity(), new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String itemKey) {
                ListDetailsActivity.startIntent(requireActivity(), itemKey);
            }
        });
        viewBinding.overdueList.setAdapter(overdueAdapter);
        viewBinding.doneList.setAdapter(doneAdapter);
        viewBinding.unfinishedList.setAdapter(unfinishedAdapter);
    }


    /**
     * The dots are updated only when the calendar's painter is a DotPainter. The set is copied
     * into a list because setDotDates takes a List, so the order follows the set's iteration.
     * loadData runs on every call regardless.
     */
    public final void refreshContent() {
        // The calendar markers are only pushed to the painter once until the next task update
        if (viewBinding.calendarView.getCalendarPainter() instanceof DotPainter && !markersApplied) {
            Set<String> dataSet = MyApplication.getInstance().getDataSet();
            DotPainter calendarStatePainter = (DotPainter) viewBinding.calendarView.getCalendarPainter();
            List<String> dataList = new ArrayList<>();
            dataList.addAll(dataSet);
            calendarStatePainter.setDotDates(dataList);
            markersApplied = true;
        }
        loadData();
    }

}

/*
 * Shows a task list screen whose mode comes from the integer "type" extra set by startIntent. For
 * type 1 it inflates a second layout and hands the lists to a MenuPanel, which loads its own data.
 * Any other type shows a calendar with dots on dates that have entries, a banner, and three lists
 * (old, pending, completed) for the selected date. Picking a date stores it in strCurrentDate and
 * calls setDate again. An UpdateNewTaskEvent clears mInitAllDot so the dots are rebuilt, then the
 * lists are refreshed.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import calendar.view.listener.OnDateChangedListener;
import calendar.view.painter.DotPainter;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityTaskCollectionBinding;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;
import com.evvotor.qingdan.ui.adapter.MenuDateAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import ui.menu.MenuPanel;

/**
 * Nearly every branch here tests type: 1 takes the MenuPanel path, and any other value takes the
 * calendar path.
 */
public class TaskPublicActivity extends BaseActivity<ActivityTaskCollectionBinding> {
    /**
     * Defaults to 0 when the extra is absent, so a missing type behaves as type 0.
     */
    private int type;
    public MenuPanel taskPublicActivityModel;
    public MenuDateAdapter menuDateAdapter;
    public MenuDateAdapter menuDateAdapterComple;
    public MenuDateAdapter menuDateAdapterOld;
    /**
     * Holds the date as Joda's ISO text, such as 2024-05-01, and is the key passed to
     * groupNormalItems or groupSpecialItems.
     */
    private String strCurrentDate;
    /**
     * False means the calendar dots must be rebuilt on the next setDate.
     */
    private boolean mInitAllDot;
    /**
     * Fixed to today's date when the activity is constructed, and used only for the first load.
     */
    private LocalDate mLocalDate = new LocalDate();


    /**
     * Loads the groups for strCurrentDate and shows or hides each section header. A ParseException
     * leaves items null, so it is treated like "no data": every header is hidden and the empty
     * view is shown.
     */
    private void currentDate() {
        List<List<String>> items = null;
        try {
            if (type == 2) {
                //打卡清单
                items = MyApplication.getInstance().groupNormalItems(strCurrentDate);
            } else {
                items = MyApplication.getInstance().groupSpecialItems(strCurrentDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (items == null) {
            notDataRec(true);
            notDataRecOld(true);
            notDataRecComple(true);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Group 0 feeds the old list, group 1 the pending list and group 2 the completed list.
            // For example, sizes [0, 2, 0] show only the pending header and hide the empty view.
            if (items.get(0).size() == 0) {
                notDataRecOld(true);
            } else {
                notDataRecOld(false);
                menuDateAdapterOld.setItems(items.get(0));
            }
            if (items.get(1).size() == 0) {
                notDataRec(true);
            } else {
                notDataRec(false);
                menuDateAdapter.setItems(items.get(1));
            }


            if (items.get(2).size() == 0) {
                notDataRecComple(true);
            } else {
                menuDateAdapterComple.setItems(items.get(2));
                notDataRecComple(false);
            }
            // The empty view appears only when all three groups are empty.
            if (items.get(1).size() == 0 && items.get(2).size() == 0 && items.get(0).size() == 0) {
                viewBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A true flag hides only the pending title and marker; the RecyclerView itself is not touched.
     */
    private void notDataRec(boolean isFlag) {
        if (isFlag) {
            viewBinding.pendingTitle.setVisibility(View.GONE);
            viewBinding.pendingMarker.setVisibility(View.GONE);
        } else {
            viewBinding.pendingTitle.setVisibility(View.VISIBLE);
            viewBinding.pendingMarker.setVisibility(View.VISIBLE);
        }
    }

    private void notDataRecComple(boolean isFlag) {
        if (isFlag) {
            viewBinding.completedTitle.setVisibility(View.GONE);
            viewBinding.completedMarker.setVisibility(View.GONE);
        } else {
            viewBinding.completedTitle.setVisibility(View.VISIBLE);
            viewBinding.completedMarker.setVisibility(View.VISIBLE);
        }
    }

    private void notDataRecOld(boolean isFlag) {
        if (isFlag) {
            viewBinding.oldTitle.setVisibility(View.GONE);
            viewBinding.oldMarker.setVisibility(View.GONE);
        } else {
            viewBinding.oldTitle.setVisibility(View.VISIBLE);
            viewBinding.oldMarker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds all three adapters with empty lists and the same click action, which opens
     * ListDetailsActivity with the clicked string. They must exist before currentDate calls
     * setItems on them.
     */
    private void setAdapter() {
        menuDateAdapterComple = new MenuDateAdapter(this, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String model) {
                ListDetailsActivity.startIntent(TaskPublicActivity.this, model);
            }
        });
        menuDateAdapter = new MenuDateAdapter(this, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String model) {
                ListDetailsActivity.startIntent(TaskPublicActivity.this, model);
            }
        });
        menuDateAdapterOld = new MenuDateAdapter(this, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String model) {
                ListDetailsActivity.startIntent(TaskPublicActivity.this, model);
            }
        });
        viewBinding.rvPending.setAdapter(menuDateAdapter);
        viewBinding.rvCompleted.setAdapter(menuDateAdapterComple);
        viewBinding.rvOld.setAdapter(menuDateAdapterOld);
    }


    /**
     * On the calendar path, builds dots once if needed and then refreshes the lists for
     * strCurrentDate. On the type 1 path, it only asks MenuPanel to reload.
     */
    private void setDate() {
        if (type != 1) {
            // Dots are set only when the calendar's painter is a DotPainter; otherwise just the
            // lists refresh.
            if (viewBinding.calendar.getCalendarPainter() instanceof DotPainter) {
                // Dots are built once, then kept across date changes until onTaskUpdated clears
                // mInitAllDot.
                if (!mInitAllDot) {
                    Set<String> strings = MyApplication.getInstance().getDataSet();

                    DotPainter calendarPainter = (DotPainter) viewBinding.calendar.getCalendarPainter();
                    List<String> listDate = new ArrayList<>();
                    // Types 0 and 2 keep only dates that group to a non-null result. Any other
                    // type besides 1 marks every date from getDataSet.
                    if (type == 2 || type == 0) {
                        if (strings.isEmpty()) {
                            strings = new TreeSet<>();
                        }
                        // only dates that actually have items get a dot
                        for (String string : strings) {
                            List<List<String>> items = null;
                            try {
                                if (type == 2) {
                                    //打卡清单
                                    items = MyApplication.getInstance().groupNormalItems(string);
                                } else {
                                    items = MyApplication.getInstance().groupSpecialItems(string);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A date counts even if all three of its groups are empty; only a null
                            // result or a parse failure leaves it out.
                            if (items != null) {
                                listDate.add(string);
                            }
                        }
                    } else {
                        listDate.addAll(strings);
                    }


                    calendarPainter.setDotDates(listDate);
                    // Set only after setDotDates, so later date changes skip the per-date grouping
                    // loop.
                    mInitAllDot = true;
                }
            }
            currentDate();
        } else {
            taskPublicActivityModel.loadData();
        }

    }

    /**
     * The type passed here is read back in initContentView.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, TaskPublicActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Sets today's date and the adapters before the first setDate, then reruns setDate on each
     * calendar date change.
     */
    private void tab2() {
        strCurrentDate = mLocalDate.toString();
        setAdapter();
        setDate();
        //监听日历状态切换
        viewBinding.calendar.setOnCalendarChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(BaseCalendar baseCalendar, int i, int i1, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Stores the newly selected date so currentDate groups by it.
                strCurrentDate = localDate.toString();
                setDate();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }

        // Type 1 gets activity_task_collection2, which holds the MenuPanel views found in init.
        if (type != 1) {
            return R.layout.activity_task_collection;
        }
        return R.layout.activity_task_collection2;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        // Matches onResume, which shows the banner only for types other than 1.
        return type != 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type != 1) {
            adControl.showBanner(viewBinding.bannerContainer, this);
        }
    }

    /**
     * Runs on the main thread because setDate changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdated(UpdateNewTaskEvent event) {
        // Forces the dot set to be rebuilt from fresh data before the lists reload.
        mInitAllDot = false;
        setDate();
    }

    @Override
    public void init() {
        String title = null;
        if (type == 0) {
            title = "任务集合";
        } else if (type == 1) {
            title = "今日清单";
        } else {
            title = "打卡清单";
        }

        setCustomTitle(title);

        // Type 1 builds the MenuPanel from the views in the second layout; other types wire up the
        // calendar and lists.
        if (type != 1) {
            tab2();
        } else {
            taskPublicActivityModel = new MenuPanel(this,
                    findViewById(R.id.nrv_menu_first),
                    findViewById(R.id.nrv_menu_second),
                    findViewById(R.id.nrv_menu_third),
                    findViewById(R.id.iv_not_data_menu),
                    findViewById(R.id.tv_menu_first),
                    findViewById(R.id.llc_menu_first),
                    findViewById(R.id.tv_menu_second),
                    findViewById(R.id.llc_menu_second),
                    findViewById(R.id.llc_menu_third),
                    findViewById(R.id.tv_menu_third));
        }
    }
}

/*
 * Shows three grouped item lists for one date, each in its own RecyclerView with a title and a
 * container, plus an image for the empty state. The constructor stores the views and then calls
 * init, which sets dateText to today, builds the three adapters and loads the data. loadData asks
 * the application object for the items grouped under dateText and sends entries 0, 1 and 2 to the
 * first, second and third groups. An empty group hides its title and container. refresh reruns the
 * load, so dateText, which is public, can be changed before calling it.
 */
package ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.ui.ListDetailsActivity;
import com.evvotor.qingdan.ui.adapter.MenuDateAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 菜单面板
 */
public class MenuPanel {

    /**
     * Captured once, when the panel is built; init turns it into dateText using Joda's ISO
     * yyyy-MM-dd form.
     */
    public LocalDate today = new LocalDate();
    /**
     * Key passed to groupItemsByKey; init sets it and each loadData reads it.
     */
    public String dateText;
    public LinearLayout firstGroup;
    public TextView firstTitle;
    public LinearLayout secondGroup;
    public TextView secondTitle;
    public LinearLayout thirdGroup;
    public TextView thirdTitle;
    public Context context;

    public RecyclerView secondList;
    public RecyclerView thirdList;
    public MenuDateAdapter firstAdapter;
    public MenuDateAdapter secondAdapter;
    public MenuDateAdapter thirdAdapter;
    public RecyclerView firstList;
    public ImageView emptyImage;

    /**
     * The parameter order differs from the field order, so callers must pass the views in exactly
     * this sequence.
     */
    public MenuPanel(Context context, RecyclerView secondList, RecyclerView thirdList, RecyclerView firstList,
                     ImageView emptyImage, TextView secondTitle, LinearLayout secondGroup,
                     TextView firstTitle, LinearLayout firstGroup, LinearLayout thirdGroup, TextView thirdTitle) {
        this.context = context;
        this.firstTitle = firstTitle;
        this.firstGroup = firstGroup;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstList = firstList;
        this.emptyImage = emptyImage;
        this.secondGroup = secondGroup;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.thirdGroup = thirdGroup;
        // Runs last because initAdapters needs context and the three lists, and loadData needs
        // every group, title and the empty image; calling it earlier would dereference null
        // fields.
        init();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        List<List<String>> arrangedData = null;
        try {
            // A ParseException is only logged, which leaves arrangedData null, so it is handled
            // below like a date with no data.
            arrangedData = MyApplication.getInstance().groupItemsByKey(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With no grouping at all, every group is hidden and only the empty image shows.
        if (arrangedData == null) {
            // loading a empty date
            setSecondGroupGone(true);
            setFirstGroupGone(true);
            setThirdGroupGone(true);
            emptyImage.setVisibility(View.VISIBLE);
        } else {

            // The result must hold at least three lists; fewer would make get(1) or get(2) throw
            // IndexOutOfBoundsException.
            if (arrangedData.get(0).size() == 0) {
                setFirstGroupGone(true);
            } else {
                setFirstGroupGone(false);
                firstAdapter.setItems(arrangedData.get(0));
            }

            if (arrangedData.get(1).size() == 0) {
                setSecondGroupGone(true);
            } else {
                setSecondGroupGone(false);
                secondAdapter.setItems(arrangedData.get(1));
            }

            if (arrangedData.get(2).size() == 0) {
                setThirdGroupGone(true);
            } else {
                thirdAdapter.setItems(arrangedData.get(2));
                setThirdGroupGone(false);
            }
            // The image shows only when all three lists are empty, for example sizes 0, 0 and 3
            // hide it; the three per-group checks above already set each group's visibility.
            if (arrangedData.get(1).size() == 0 && arrangedData.get(2).size() == 0 && arrangedData.get(0).size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置分组下的标签和内容是否可见，传 true 时隐藏
     */
    public final void setSecondGroupGone(boolean isGone) {
        // Title and container switch together, so a title never shows without its list.
        if (isGone) {
            secondGroup.setVisibility(View.GONE);
            secondTitle.setVisibility(View.GONE);
        } else {
            secondGroup.setVisibility(View.VISIBLE);
            secondTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置分组下的标签和内容是否可见，传 true 时隐藏
     */
    public final void setThirdGroupGone(boolean isGone) {
        if (isGone) {
            thirdGroup.setVisibility(View.GONE);
            thirdTitle.setVisibility(View.GONE);
        } else {
            thirdGroup.setVisibility(View.VISIBLE);
            thirdTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * As the other two: true hides the group and its title, false shows them.
     */
    public final void setFirstGroupGone(boolean isGone) {
        if (isGone) {
            firstGroup.setVisibility(View.GONE);
            firstTitle.setVisibility(View.GONE);
        } else {
            firstGroup.setVisibility(View.VISIBLE);
            firstTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each adapter starts with an empty list and gets the same click action: open
     * ListDetailsActivity for the tapped key. They must exist before loadData runs, because it
     * calls setItems on them.
     */
    public final void initAdapters() {
        thirdAdapter = new MenuDateAdapter(context, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String key) {
                ListDetailsActivity.startIntent(context, key);
            }
        });
        secondAdapter = new MenuDateAdapter(context, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String key) {
                ListDetailsActivity.startIntent(context, key);
            }
        });
        firstAdapter = new MenuDateAdapter(context, new ArrayList<>(), new MenuDateAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String key) {
                ListDetailsActivity.startIntent(context, key);
            }
        });
        secondList.setAdapter(secondAdapter);
        thirdList.setAdapter(thirdAdapter);
        firstList.setAdapter(firstAdapter);
    }

    public final void refresh() {
        loadData();
    }

    public final void init() {
        // The order matters: the date key first, then the adapters that loadData fills, then the
        // load.
        this.dateText = today.toString();
        initAdapters();
        refresh();
    }

}

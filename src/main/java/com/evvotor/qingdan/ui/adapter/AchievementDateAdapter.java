/*
 * Binds underscore-delimited strings to achievement rows, and the mode field picks which fields
 * are read and which icon is drawn. Modes 0 and 1 read the same fields (3, 4 and 6) and differ
 * only in the icon. Mode 2 reads fields 0 to 2 and adds the tomato icon. A row click hands the raw
 * string to the listener.
 */
package com.evvotor.qingdan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotor.qingdan.R;

import java.util.List;

public class AchievementDateAdapter extends BaseRecyclerAdapter<String> {

    public OnDateItemClickListener listener;
    /**
     * Defaults to 0; values other than 0, 1 and 2 leave the row's icon, title and time as inflated
     * or last bound.
     */
    public int mode;

    public AchievementDateAdapter(Context context, List<String> items, OnDateItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_achievement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String item = getItems().get(position);
        TextView title = holder.getRootView().findViewById(R.id.title);
        ImageView icon = holder.getRootView().findViewById(R.id.headerImg);
        String[] items = item.split("_");

        // Same split as items; modes 0 and 1 read from time and mode 2 reads from items.
        String[] time = item.split("_");
        TextView timeTv = holder.getRootView().findViewById(R.id.time);

        if (mode == 0) {
            icon.setImageResource(R.mipmap.ic_achieve_focus);
            // Field 4 must contain a space; a field 3 of "S" and a field 4 of "D T" show "S-T".
            timeTv.setText(time[3] + "-" + time[4].split(" ")[1]);
            title.setText(time[6]);
        } else if (mode == 1) {
            icon.setImageResource(R.mipmap.ic_item_normal);
            timeTv.setText(time[3] + "-" + time[4].split(" ")[1]);
            title.setText(time[6]);
        } else if (mode == 2) {
            title.setText(items[0]);
            // For "Read_25_x" the title is "Read" and the time reads "x 25分钟".
            timeTv.setText(items[2] + " " + items[1] + "分钟");
            icon.setImageResource(R.mipmap.ic_tomato);
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the whole unsplit string.
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Nothing is notified here, so rows already on screen keep their old look until they are
     * rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface OnDateItemClickListener {
        void onItemClick(String date);
    }
}

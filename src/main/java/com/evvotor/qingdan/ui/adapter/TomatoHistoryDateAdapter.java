/*
 * Shows each tomato history string as a row, with field 0 as the title and field 1 followed by 分钟
 * as the length. Rows get no click handler.
 */
package com.evvotor.qingdan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotor.qingdan.R;

import java.util.List;

public class TomatoHistoryDateAdapter extends BaseRecyclerAdapter<String> {

    public TomatoHistoryDateAdapter(Context context, List<String> items, OnHistoryDateSelectListener listener) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tomato_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = getItems().get(position);
        TextView title = holder.getRootView().findViewById(R.id.title);
        TextView time = holder.getRootView().findViewById(R.id.tvDates);

        // For "Read_25_1" the title is "Read" and the time "25分钟"; a name stored with a full-width
        // ＿ is shown unchanged.
        title.setText(item.split("_")[0]);
        time.setText(item.split("_")[1] + "分钟");
    }

    public interface OnHistoryDateSelectListener {

    }
}

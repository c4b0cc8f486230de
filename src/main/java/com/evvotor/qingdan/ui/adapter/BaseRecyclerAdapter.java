/*
 * Generic RecyclerView adapter that holds a list and a Context and leaves inflating and binding to
 * subclasses. Its ViewHolder only exposes the item's root view, so subclasses look up child views
 * with findViewById on each bind.
 */
package com.evvotor.qingdan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public List<T> items;
    public Context context;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // The caller's list is kept as-is, whereas setItems copies into a new ArrayList.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        // The whole list is redrawn after every replacement.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        public View getRootView() {
            return rootView;
        }
    }
}

/*
 * Turns each underscore-delimited record into a list row with title, time range, reminder text and
 * status styling. Field 2 equal to "1" marks a focus item, which gets its own icon, a repeat tag
 * and focus border. Each item's styling depends on whether the record has more fields than a
 * cutoff and, if not, on how DateUtils compares fields 3 and 4 with the current minute. Every
 * branch sets the colors and backgrounds of the status, reminder and border views itself, so a
 * recycled row does not keep the previous record's look.
 */
package com.evvotor.qingdan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotor.qingdan.R;

import java.text.ParseException;
import java.util.List;

import util.DateUtils;

public class MenuDateAdapter extends BaseRecyclerAdapter<String> {

    public OnMenuItemClickListener listener;

    public MenuDateAdapter(Context context, List<String> items, OnMenuItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String item = getItems().get(position);
        // Indices read: 2 flag, 3 and 4 times (field 4 needs a space), 5 reminder minutes, 6
        // title, and 9 repeat rule, which is read only for focus items.
        String[] split = item.split("_");
        TextView title = holder.getRootView().findViewById(R.id.title);
        TextView timeTv = holder.getRootView().findViewById(R.id.time);
        TextView reminder = holder.getRootView().findViewById(R.id.tvHint);
        TextView tagTv = holder.getRootView().findViewById(R.id.tvReapt);
        ImageView star = holder.getRootView().findViewById(R.id.headerImgs);
        ImageView statusIcon = holder.getRootView().findViewById(R.id.imgComClock);
        ImageView tagIcon = holder.getRootView().findViewById(R.id.imgStatus);
        View borderView = holder.getRootView().findViewById(R.id.viewLines);

        if (split[2].equals("1")) {
            star.setImageResource(R.mipmap.ic_item_focus);

            // "0" shows 无重复 (no repeat); any other value is turned into text by
            // DateUtils.fromRecurrenceRule and followed by 重复.
            if (split[9].equals("0")) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText("无重复");
            } else {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(DateUtils.fromRecurrenceRule(split[9]) + " 重复");
            }

            // A focus record with 10 fields or fewer is styled by time; one with 11 or more gets
            // the done styling in the else branch.
            if (!(split.length > 10)) {
                try {
                    // Both checks compare against the current time, formatted as "yyyy-MM-dd
                    // HH:mm". If isMinuteBefore is true for both fields 3 and 4, the row is styled
                    // as expired; in every other case it is active.
                    if (DateUtils.isMinuteBefore(split[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                        if (DateUtils.isMinuteBefore(split[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                            // Expired: the grey clock, tag and reminder are shown, along with the
                            // expired-tag icon and the expired border.
                            tagIcon.setImageResource(R.mipmap.ic_tag_expired);
                            tagIcon.setVisibility(View.VISIBLE);
                            tagTv.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                            tagTv.setTextColor(Color.parseColor("#969799"));
                            reminder.setTextColor(Color.parseColor("#969799"));
                            reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                            statusIcon.setImageResource(R.mipmap.ic_clock_grey);
                            timeTv.setTextColor(Color.parseColor("#292E33"));
                            borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_expired));
                        } else {
                            // Active: the tag icon is hidden and the orange repeat tag is used,
                            // together with the red reminder, active clock and focus border.
                            tagTv.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_repeat));
                            tagTv.setTextColor(Color.parseColor("#EE8E12"));
                            tagIcon.setVisibility(View.GONE);
                            reminder.setTextColor(Color.parseColor("#fffc504d"));
                            reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_remind));
                            statusIcon.setImageResource(R.mipmap.ic_clock_active);
                            timeTv.setTextColor(Color.parseColor("#ff007fff"));
                            borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_focus));
                        }
                    } else {
                        tagIcon.setVisibility(View.GONE);
                        tagTv.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_repeat));
                        tagTv.setTextColor(Color.parseColor("#EE8E12"));
                        reminder.setTextColor(Color.parseColor("#fffc504d"));
                        reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_remind));
                        statusIcon.setImageResource(R.mipmap.ic_clock_active);
                        timeTv.setTextColor(Color.parseColor("#ff007fff"));
                        borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_focus));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Done styling: the grey clock, tag and reminder, plus the done-tag icon and done
                // border.
                statusIcon.setImageResource(R.mipmap.ic_clock_grey);
                timeTv.setTextColor(Color.parseColor("#292E33"));
                reminder.setTextColor(Color.parseColor("#969799"));
                reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                tagIcon.setImageResource(R.mipmap.ic_tag_done);
                tagIcon.setVisibility(View.VISIBLE);
                tagTv.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                tagTv.setTextColor(Color.parseColor("#969799"));
                borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_done));
            }
        } else {
            // Non-focus items never show the repeat tag, so field 9 is not read on this path.
            star.setImageResource(R.mipmap.ic_item_normal);
            tagTv.setVisibility(View.GONE);

            // The cutoff here is 7 fields: a record with 8 or more is treated as done.
            if (!(split.length > 7)) {
                try {
                    if (DateUtils.isMinuteBefore(split[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                        // Same comparison as for focus items, but the active state uses
                        // bg_bar_normal instead of bg_bar_focus.
                        if (DateUtils.isMinuteBefore(split[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                            tagIcon.setImageResource(R.mipmap.ic_tag_expired);
                            tagIcon.setVisibility(View.VISIBLE);
                            reminder.setTextColor(Color.parseColor("#969799"));
                            reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                            statusIcon.setImageResource(R.mipmap.ic_clock_grey);
                            timeTv.setTextColor(Color.parseColor("#292E33"));
                            borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_expired));
                        } else {
                            reminder.setTextColor(Color.parseColor("#fffc504d"));
                            reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_remind));
                            tagIcon.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.mipmap.ic_clock_active);
                            timeTv.setTextColor(Color.parseColor("#ff007fff"));
                            borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_normal));
                        }
                    } else {
                        tagIcon.setVisibility(View.GONE);
                        reminder.setTextColor(Color.parseColor("#fffc504d"));
                        reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_remind));
                        statusIcon.setImageResource(R.mipmap.ic_clock_active);
                        timeTv.setTextColor(Color.parseColor("#ff007fff"));
                        borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_normal));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Done styling without the repeat tag, which is hidden for non-focus items.
                reminder.setTextColor(Color.parseColor("#969799"));
                reminder.setBackground(holder.getRootView().getContext().getDrawable(R.drawable.bg_tag_grey));
                tagIcon.setImageResource(R.mipmap.ic_tag_done);
                tagIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.ic_clock_grey);
                timeTv.setTextColor(Color.parseColor("#292E33"));
                borderView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_bar_done));
            }
        }

        // A field 3 of "X" and a field 4 of "D 10:00" show "X-10:00".
        timeTv.setText(split[3] + "-" + split[4].split(" ")[1]);

        // Field 5 must be an integer: "0" shows 准时提醒 (on time). 30 gives "提前 30 分钟前提醒", and 90
        // gives "提前 1 小时前提醒" because integer division drops the remaining 30 minutes.
        if (split[5].equals("0")) {
            reminder.setText("准时提醒");
        } else {
            reminder.setText(Integer.parseInt(split[5]) >= 60 ? "提前 " + Integer.parseInt(split[5]) / 60 + " 小时前提醒" : "提前 " + split[5] + " 分钟前提醒");
        }

        // Field 6 is the title; the record must have at least 7 fields to bind.
        title.setText(split[6]);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the whole unsplit record, not just the date part.
                listener.onItemClick(item);
            }
        });
    }

    public interface OnMenuItemClickListener {
        void onItemClick(String date);
    }
}

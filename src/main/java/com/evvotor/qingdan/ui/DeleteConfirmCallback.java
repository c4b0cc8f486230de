/*
 * Runs once the delete dialog is confirmed. Only when deleting the schedule with the id in
 * fields[1] returns 1 does it drop the type from its day's stored set, remove that day from
 * DATA_SET once the set is empty, regroup items, post event code 1 and close the activity.
 */
package com.evvotor.qingdan.ui;

import util.ScheduleStore;
import util.SettingsStore;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.entity.IDialogCallBack;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.Set;

public class DeleteConfirmCallback implements IDialogCallBack {

    private final DeleteClickListener clickListener;
    public DeleteConfirmCallback(DeleteClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public void ok(String data) {
        if (ScheduleStore.deleteSchedule(clickListener.activity, Long.parseLong(clickListener.fields[1])) == 1) {
            try {
                // The day key is the date part of field 3, the start time.
                Set<String> set = SettingsStore.getStringSet(clickListener.activity.type.split("_")[3].split(" ")[0]);
                set.remove(clickListener.activity.type);
                SettingsStore.putStringSet(clickListener.activity.type.split("_")[3].split(" ")[0], set);

                Set<String> dataSet = MyApplication.getInstance().getDataSet();
                if (set.size() == 0){
                    dataSet.remove(clickListener.activity.type.split("_")[3].split(" ")[0]);
                }
                SettingsStore.putStringSet("DATA_SET",dataSet);
                MyApplication.getInstance().groupItems();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new UpdateNewTaskEvent(1, clickListener.activity.type));
            clickListener.activity.finish();
        }
    }

}

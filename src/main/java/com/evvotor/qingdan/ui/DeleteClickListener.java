/*
 * Opens the delete confirmation: a click hides the menu and mask, then shows PublicDialog type 3
 * with a DeleteConfirmCallback that reads this listener's activity and fields.
 */
package com.evvotor.qingdan.ui;

import android.view.View;

import com.evvotor.qingdan.dialog.PublicDialog;

public class DeleteClickListener implements View.OnClickListener {

    public final ListDetailsActivity activity;
    /**
     * Split type string; index 1 holds the schedule id.
     */
    public final String[] fields;
    public DeleteClickListener(ListDetailsActivity activity, String[] fields) {
        this.activity = activity;
        this.fields = fields;
    }

    @Override
    public void onClick(View v) {
        activity.viewBinding.llMenu.setVisibility(View.GONE);
        activity.viewBinding.viewMask.setVisibility(View.GONE);
        PublicDialog publicDialog = PublicDialog.createPublicDialog(3);
        publicDialog.setCallback(new DeleteConfirmCallback(DeleteClickListener.this));
        publicDialog.show(activity.getSupportFragmentManager(), "PublicDialog");
    }
}

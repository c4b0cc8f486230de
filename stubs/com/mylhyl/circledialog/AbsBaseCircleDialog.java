package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for circleDialog's base dialog (com.mylhyl:circleDialog is not served): a
 * DialogFragment showing the view that {@link #h} creates, on a rounded background; bottom
 * dialogs span the width, others take 80 % of it. It is shown even when the screen beneath has
 * saved its state, as a screen stopped under another one has.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = 0xffffffff;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    private boolean canceledOnTouchOutside = true;

    /** Corner radius in dp. */
    public void t(int radius) {
        this.radius = radius;
    }

    /** Background colour. */
    public void l(int color) {
        this.backgroundColor = color;
    }

    /** Gravity on the screen, e.g. Gravity.BOTTOM. */
    public void q(int gravity) {
        this.gravity = gravity;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** Creates the dialog's view. */
    public abstract View h(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return h(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        float r = radius * getResources().getDisplayMetrics().density;
        boolean bottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadii(new float[]{r, r, r, r, bottom ? 0 : r, bottom ? 0 : r, bottom ? 0 : r, bottom ? 0 : r});
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(background);
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
        int width = getResources().getDisplayMetrics().widthPixels;
        window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : width * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

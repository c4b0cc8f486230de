/*
 * A dialog that offers three exclusive choices numbered 0 to 2. setSelection supplies the listener
 * and the starting choice, and h inflates the layout and marks that choice. Each row tap updates
 * selectedType and redraws the icons. Confirm hands selectedType to the listener and dismisses,
 * while cancel only dismisses.
 */
package com.evvotor.qingdan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvotor.qingdan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogBottomFanQieTimeType extends AbsBaseCircleDialog {

    public ImageView type0Icon, type1Icon, type2Icon;
    /**
     * Holds the current choice, from 0 to 2; it starts at 0 and is the value confirm reports.
     */
    public int selectedType = 0;
    public TimeTypeListener timeTypeListener;

    public interface TimeTypeListener {
        void onTimeTypeSelected(int timeType);
    }

    /**
     * Call this before the view is built, since h reads selectedType once to draw the icons. It
     * must also supply a listener, because confirm calls it without a null check.
     */
    public void setSelection(TimeTypeListener listener, int timeType) {
        this.timeTypeListener = listener;
        this.selectedType = timeType;
    }

    public static DialogBottomFanQieTimeType createDialog(){
        DialogBottomFanQieTimeType dlg = new DialogBottomFanQieTimeType();
        // Calls the inherited methods t, q and l with 12, Gravity.BOTTOM and opaque white.
        dlg.t(12);
        dlg.q(Gravity.BOTTOM);
        dlg.l(Color.parseColor("#ffffff"));
        return dlg;
    }

    @Override
    public View h(Context context, LayoutInflater inflater, ViewGroup container){
        // Inflates with attachToRoot false, so the returned view is not yet added to container.
        View root = inflater.inflate(R.layout.dialog_bottom_fanqie_time_type, container, false);

        type0Icon = root.findViewById(R.id.iv_type_0);
        type1Icon = root.findViewById(R.id.iv_type_1);
        type2Icon = root.findViewById(R.id.iv_type_2);

        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        root.findViewById(R.id.rl_type_0).setOnClickListener(this::onType0Click);
        root.findViewById(R.id.rl_type_1).setOnClickListener(this::onType1Click);
        root.findViewById(R.id.rl_type_2).setOnClickListener(this::onType2Click);

        // Marks the preselected choice; without this call the starting choice would not be marked
        // until a row is tapped.
        updateTypeIcons(selectedType);
        return root;
    }

    private void onType0Click(View v) {
        // Each row tap sets the choice first, then redraws, so the icons always mirror
        // selectedType.
        selectedType = 0;
        updateTypeIcons(0);
    }

    private void onType1Click(View v) {
        selectedType = 1;
        updateTypeIcons(1);
    }

    private void onType2Click(View v) {
        selectedType = 2;
        updateTypeIcons(2);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Reports the latest tapped choice, or the value from setSelection if no row was tapped.
        timeTypeListener.onTimeTypeSelected(selectedType);
        dismiss();
    }

    /**
     * Exactly one icon shows the select image when type is 0, 1 or 2; any other value, for example
     * 5, leaves all three unselected. h must run first, because the icon fields are null until
     * then.
     */
    public final void updateTypeIcons(int type) {
        type0Icon.setImageResource(type == 0 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
        type1Icon.setImageResource(type == 1 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
        type2Icon.setImageResource(type == 2 ? R.mipmap.svg_select : R.mipmap.svg_unselect);
    }
}

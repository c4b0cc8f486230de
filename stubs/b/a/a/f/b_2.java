// Stand-in for the time picker library's picker view (not served): NumberPicker wheels for the
// shown fields of a date, within the builder's range, in a Dialog or over the activity's content.
package b.a.a.f;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

import b.a.a.b.a_2;

public class b_2 {
    private static final int[] F = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final a_2 o;
    private final Calendar cur, start, end;
    /**
     * The wheels are framework NumberPickers, and the builder's look options (line spacing, label
     * offsets, divider colour, cycling, visible count) have empty setters, so they change nothing
     * in this stub.
     */
    private final NumberPicker[] w = new NumberPicker[6];
    private final FrameLayout root;
    private final LinearLayout box;
    private Dialog dialog;

    public b_2(a_2 o) {
        this.o = o;
        Context c = o.ctx;
        cur = (Calendar) (o.date != null ? o.date : Calendar.getInstance()).clone();
        start = o.start != null ? o.start : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = o.end != null ? o.end : new Calendar.Builder().setDate(2100, 11, 31).setTimeOfDay(23, 59, 59).build();
        root = new FrameLayout(c);
        box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        root.addView(box, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        LinearLayout wheels;
        View custom = null;
        if (o.layout != 0) {
            custom = LayoutInflater.from(c).inflate(o.layout, box, false);
            box.addView(custom);
            wheels = custom.findViewById(c.getResources().getIdentifier("timepicker", "id", c.getPackageName()));
        } else {
            LinearLayout bar = new LinearLayout(c);
            bar.addView(button(c, "取消", v -> {
                if (o.cancel != null) o.cancel.onClick(v);
                f();
            }));
            bar.addView(new View(c), new LinearLayout.LayoutParams(0, 0, 1));
            bar.addView(button(c, "确定", v -> {
                o.select.a(C(), v);
                f();
            }));
            box.addView(bar);
            wheels = new LinearLayout(c);
            box.addView(wheels);
        }
        for (int i = 0; i < 6; i++) {
            if (!o.shown[i]) continue;
            NumberPicker p = w[i] = new NumberPicker(c);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (o.textSize > 0) p.setTextSize(o.textSize * c.getResources().getDisplayMetrics().scaledDensity);
            int field = i;
            p.setOnValueChangedListener((picker, old, now) -> {
                put(field, now);
                refresh();
                if (o.change != null) o.change.a(cur.getTime());
            });
            wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        }
        refresh();
        if (o.dialog) {
            dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(-1, -2);
        } else {
            root.setBackgroundColor(0x60000000);
            root.setClickable(true);
        }
        if (custom != null && o.custom != null) o.custom.a(custom);
    }

    private static Button button(Context c, String text, View.OnClickListener l) {
        Button b = new Button(c);
        b.setText(text);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setOnClickListener(l);
        return b;
    }

    /** Sets wheel i's value (month shown 1-12), keeping the day inside its month. */
    private void put(int i, int v) {
        int day = i == 2 ? v : cur.get(Calendar.DAY_OF_MONTH);
        cur.set(Calendar.DAY_OF_MONTH, 1);
        if (i != 2) cur.set(F[i], i == 1 ? v - 1 : v);
        cur.set(Calendar.DAY_OF_MONTH, Math.min(day, cur.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Clamps the date to the range and sets the wheels: a field is bounded by the range only
     *  while the larger fields sit on the range's ends. */
    private void refresh() {
        if (cur.before(start)) cur.setTimeInMillis(start.getTimeInMillis());
        if (cur.after(end)) cur.setTimeInMillis(end.getTimeInMillis());
        boolean lo = true, hi = true;
        for (int i = 0; i < 6; i++) {
            int k = i == 1 ? 1 : 0, v = cur.get(F[i]);
            int min = (lo ? start.get(F[i]) : cur.getActualMinimum(F[i])) + k;
            int max = (hi ? end.get(F[i]) : cur.getActualMaximum(F[i])) + k;
            lo &= v == start.get(F[i]);
            hi &= v == end.get(F[i]);
            if (w[i] == null) continue;
            String[] text = new String[max - min + 1];
            for (int n = 0; n < text.length; n++) text[n] = String.format("%02d", min + n) + o.labels[i];
            w[i].setDisplayedValues(null);
            w[i].setMinValue(min);
            w[i].setMaxValue(max);
            w[i].setDisplayedValues(text);
            w[i].setValue(v + k);
        }
    }

    /** The picked date: the wheels' values over the initial date. */
    public Date C() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = w[i] == null ? -1 : w[i].getValue();
        for (int i = 0; i < 6; i++) if (v[i] >= 0) put(i, v[i]);
        refresh();
        return cur.getTime();
    }

    public void v() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ((ViewGroup) ((Activity) o.ctx).findViewById(android.R.id.content)).addView(root, -1, -1);
        }
    }

    public void f() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public Dialog j() {
        return dialog;
    }

    public ViewGroup k() {
        return box;
    }
}

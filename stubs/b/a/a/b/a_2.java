// Stand-in for the time picker library's builder (not served): collects the options for b_2.
package b.a.a.b;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import b.a.a.d.d;
import b.a.a.d.e_2;
import b.a.a.f.b_2;

public class a_2 {
    public final Context ctx;
    public final e_2 select;
    public d change;
    public b.a.a.d.a_2 custom;
    public View.OnClickListener cancel;
    public Calendar date, start, end;
    public int layout;
    public float textSize;
    public boolean dialog;
    public boolean[] shown = {true, true, true, true, true, true};
    public String[] labels = {"", "", "", "", "", ""};

    public a_2(Context context, e_2 listener) {
        ctx = context;
        select = listener;
    }

    /** Initial date. */
    public void g(Calendar c) { date = c; }

    /** Range of selectable dates. */
    public void m(Calendar s, Calendar e) { start = s; end = e; }

    /** App layout holding a LinearLayout @id/timepicker for the wheels; the callback gets it. */
    public void k(int res, b.a.a.d.a_2 callback) { layout = res; custom = callback; }

    /** Wheel text size (sp). */
    public void f(int sp) { textSize = sp; }

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public void p(boolean[] b) { shown = b; }

    /** Labels after the values of the six wheels. */
    public void j(String... s) { labels = s; }

    public void o(d l) { change = l; }

    public void a(View.OnClickListener l) { cancel = l; }

    /** Shown in a Dialog (else over the activity's content). */
    public void c(boolean b) { dialog = b; }

    // Look options that the framework wheels have no setter for: line spacing, label offsets,
    // centred label, divider colour, wheel cycling, visible item count.
    public void l(float f) { }

    public void n(int... x) { }

    public void d(boolean b) { }

    public void h(int colour) { }

    public void e(boolean b) { }

    public void i(int n) { }

    public b_2 b() { return new b_2(this); }
}

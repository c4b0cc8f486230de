// Stand-in for NCalendar's dot painter (not served): draws a day cell, the selected day in a
// circle and a dot under the days given as "yyyy-MM-dd".
package calendar.view.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DotPainter {
    private static final int ACCENT = 0xFF5989F9;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Set<String> dots = new HashSet<>();

    public DotPainter(View view) {
        this.view = view;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDotDates(List<String> dates) {
        dots = new HashSet<>(dates);
        view.invalidate();
    }

    public void draw(Canvas c, RectF r, LocalDate day, boolean selected, boolean today) {
        float dp = view.getResources().getDisplayMetrics().density, x = r.centerX(), y = r.centerY();
        if (selected) {
            paint.setColor(ACCENT);
            c.drawCircle(x, y, Math.min(r.width(), r.height()) * 0.4f, paint);
        }
        paint.setColor(selected ? 0xFFFFFFFF : today ? ACCENT : 0xFF333333);
        paint.setTextSize(15 * dp);
        c.drawText(String.valueOf(day.getDayOfMonth()), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        if (dots.contains(day.toString())) {
            paint.setColor(selected ? 0xFFFFFFFF : ACCENT);
            c.drawCircle(x, y + 10 * dp, 2 * dp, paint);
        }
    }
}

// Stand-in for NCalendar's BaseCalendar (not served): a month grid (weekday header, days) drawn
// by a DotPainter; starts on today, a tap selects a day, a sideways swipe turns the month, and
// each selection goes to the listener.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import calendar.view.listener.OnDateChangedListener;
import calendar.view.painter.DotPainter;

import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final DotPainter painter = new DotPainter(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowH;
    private LocalDate selected = new LocalDate(), month = selected.withDayOfMonth(1);
    private OnDateChangedListener listener;
    private float downX, downY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowH = 44 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF999999);
        paint.setTextSize(13 * getResources().getDisplayMetrics().density);
    }

    public DotPainter getCalendarPainter() {
        return painter;
    }

    /** Also reports the current selection (INITIALIZE). */
    public void setOnCalendarChangedListener(OnDateChangedListener l) {
        listener = l;
        report(DateChangeBehavior.INITIALIZE);
    }

    /** Empty cells before day 1 (weeks start on Sunday). */
    private int lead() {
        return month.getDayOfWeek() % 7;
    }

    private int days() {
        return month.dayOfMonth().getMaximumValue();
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), wSpec),
                resolveSize((int) (rowH * (1 + (lead() + days() + 6) / 7)), hSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float w = getWidth() / 7f;
        for (int i = 0; i < 7; i++) {
            c.drawText(WEEK[i], w * i + w / 2, rowH / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
        LocalDate today = new LocalDate();
        // Only this month's days are drawn, and the cells before day 1 stay blank; NCalendar's
        // month pages also show the days of the neighbouring months.
        for (int d = 0; d < days(); d++) {
            int cell = lead() + d, row = cell / 7 + 1, col = cell % 7;
            LocalDate day = month.plusDays(d);
            painter.draw(c, new RectF(w * col, rowH * row, w * (col + 1), rowH * (row + 1)), day,
                    day.equals(selected), day.equals(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            // A swipe changes the month at once when the finger lifts, with no page scroll.
            // NCalendar's calendar pages between months the way a ViewPager does.
            if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                month = month.plusMonths(dx < 0 ? 1 : -1);
                selected = month.withDayOfMonth(Math.min(selected.getDayOfMonth(), days()));
                requestLayout();
                report(DateChangeBehavior.PAGE);
            } else {
                int row = (int) (e.getY() / rowH) - 1, d = row * 7 + (int) (e.getX() * 7 / getWidth()) - lead();
                if (row < 0 || d < 0 || d >= days()) return true;
                selected = month.plusDays(d);
                report(DateChangeBehavior.CLICK);
            }
            invalidate();
        }
        return true;
    }

    private void report(DateChangeBehavior b) {
        if (listener != null) {
            listener.onDateChanged(this, selected.getYear(), selected.getMonthOfYear(), selected, b);
        }
    }
}

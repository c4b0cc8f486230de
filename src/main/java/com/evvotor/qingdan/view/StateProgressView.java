/*
 * Draws a rounded light grey track filling the view, then a rounded bar from the left edge over
 * progress percent of the width, in the colour stateType selects. Each setter stores its value and
 * calls invalidate so onDraw repaints.
 */
package com.evvotor.qingdan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain horizontal progress bar of the statistics page. The state type picks the bar colour:
 * 0 blue, 1 orange, 2 green, others grey.
 */
public class StateProgressView extends View {
    private static final int[] COLORS = {0xFF007FFF, 0xFFEE8E12, 0xFF24AD9D};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int stateType;

    public StateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Percent, clamped to 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends semicircles.
        float h = getHeight(), r = h / 2;
        paint.setColor(Color.parseColor("#EBEDF0"));
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, paint);
        paint.setColor(stateType >= 0 && stateType < COLORS.length ? COLORS[stateType] : Color.GRAY);
        // With width 300 and progress 40, the bar is 300 * 40 / 100f = 120 pixels wide; the float
        // divisor keeps fractional widths.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, h, r, r, paint);
    }
}

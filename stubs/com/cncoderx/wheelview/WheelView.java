// Stand-in for WheelView (not served): a vertical wheel of the layout's android:entries with the
// selected item in the middle; a drag, fling or tap picks an item and reports old / new index.
package com.cncoderx.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import b.f.a.a_2;

public class WheelView extends View {
    private static final int ROWS = 5;
    private final CharSequence[] items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowH, slop;
    private int index;
    private float pos, downY, downPos;
    private boolean dragged;
    private VelocityTracker tracker;
    private ValueAnimator anim;
    private a_2 listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] e = a.getTextArray(0);
        a.recycle();
        items = e != null ? e : new CharSequence[0];
        float dp = getResources().getDisplayMetrics().density;
        rowH = 40 * dp;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWheelChangedListener(a_2 l) {
        listener = l;
    }

    /** The item at index n. */
    public CharSequence i(int n) {
        return items[n];
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), wSpec),
                resolveSize((int) (rowH * ROWS), hSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float mid = getHeight() / 2f, dp = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFDDDDDD);
        c.drawLine(0, mid - rowH / 2, getWidth(), mid - rowH / 2, paint);
        c.drawLine(0, mid + rowH / 2, getWidth(), mid + rowH / 2, paint);
        for (int n = 0; n < items.length; n++) {
            float d = Math.abs(n - pos);
            if (d > ROWS / 2f + 1) continue;
            paint.setColor(d < 0.5f ? 0xFF333333 : 0xFF999999);
            paint.setTextSize((d < 0.5f ? 18 : 15) * dp);
            float y = mid + (n - pos) * rowH;
            c.drawText(items[n].toString(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (items.length == 0) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (anim != null) anim.cancel();
                downY = e.getY();
                downPos = pos;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(e.getY() - downY) > slop;
                if (dragged) {
                    pos = Math.max(0, Math.min(items.length - 1, downPos - (e.getY() - downY) / rowH));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float target = dragged ? pos - tracker.getYVelocity() * 0.2f / rowH
                        : index + (e.getY() - getHeight() / 2f) / rowH;
                tracker.recycle();
                tracker = null;
                select(Math.round(Math.max(0, Math.min(items.length - 1, target))));
                break;
        }
        return true;
    }

    private void select(int n) {
        anim = ValueAnimator.ofFloat(pos, n).setDuration(200);
        anim.addUpdateListener(v -> {
            pos = (float) v.getAnimatedValue();
            invalidate();
        });
        anim.start();
        int old = index;
        index = n;
        if (old != n && listener != null) listener.a(this, old, n);
    }
}

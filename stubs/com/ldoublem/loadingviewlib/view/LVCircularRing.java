// Stand-in for the loadingviewlib LVCircularRing: a ring in the view colour with a quarter arc in the bar colour.
package com.ldoublem.loadingviewlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LVCircularRing extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int viewColor = Color.LTGRAY;
    private int barColor = Color.DKGRAY;

    public LVCircularRing(Context context) {
        super(context);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewColor(int color) {
        viewColor = color;
        invalidate();
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(viewColor);
        canvas.drawOval(bounds, paint);
        paint.setColor(barColor);
        // The arc stays fixed at the top quarter and never turns, unlike the library's ring, whose
        // bar spins once its animation is started.
        canvas.drawArc(bounds, -90, 90, false, paint);
    }
}

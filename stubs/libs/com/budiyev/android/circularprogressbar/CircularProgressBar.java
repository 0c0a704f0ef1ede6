// Stand-in for the CircularProgressBar library (budiyev): a view that draws progress as an arc over a
// full background circle.
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maximum = 100f;
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes in attrs are not read, so colors and stroke width stay fixed, unlike
     * the library, which takes them from the layout.
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawArc(oval, -90f, 360f * Math.max(0f, Math.min(progress, maximum)) / maximum, false, paint);
    }
}

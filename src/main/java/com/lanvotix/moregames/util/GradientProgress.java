/*
 * Draws a rounded grey track across the whole view, then, when progress is positive, a rounded bar
 * from the left edge whose width is the progress fraction of the view width, shaded left to right
 * from startColor to endColor. Each setter stores its value and calls invalidate, so the next
 * onDraw repaints from the current fields.
 */
package com.lanvotix.moregames.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar whose filled part is a gradient from the theme's primary colour to
 * its accent colour.
 */
public class GradientProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Used until setSelfResultAttributes reads the theme, and kept for any of the two attributes
     * the theme does not define.
     */
    private int startColor = Color.parseColor("#3F51B5");
    private int endColor = Color.parseColor("#2ABF88");
    private int maxProgress = 100;
    private int currentProgress;

    public GradientProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    /** Takes the bar's colours from the context's theme (colorPrimary to colorAccent). */
    public void setSelfResultAttributes(Context context) {
        // Indices 0 and 1 below follow the order of this array; the TypedArray is recycled once
        // both colours are read.
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary,
                androidx.appcompat.R.attr.colorAccent});
        startColor = a.getColor(0, startColor);
        endColor = a.getColor(1, endColor);
        a.recycle();
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Prevents a division by zero when the maximum is zero or less, and skips the bar when
        // there is nothing to fill.
        if (maxProgress <= 0 || currentProgress <= 0) return;
        // Clamped to the full width: at width 300, progress 40 of 100 gives 120, while 150 of 100
        // gives min(1, 1.5) × 300 = 300.
        float filled = getWidth() * Math.min(1f, (float) currentProgress / maxProgress);
        // The gradient ends at the filled width rather than the view width, so the bar shows both
        // colours at any progress.
        barPaint.setShader(new LinearGradient(0, 0, filled, 0, startColor, endColor, Shader.TileMode.CLAMP));
        rect.set(0, 0, filled, getHeight());
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}

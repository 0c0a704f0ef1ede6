/*
 * Builds view backgrounds from colors, sizes and a shape code collected by the nested builder. The
 * builder's setters return the builder so calls can be chained, and build hands that same builder
 * object to a new drawer. The drawer reads the builder's fields each time it creates a drawable,
 * so later builder changes affect later drawables. applyBackground either sets a flat
 * GradientDrawable or, for the pressed variant, the RippleDrawable made by createStateDrawable.
 */
package com.dorritec.magicicon;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

public class BackgroundDrawer {

    /**
     * Shared, not copied: every drawable made by this drawer reflects the builder's fields at the
     * moment of the call.
     */
    BackgroundBuilder builder;

    protected static class BackgroundBuilder {

        public int radius = 0;
        public int strokeWidth = 0;
        public int backgroundColor = 0;
        /**
         * Opaque light grey by default. It is used as the ripple's color list and also fills the
         * layer handed to RippleDrawable as its mask.
         */
        public int rippleColor = 0xFFCCCCCC;
        public int pressedColor = 0;
        public int borderColor = 0;
        public boolean rippleEnabled = true;
        // 102 draws an oval, any other value a rectangle
        private int shape = 101;

        public BackgroundDrawer build() {
            return new BackgroundDrawer(this);
        }

        public BackgroundBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BackgroundBuilder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public BackgroundBuilder setBorderWidth(int borderWidth) {
            this.strokeWidth = borderWidth;
            return this;
        }

        public BackgroundBuilder setPressedColor(int pressedColor) {
            this.pressedColor = pressedColor;
            return this;
        }

        public BackgroundBuilder setRippleEnabled(boolean enabled) {
            this.rippleEnabled = enabled;
            return this;
        }

        public BackgroundBuilder setRippleColor(int rippleColor) {
            this.rippleColor = rippleColor;
            return this;
        }

        public BackgroundBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public BackgroundBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }
    }

    protected BackgroundDrawer(BackgroundBuilder builder) {
        this.builder = builder;
    }

    @TargetApi(21)
    private Drawable wrapWithRipple(Drawable drawable, Drawable maskDrawable, Drawable defaultDrawable) {
        // With ripple disabled the third argument is returned. createStateDrawable passes the
        // shape filled with pressedColor there, so the view shows that flat color instead.
        if (!builder.rippleEnabled) {
            return defaultDrawable;
        }
        // RippleDrawable needs API 21. The second drawable is the content shown beneath the
        // ripple, and the third limits where the ripple is drawn.
        return new RippleDrawable(ColorStateList.valueOf(builder.rippleColor), drawable, maskDrawable);
    }

    /**
     * Apply the state background to a view
     */
    protected void applyDefaultBackground(View view) {
        view.setBackground(createStateDrawable());
    }

    /**
     * Apply specified background to a view
     */
    protected void applyBackground(View view, boolean pressed) {
        Drawable background;
        if (pressed) {
            background = createStateDrawable();
        } else {
            GradientDrawable drawable = new GradientDrawable();
            background = drawable;
            drawable.setCornerRadius(builder.radius);
            drawable.setColor(builder.backgroundColor);
            // A stroke is added only when the color is nonzero and the width is positive; for
            // example, width 3 with color 0 draws no border.
            if (builder.borderColor != 0 && builder.strokeWidth > 0) {
                drawable.setStroke(builder.strokeWidth, builder.borderColor);
            }
            drawable.setShape(getShapeType());
        }
        view.setBackground(background);
    }

    /**
     * Builds three shapes that share the same radius and shape type: the content filled with
     * backgroundColor, a layer filled with rippleColor that bounds the ripple, and a pressedColor
     * fallback.
     */
    protected Drawable createStateDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(builder.radius);
        drawable.setColor(builder.backgroundColor);
        drawable.setShape(getShapeType());
        GradientDrawable rippleDrawable = new GradientDrawable();
        rippleDrawable.setCornerRadius(builder.radius);
        rippleDrawable.setColor(builder.rippleColor);
        rippleDrawable.setShape(getShapeType());
        GradientDrawable maskDrawable = new GradientDrawable();
        maskDrawable.setCornerRadius(builder.radius);
        maskDrawable.setColor(builder.pressedColor);
        maskDrawable.setShape(getShapeType());
        // The border goes only on the content layer, not on the mask or the fallback, so with
        // ripple disabled the returned background has no border.
        if (builder.borderColor != 0 && builder.strokeWidth > 0) {
            drawable.setStroke(builder.strokeWidth, builder.borderColor);
        }
        return wrapWithRipple(drawable, rippleDrawable, maskDrawable);
    }

    private int getShapeType() {
        if (builder.shape != 102) {
            return GradientDrawable.RECTANGLE;
        }
        return GradientDrawable.OVAL;
    }
}

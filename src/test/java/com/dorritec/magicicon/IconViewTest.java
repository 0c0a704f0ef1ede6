/*
 * Robolectric test that builds an IconView from an attribute set and checks its icon colour and
 * the text bitmap used as its drawable. It also checks where that bitmap lands when the view is
 * drawn, and the shaped, coloured background.
 */
package com.dorritec.magicicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconViewTest {
  @Test public void drawsTheTextAndBackgroundItsAttributesGive() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.mi_fontText, "AB")
        .addAttribute(R.attr.mi_iconColor, "#ff0000")
        .addAttribute(R.attr.mi_typeface, "serif")
        .addAttribute(R.attr.mi_backgroundColor, "#00ff00")
        .addAttribute(R.attr.mi_shape, "oval")
        .build();
    IconView view = new IconView(RuntimeEnvironment.getApplication(), attrs);
    // The hex colour string given for the icon parses to red.
    assertEquals(Color.RED, view.getIconColor());

    // the icon is "AB" at the default size in the serif typeface (not the "o" placeholder)
    Bitmap icon = ((BitmapDrawable) view.getDrawable()).getBitmap();
    Paint paint = new Paint();
    paint.setTextSize(100);
    paint.setTypeface(Typeface.SERIF);
    // Expected width: "AB" measured at size 100 in serif, rounded to nearest by adding 0.5 before
    // the int cast.
    assertEquals((int) (paint.measureText("AB") + 0.5f), icon.getWidth());

    // measure(0, 0) passes UNSPECIFIED specs, so the view takes its own preferred size.
    view.measure(0, 0);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(screen));
    // Robolectric's bitmap description records each draw call, so the icon's description must
    // appear drawn at (30,30) on the 200x200 canvas.
    assertTrue(shadowOf(screen).getDescription().contains(shadowOf(icon).getDescription() + " at (30,30)"));
    GradientDrawable background = (GradientDrawable) view.getBackground();
    // The background is a GradientDrawable with the green fill and oval shape from the attributes.
    assertEquals(Color.GREEN, background.getColor().getDefaultColor());
    assertEquals(GradientDrawable.OVAL, background.getShape());
  }
}

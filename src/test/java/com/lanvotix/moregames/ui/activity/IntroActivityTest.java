/*
 * Drives the intro pager through its three slides: Next moves one page, Skip jumps to the last
 * page and reveals done_layout, and Login starts FrontLogin while the intro stays open.
 */
package com.lanvotix.moregames.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvotix.moregames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import intro.IntroSlides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void slidesNextSkipAndLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first laid-out child is slide 0, whose headline must equal IntroSlides.Title1.
        assertEquals(IntroSlides.Title1, ((TextView) pager.getChildAt(0).findViewById(R.id.headline)).getText().toString());

        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        intro.findViewById(R.id.btn_skip).performClick();
        // With three slides the last index is 2, so Skip from page 1 lands on the final page.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.done_layout).getVisibility());

        intro.findViewById(R.id.btn_login).performClick();
        assertEquals(FrontLogin.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Login opens FrontLogin without finishing the intro.
        assertFalse(intro.isFinishing());
    }
}

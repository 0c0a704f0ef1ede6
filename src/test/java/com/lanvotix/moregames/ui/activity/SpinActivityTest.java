package com.lanvotix.moregames.ui.activity;

import android.widget.TextView;

import com.lanvotix.moregames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import rubikstudio.library.LuckyWheelView;
import testsupport.Backend;
import testsupport.Screens;
import testsupport.Wait;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    @Before
    public void signIn() {
        Screens.signIn();
    }

    private static ActivityController<SpinActivity> open(String spinsLeft) {
        ActivityController<SpinActivity> spin = Robolectric.buildActivity(SpinActivity.class).setup();
        TextView left = spin.get().findViewById(R.id.spins_left_text);
        Wait.until(() -> left.getText().toString().equals(spinsLeft));
        return spin;
    }

    // Spin, the wheel stops, the ad plays; back from it the spin is credited with the value of the segment under the pointer.
    @Test
    public void spinCreditsTheSegmentTheWheelStoppedOn() throws Exception {
        ActivityController<SpinActivity> spin = open("5");
        spin.get().findViewById(R.id.bt_spin).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The segment under the pointer: the 8 segments of 45° run clockwise from the pointer, turned by the wheel's angle.
        Field angle = LuckyWheelView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        float turned = ((360f - (float) angle.get(spin.get().findViewById(R.id.lwv)) % 360f) % 360f);
        String label = spin.get().wheelItems.get((int) (turned / 45f)).topText;

        spin.pause().resume();
        SweetAlertDialog result = Screens.resultDialog();
        assertEquals("You won " + label + " coins", result.getContentText());
        assertEquals(Integer.parseInt(label), Screens.coins(spin.get()));
        result.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        TextView left = spin.get().findViewById(R.id.spins_left_text);
        Wait.until(() -> left.getText().toString().equals("4"));
    }

    // Past the limit checkspin reports, the screen shows no spins left and the server pays nothing.
    @Test
    public void noSpinIsPaidPastTheLimit() throws Exception {
        SpinActivity first = open("5").get();
        String user = new UserPrefs(first).getUserId();
        for (int i = 0; i < 5; i++)
            ApiClient.getService(first).create(ApiService.class).creditSpin(user, 10).execute();
        ActivityController<SpinActivity> spin = open("0");
        spin.get().findViewById(R.id.bt_spin).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        spin.pause().resume();
        assertEquals("No spins left today", Screens.resultDialog().getContentText());
        assertEquals(50, Screens.coins(first));
    }

    // A checkspin error is told, not a crash; with no ad 5 s after the wheel stops, the user is told and may spin again.
    @Test
    public void spinLimitErrorAndNoAdLeaveTheSpinOpen() {
        Backend.answerNext("checkspin", 500, "{}");
        String unit = AppConfig.adUnitId, backup = AppConfig.backupAdNetwork;
        AppConfig.adUnitId = "";
        AppConfig.backupAdNetwork = null;
        try {
            SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
            Wait.until(() -> "Try Again Later".equals(ShadowToast.getTextOfLatestToast()));
            spin.findViewById(R.id.bt_spin).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
            assertTrue(spin.findViewById(R.id.bt_spin).isEnabled());
        } finally {
            AppConfig.adUnitId = unit;
            AppConfig.backupAdNetwork = backup;
        }
    }
}

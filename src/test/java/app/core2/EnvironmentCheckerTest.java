package app.core2;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentCheckerTest {

    private final List<String> outcomes = new ArrayList<>();
    private final Intent next = new Intent("next");

    private final EnvironmentChecker.LaunchCallback callback = new EnvironmentChecker.LaunchCallback() {
        @Override
        public void onAccepted(Intent intent, Context context) {
            outcomes.add("accepted " + intent.getAction());
        }

        @Override
        public void onDeclined(Intent intent, Context context) {
            outcomes.add("declined " + intent.getAction());
        }
    };

    @Test
    public void goesOnWhenNothingIsFoundElseWarns() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EnvironmentChecker.showWarning(activity, next, callback);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("accepted next"), outcomes);

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.example.clicker/.ClickService");
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            EnvironmentChecker.showWarning(activity, next, callback);
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(warning.isShowing());
            warning.getButton(button).performClick();
            shadowOf(activity.getMainLooper()).idle();
        }
        assertEquals(List.of("accepted next", "accepted next", "declined next"), outcomes);
    }
}

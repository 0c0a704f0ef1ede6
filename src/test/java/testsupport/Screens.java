package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.FrontLogin;
import com.lanvotix.moregames.ui.activity.Splash;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The earning screens' test steps: a signed-in user, the user's balance, the result dialog, a tap on a list row. */
public final class Screens {

    private Screens() {
    }

    /**
     * Signs a new user in the app's way: the splash loads the remote settings, then FrontLogin signs up and logs in.
     * Returns the MainActivity intent that FrontLogin starts.
     */
    public static Intent signIn() {
        Backend.start();
        ApiClient.service = null;
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Wait.until(splash::isFinishing);
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own route (intro or login) is not followed
        }
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        String email = UUID.randomUUID() + "@example.com";
        login.findViewById(R.id.btn_open_signup).performClick();
        type(login, R.id.signup_name, "Earner");
        type(login, R.id.signup_email, email);
        type(login, R.id.signup_phone, "5550100");
        type(login, R.id.signup_password, "secret");
        login.findViewById(R.id.btn_signup).performClick();
        Wait.until(() -> login.findViewById(R.id.login_section).isShown());
        type(login, R.id.login_password, "secret");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The signed-in user's balance on the server (user_coin). */
    public static int coins(Activity activity) {
        String id = new UserPrefs(activity).getUserId();
        try {
            return Integer.parseInt(ApiClient.getService(activity).create(ApiService.class).getUserCoin(id).execute().body().getMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits for the result dialog (SweetAlertDialog) a screen shows, and returns it. */
    public static SweetAlertDialog resultDialog() {
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a list row the way a finger does (for lists that listen to touches, e.g. RecyclerTouchListener). */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

package testsupport;

import android.app.Activity;
import android.content.Intent;

import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.Splash;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The earning screens' test steps: a signed-in user, the user's balance, the result dialog. */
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
        return Accounts.logIn(Accounts.signUp(""));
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
}

/*
 * Walks the redeem flow against the test backend: a category opens its items by id, an item opens
 * an enter-id dialog, and submitting sends a reward request paid from the coin balance. Coins are
 * credited through ApiService before the screens are used. Balance and reward history are read
 * back through the same API after each submit. The last part checks how a server error and an
 * unreadable reply are reported. setUp restarts the backend and clears ApiClient.service.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
    }

    /** Categories -> items -> enter-id dialog: an empty id is refused, a request pays from the coins, a short balance is refused. */
    @Test
    public void redeemRequestPaysWithTheCoinsAndRefusesEmptyIdOrShortBalance() throws Exception {
        Accounts.logIn(Accounts.signUp(""));
        WithdrawCatActivity categories = Robolectric.buildActivity(WithdrawCatActivity.class).setup().get();
        String user = new UserPrefs(categories).getUserId();
        ApiService api = ApiClient.getService(categories).create(ApiService.class);
        api.creditSpin(user, 100).execute();
        api.creditDaily(user).execute();
        // getUserCoin returns the balance in its message field; after the spin credit of 100 and
        // the daily credit it reads "125".
        assertEquals("125", api.getUserCoin(user).execute().body().getMessage());

        RecyclerView grid = categories.binding.recyclerView;
        Wait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping category 0 starts WithdrawActivity with that category's id, "1", in the "id"
        // extra.
        Accounts.tap(grid, 0);
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));

        WithdrawActivity items = Robolectric.buildActivity(WithdrawActivity.class, opened).setup().get();
        RecyclerView list = items.binding.recyclerView;
        Wait.until(() -> list.getAdapter() != null);
        Accounts.tap(list, 0);
        // enterIdDialog is the activity's own dialog, so the same object is used for every later
        // tap.
        AlertDialog enter = items.enterIdDialog;
        assertTrue(enter.isShowing());
        assertEquals("Enter PayPal 1$ ID", ((TextView) enter.findViewById(R.id.enter_id_title)).getText().toString());
        enter.findViewById(R.id.submit).performClick();
        assertEquals("PLease Enter your Id", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the enter dialog, so no progress dialog opened and no request
        // was sent for the empty id.
        assertSame("no request (no progress dialog)", enter, ShadowDialog.getLatestDialog());

        ((EditText) enter.findViewById(R.id.enter_id)).setText("me@example.com");
        enter.findViewById(R.id.submit).performClick();
        SweetAlertDialog done = awaitAlert();
        assertEquals("مبروك!", done.getTitleText());
        assertEquals("Your request for PayPal 1$ has been received", done.getContentText());
        // Item 0 costs 100: the balance falls from 125 to 25, and one entry appears in the reward
        // history.
        assertEquals("25", api.getUserCoin(user).execute().body().getMessage());
        assertEquals(1, api.getRewardHistory(user).execute().body().getData().size());
        done.dismiss();

        Accounts.tap(list, 1);
        ((EditText) enter.findViewById(R.id.enter_id)).setText("me@example.com");
        enter.findViewById(R.id.submit).performClick();
        SweetAlertDialog refused = awaitAlert();
        assertEquals("Notice", refused.getTitleText());
        // Item 1 needs 450 coins; with only 25 the request is refused, and the balance stays 25.
        assertEquals("You need 450 coins for PayPal 5$", refused.getContentText());
        assertEquals("25", api.getUserCoin(user).execute().body().getMessage());
        refused.dismiss();

        // the server fails the request: its status as a notice; a reply that can't be read: a toast, and no progress
        Backend.answerNext("reward-request", 500, "{}");
        Accounts.tap(list, 0);
        // The id typed before is still in the dialog's field, so submit sends it again without a
        // new setText.
        enter.findViewById(R.id.submit).performClick();
        // A 500 reply shows its reason phrase as the alert text.
        assertEquals("Internal Server Error", awaitAlert().getContentText());
        ShadowToast.reset();
        // A 200 with an empty body can't be read as a reply.
        Backend.answerNext("reward-request", 200, "");
        Accounts.tap(list, 0);
        enter.findViewById(R.id.submit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The progress dialog captured right after submit must be closed once the toast appears.
        assertFalse(progress.isShowing());
    }

    /**
     * Waits until the latest dialog is a showing SweetAlertDialog and returns it; checking the
     * type skips over the progress dialog shown while the request runs.
     */
    private static SweetAlertDialog awaitAlert() {
        Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing();
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}

/*
 * Lists the server's two packages and taps the first. Billing refuses the purchase, so the test
 * expects the refusal toast, an empty PRODUCT_ pref and the row's price text unchanged. setUp
 * restarts the backend and clears ApiClient.service before each test.
 */
package com.lanvotix.moregames.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiClient;
import app.core2.UserPrefs;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @Before
    public void setUp() {
        Backend.start();
        ApiClient.service = null;
    }

    /** The server's packages are listed with their price; buying one reaches Play Billing, whose refusal is shown and buys nothing. */
    @Test
    public void packagesAreListedAndAnUnavailableStoreBuysNothing() {
        Accounts.logIn(Accounts.signUp(""));
        Packages screen = Robolectric.buildActivity(Packages.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.packages_list);
        Wait.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping row 0 starts the purchase; the row's texts are read afterwards, so they show the
        // state after the tap.
        Accounts.tap(list, 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Basic", text(row, R.id.title));
        assertEquals("Double rewards for a month", text(row, R.id.package_description));
        assertEquals("$1.99", text(row, R.id.status));

        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        // An empty PRODUCT_ value means no package was recorded as bought.
        assertEquals("", new UserPrefs(screen).getString("PRODUCT_"));
        // After the refusal the status still shows the price.
        assertEquals("$1.99", text(row, R.id.status));
    }

    /**
     * Returns the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

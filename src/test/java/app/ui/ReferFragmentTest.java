/*
 * Robolectric test of MainActivity's refer tab. It signs up a fresh user with no code and logs in
 * as that user. A second user then signs up with the host's code. The test drives the tab's copy
 * and share controls and its milestone list, and checks the server-side balance after a claim.
 * setUp resets the static ApiClient.service and AppConfig.referralId so nothing carries over
 * between tests. The open helper switches tabs and drains the main looper before reading the
 * fragment in the container.
 */
package app.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferFragmentTest {

    /**
     * Label the claim button shows once a milestone has been paid; it is checked both right after
     * the claim and after the tab is rebuilt.
     */
    private static final String CLAIMED = "تم إستلام طلبك بنجاح";

    @Before
    public void setUp() {
        Backend.start();
        // Cleared so a service cached by an earlier test is not reused against this test's
        // Backend.
        ApiClient.service = null;
        // An empty referral id, so the signups below start without a referral left from an earlier
        // test.
        AppConfig.referralId = "";
    }

    /** Own code (copy, share), milestones against the real referral count, and a reached milestone paid once. */
    @Test
    public void referralCodeIsSharedAndAReachedMilestonePaysOnce() throws Exception {
        // Accounts.logIn returns the MainActivity intent that FrontLogin started, and setup
        // launches the host with it.
        MainActivity host = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(Accounts.signUp(""))).setup().get();
        UserPrefs prefs = new UserPrefs(host);
        // The host's own code, stored in prefs at login; signing a second user up with it gives
        // the host exactly one referral.
        String code = prefs.getString("referid");
        Accounts.signUp(code);

        ReferFragment refer = open(host, R.id.nav_refer);
        assertEquals(code, refer.binding.detailText.getText().toString());
        // Tapping the footer copies the code to the clipboard and toasts a confirmation.
        refer.binding.footerText.performClick();
        assertEquals(code, host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ الكود!", ShadowToast.getTextOfLatestToast());
        while (shadowOf(host).getNextStartedActivity() != null) ;
        // The loop just above drained every activity started during setup, so the next one read is
        // this tap's share chooser.
        refer.binding.priceText.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text carries the code and the app's store
        // listing id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code + " on signup"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lanvotix.moregames"));

        RecyclerView rows = refer.binding.recyclerView;
        // The milestone list fills asynchronously, so the test polls until an adapter is set.
        Wait.until(() -> rows.getAdapter() != null);
        View first = Accounts.row(rows, 0), second = Accounts.row(rows, 1);
        assertEquals("First friend", text(first, R.id.title));
        // With one referral, the one-friend milestone reads 1/1 and is claimable, while the
        // five-friend one reads 1/5 and stays disabled.
        assertEquals("1/1", text(first, R.id.progress_textView));
        assertEquals("1/5", text(second, R.id.progress_textView));
        assertFalse(second.findViewById(R.id.btn_claim).isEnabled());
        Button claim = first.findViewById(R.id.btn_claim);
        assertTrue(claim.isEnabled());
        claim.performClick();
        // The claim is paid through the server, and the app answers with a SweetAlertDialog that
        // names the 50 coins.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("You received 50 coins", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals(CLAIMED, claim.getText().toString());
        assertFalse(claim.isEnabled());

        ApiService api = ApiClient.getService(host).create(ApiService.class);
        // Read from the server rather than the screen, so it checks that the payment was recorded,
        // not only shown.
        assertEquals("70", api.getUserCoin(prefs.getUserId()).execute().body().getMessage()); // 20 for the friend, 50 claimed
        // Leaving for the profile tab and coming back rebuilds the refer fragment, so the claimed
        // state shown next is loaded anew rather than kept from the old view.
        open(host, R.id.nav_profile);
        RecyclerView again = ((ReferFragment) open(host, R.id.nav_refer)).binding.recyclerView;
        Wait.until(() -> again.getAdapter() != null);
        Button claimed = Accounts.row(again, 0).findViewById(R.id.btn_claim);
        assertEquals(CLAIMED, claimed.getText().toString());
        assertFalse("a claimed milestone can't be claimed again", claimed.isEnabled());
        // the claimed row's view, recycled for the next milestone, no longer looks claimed
        ((RecyclerView.Adapter) again.getAdapter()).bindViewHolder(again.getChildViewHolder(Accounts.row(again, 0)), 1);
        // Bound at position 1, the unreached milestone, the same button reads Claim and stays
        // disabled.
        assertEquals("Claim", claimed.getText().toString());
        assertFalse(claimed.isEnabled());
        // Rebinding pays nothing: the balance is still 70.
        assertEquals("70", api.getUserCoin(prefs.getUserId()).execute().body().getMessage());
    }

    /**
     * Unchecked because the container's fragment is cast to whatever type the caller assigns it
     * to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T open(MainActivity host, int tab) {
        ((BottomNavigationView) host.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
        // Draining the main looper commits the fragment change from the tab switch before the
        // container is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

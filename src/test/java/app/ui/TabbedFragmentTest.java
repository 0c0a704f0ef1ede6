/*
 * Robolectric tests of the reward-history screen opened from the profile tab: a pager with an
 * earnings tab (HistoryFragment) and a withdrawals tab (RewardHistoryFragment). The first test
 * seeds the Backend through ApiService, queues a trimmed first history page, then checks paging,
 * row text, colour, date and copy. The second test removes the active network and checks each
 * tab's notice and that neither tab sets an adapter. openTabs and page are the shared path: select
 * the profile tab, click its history row, then fetch a pager page once its view exists.
 */
package app.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.RewardHistoryResponse;
import com.lanvotix.moregames.ui.activity.Accounts;
import com.lanvotix.moregames.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.adapters.RewardHistoryAdapter;
import app.adapters.TabPagerAdapter;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.UserPrefs;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabbedFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
        // Cleared so the service is built anew against the Backend started for this test.
        ApiClient.service = null;
    }

    /** Profile's reward-history row opens the two tabs: all the earnings (credits and debits) and the withdrawals. */
    @Test
    public void historyTabsListEarningsAndWithdrawals() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(Accounts.signUp(""))).setup().get();
        String user = new UserPrefs(host).getUserId();
        ApiService api = ApiClient.getService(host).create(ApiService.class);
        // Seeds 1 daily, 5 spins, 3 quizzes and 2 games, which is 11 credits; with the 5
        // withdrawals below that makes 16 history entries, the count the full list is checked
        // against.
        api.creditDaily(user).execute();
        for (int i = 0; i < 5; i++) api.creditSpin(user, 100).execute();
        for (String id : new String[]{"1", "2", "3"}) api.creditQuiz(user, id).execute();
        for (String id : new String[]{"1", "2"}) api.creditGame(user, id).execute();
        for (int i = 0; i < 5; i++)
            api.requestReward("me@example.com", "PayPal 1$", "1$", user, "100", "Sent to your PayPal email").execute();

        // the server answers the first page with the 10 newest entries
        JsonObject firstPage = new Gson().toJsonTree(api.getHistory(user, "0").execute().body()).getAsJsonObject();
        while (firstPage.getAsJsonArray("data").size() > 10) firstPage.getAsJsonArray("data").remove(10);
        // The trimmed page is queued as the next history answer, so the tab's first load gets 10
        // of the 16 entries and has to page for the other 6.
        Backend.answerNext("history", 200, firstPage.toString());

        TabbedFragment tabs = openTabs(host);
        // The earnings tab title is a literal string; the withdrawals title comes from a string
        // resource.
        assertEquals("أرباحي", tabs.binding.tabs.getTabAt(0).getText().toString());
        assertEquals(host.getString(R.string.ad_history), tabs.binding.tabs.getTabAt(1).getText().toString());
        HistoryFragment earningsTab = (HistoryFragment) page(tabs, 0);
        RecyclerView earnings = earningsTab.binding.recyclerView;
        Wait.until(() -> earnings.getAdapter() != null);
        assertEquals(10, earnings.getAdapter().getItemCount());
        // Newest first: the last seeded entry, a withdrawal, heads the list as a debit of 100.
        assertEquals("Reward: PayPal 1$", text(Accounts.row(earnings, 0), R.id.remarks));
        assertEquals("-100", text(Accounts.row(earnings, 0), R.id.amount));
        // from the end of the first page, scrolling asks once for the entries after its last one, then once more (none there)
        RecyclerView.Adapter<?> shown = earnings.getAdapter();
        // Starting at the last row of the first page means the following scrolls begin at its end.
        earnings.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Each step lets the scroll run for two seconds of looper time, then waits for the
        // progress bar to hide, so any page request the scroll started has finished before the
        // next step.
        for (int position : new int[]{9, 0, 15, 0, 15}) {
            earnings.smoothScrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Wait.until(() -> earningsTab.binding.progressBar.getVisibility() == View.GONE);
        }
        // The same adapter now holds all 16 entries, so later pages are appended to it rather than
        // replacing it.
        assertSame(shown, earnings.getAdapter());
        assertEquals(16, shown.getItemCount());
        // The oldest entry, the daily bonus, is last and shown as a credit of 25.
        assertEquals("Daily bonus", text(Accounts.row(earnings, 15), R.id.remarks));
        assertEquals("+25", text(Accounts.row(earnings, 15), R.id.amount));
        assertEquals(View.GONE, earningsTab.binding.titleText.getVisibility());

        tabs.binding.pager.setCurrentItem(1);
        RecyclerView withdrawals = ((RewardHistoryFragment) page(tabs, 1)).binding.recyclerView;
        Wait.until(() -> withdrawals.getAdapter() != null);
        // Only the 5 withdrawal requests are listed in this tab.
        assertEquals(5, withdrawals.getAdapter().getItemCount());
        View row = Accounts.row(withdrawals, 0);
        // Row 0 joins the reward name, email and status; the pending debit is drawn in red with
        // today's date.
        assertEquals("PayPal 1$ to me@example.com (pending)", text(row, R.id.remarks));
        assertEquals("-100", text(row, R.id.amount));
        assertEquals(Color.parseColor("#ff0000"), ((TextView) row.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.date));
        // The copy control puts the remarks text on the clipboard and toasts.
        row.findViewById(R.id.copy).performClick();
        assertEquals("PayPal 1$ to me@example.com (pending)",
                host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code coppied to clipboard!", ShadowToast.getTextOfLatestToast());

        // an entry that comes without a date is listed without one
        RewardHistoryAdapter dateless = new RewardHistoryAdapter(host, new Gson().fromJson(
                "{\"data\":[{\"remarks\":\"Gift\",\"type\":\"debit\",\"amount\":\"5\"}]}", RewardHistoryResponse.class).getData());
        // createViewHolder and bindViewHolder drive the adapter directly, so no layout pass is
        // needed; the withdrawals list serves only as the parent view.
        RewardHistoryAdapter.RewardHistoryViewHolder holder = dateless.createViewHolder(withdrawals, 0);
        dateless.bindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.date));
    }

    /** Offline, the earnings tab warns in a Snackbar, the withdrawals tab with a notice, and neither loads. */
    @Test
    public void offlineTabsShowTheirNoticesAndLoadNothing() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(Accounts.signUp(""))).setup().get();
        // With no active network, the tabs see no connection when they open.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TabbedFragment tabs = openTabs(host);
        String offline = host.getString(R.string.no_internet);
        // The earnings tab's Snackbar text is found through the activity's view tree.
        TextView snack = host.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(offline, snack.getText().toString());
        tabs.binding.pager.setCurrentItem(1);
        RewardHistoryFragment withdrawals = (RewardHistoryFragment) page(tabs, 1);
        // Once its view exists, the withdrawals tab toasts the same no-internet string.
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        // Half a second of real time plus a drained looper give any pending load a chance to run
        // before the test checks that no adapter was set.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((HistoryFragment) page(tabs, 0)).binding.recyclerView.getAdapter());
        assertNull(withdrawals.binding.recyclerView.getAdapter());
    }

    /**
     * Selects the profile tab, clicks its reward-history row and returns the fragment that then
     * fills the container; each looper drain commits the fragment change before it.
     */
    private static TabbedFragment openTabs(MainActivity host) {
        ((BottomNavigationView) host.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileFragment) host.getSupportFragmentManager().findFragmentById(R.id.container)).binding.rewardHistory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TabbedFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Object page(TabbedFragment tabs, int position) {
        // Waits until the page fragment has a view, so callers can read its binding.
        Object page = ((TabPagerAdapter) tabs.binding.pager.getAdapter()).getItem(position);
        Wait.until(() -> ((androidx.fragment.app.Fragment) page).getView() != null);
        return page;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Shows the server's packages in a list and sells them as Play Billing subscriptions. loadPackages
 * fills the packages field, which the touch listener indexes by position; until the reply arrives
 * it is an empty list. A tap runs buy: it connects the BillingClient, queries the product by its
 * billing id, then launches the purchase flow with the first offer token. The purchases listener
 * built in onCreate gets the outcome. An OK result with purchases calls AppUtils.fetchCredits, and
 * anything else shows Play's debug message through showResult.
 */
package com.lanvotix.moregames.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.PackagesResponse;

import java.util.Collections;
import java.util.List;

import app.adapters.PackageListAdapter;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the reward packages; a tap starts the Play subscription purchase of that package.
 * Whatever Play answers is shown; the package counts as bought only through the server.
 */
public class Packages extends AppCompatActivity {

    /**
     * The field is replaced as a whole when the server answers; the adapter and the click handler
     * read the same list, so their positions match.
     */
    List<PackagesResponse.DataItem> packages = Collections.emptyList();
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Packages");

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // A cancelled purchase, an error code or a null purchase list all take the
                    // else branch and show the debug message.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        AppUtils.fetchCredits(this);
                    } else {
                        showResult(billingResult);
                    }
                })
                .build();

        RecyclerView list = findViewById(R.id.packages_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addOnItemTouchListener(new RecyclerTouchListener(this, list, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes packages; the billing id must match a subscription product id
                // in Play for the query in buy to find it.
                buy(packages.get(position).getBilling_id());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        loadPackages(list);
    }

    private void loadPackages(RecyclerView list) {
        ApiClient.getService(this).create(ApiService.class).getPackages().enqueue(new Callback<PackagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<PackagesResponse> call, @NonNull Response<PackagesResponse> response) {
                findViewById(R.id.packages_progress).setVisibility(View.GONE);
                // On a null data list packages keeps its previous value, the empty list, and the
                // empty view shows.
                if (response.isSuccessful() && response.body().getData() != null) {
                    packages = response.body().getData();
                    list.setAdapter(new PackageListAdapter(Packages.this, packages));
                } else {
                    findViewById(R.id.packages_empty).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PackagesResponse> call, @NonNull Throwable t) {
                findViewById(R.id.packages_progress).setVisibility(View.GONE);
                findViewById(R.id.packages_empty).setVisibility(View.VISIBLE);
            }
        });
    }

    private void buy(String billingId) {
        // Each tap starts a connection; the product query and the purchase flow run only once
        // setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showResult(billingResult);
                    return;
                }
                // The query asks for one product of type SUBS, so an id that isn't a subscription
                // comes back with no details.
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(billingId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()))
                        .build();
                billingClient.queryProductDetailsAsync(params, (result, details) -> {
                    // An OK code with an empty details list also ends here, and then the notice
                    // shows the debug message of that OK result.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                        showResult(result);
                        return;
                    }
                    // Only the first product and its first subscription offer are used; that
                    // offer's token decides which plan the flow sells.
                    ProductDetails product = details.get(0);
                    BillingFlowParams flow = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(product)
                                    .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()))
                            .build();
                    // The details callback may run off the main thread, so launching the flow is
                    // posted to the UI thread.
                    runOnUiThread(() -> billingClient.launchBillingFlow(Packages.this, flow));
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void showResult(BillingResult billingResult) {
        // The notice is posted to the UI thread because billing callbacks can arrive on other
        // threads.
        runOnUiThread(() -> AppUtils.showNotice(this, billingResult.getDebugMessage()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}

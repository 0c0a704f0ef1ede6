/*
 * Shows the user's history as an endlessly scrolling list and requests one page at a time from the
 * server. The first page creates the adapter and attaches the scroll listener; later pages are
 * appended to that adapter. Each request sends a cursor, starting at "0" and then set to the id of
 * the last item received. The loading flag together with previousTotalItemCount allows only one
 * further request each time the list grows.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HistoryAdapter;
import app.binding.ListLoadingBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import com.lanvotix.moregames.Responsemodel.HistoryResponse;
import com.lanvotix.moregames.R;

import de.mateware.snacky.Snacky;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class HistoryFragment extends Fragment {
    ListLoadingBinding binding;
    Context context;
    UserPrefs session;
    HistoryAdapter historyAdapter;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Item count when new data was last detected; the scroll listener compares against it to tell
     * that a requested page has arrived.
     */
    int previousTotalItemCount;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Starts true, so scrolling cannot start a request until the list holds more items than
     * previousTotalItemCount, which starts at 0.
     */
    boolean loading = true;
    /**
     * Cursor sent with each request; "0" stands for the first page and is then replaced by the
     * last received id.
     */
    String pageNumber="0";

    // Fetches the next page of the history list
    private void loadNextPage() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<HistoryResponse> call = ApiClient.getService(getActivity()).create(ApiService.class).getHistory(session.getUserId(),pageNumber);
        call.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {

                // A null data list counts as a failure; an empty list is accepted but leaves the
                // cursor unchanged.
                if (response.isSuccessful() && response.body().getData() != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (historyAdapter == null) {
                        historyAdapter = new HistoryAdapter(HistoryFragment.this.getActivity(), response.body().getData());
                        binding.recyclerView.setAdapter(historyAdapter);
                        addScrollListener();
                    } else {
                        historyAdapter.add(response.body().getData());
                    }
                    // the next page starts after the last entry received
                    if (!response.body().getData().isEmpty())
                        pageNumber = response.body().getData().get(response.body().getData().size() - 1).getId();
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    // titleText appears here only if nothing has loaded yet, so a failed later
                    // page keeps the existing rows on screen.
                    if (historyAdapter == null)
                        binding.titleText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListLoadingBinding.inflate(getLayoutInflater());
        context = getActivity();
        session = new UserPrefs(getActivity());
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Without a network no page is requested; an indefinite warning with an OK action is shown
        // instead.
        if (AppUtils.isNetworkConnected(context))
            loadNextPage();
        else {
            Snacky.builder()
                    .setActivity(getActivity())
                    .setText(getString(R.string.no_internet))
                    .setDuration(Snacky.LENGTH_INDEFINITE)
                    .setActionText(android.R.string.ok)
                    .warning()
                    .show();
        }
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        pageNumber="0";
        super.onDestroy();
    }

    //load more data on scroll
    private void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The counts are checked only when the scroll state changes, not on every scrolled
                // pixel.
                super.onScrollStateChanged(recyclerView, newState);

                // number of visible items
                visibleItemCount = layoutManager.getChildCount();
                // number of items in layout
                totalItemCount = layoutManager.getItemCount();
                // first visible item
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Example: 10 items are loaded, previousTotalItemCount is 0 and loading is true,
                // so the first check stores 10 and clears loading; if the first visible position 4
                // plus 6 visible items reaches 10, loading is set and the next page is requested.
                // An empty page never grows the count, so loading stays true and paging stops.
                if (loading) {
                    if (totalItemCount > previousTotalItemCount) {
                        previousTotalItemCount = totalItemCount;
                        loading = false;
                    }
                }
                if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    loading=true;
                    loadNextPage();
                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

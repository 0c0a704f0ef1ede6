/*
 * Shows the user's reward history in a list. On view creation it checks connectivity, then either
 * fetches the history for the stored user id through Retrofit or shows a no-internet notice. The
 * request is asynchronous. Its callbacks hide the progress bar and either attach a
 * RewardHistoryAdapter for the returned data or reveal titleText.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvotix.moregames.Responsemodel.RewardHistoryResponse;
import com.lanvotix.moregames.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.adapters.RewardHistoryAdapter;
import app.binding.ListLoadingBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.UserPrefs;

public class RewardHistoryFragment extends Fragment {

    Context context;
    ListLoadingBinding binding;
    UserPrefs session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ListLoadingBinding.inflate(getLayoutInflater());

        context = getActivity();
        session = new UserPrefs(getActivity());

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout when items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (AppUtils.isNetworkConnected(context))
            loadRewardHistory();
        else
            AppUtils.showNotice(getActivity(), getString(R.string.no_internet));

        return binding.getRoot();
    }

    private void loadRewardHistory() {
        // Shown before the request is enqueued; every callback path hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);

        ApiService service = ApiClient.getService(getActivity()).create(ApiService.class);

        // Retrofit delivers these callbacks on the Android main thread, so they update views
        // directly.
        service.getRewardHistory(session.getUserId())
                .enqueue(new Callback<RewardHistoryResponse>() {
                    @Override
                    public void onResponse(Call<RewardHistoryResponse> call, Response<RewardHistoryResponse> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Both a non-success HTTP status and a null data list fall to the else
                        // branch, which shows titleText instead of a list.
                        if (response.isSuccessful() && response.body().getData() != null) {
                            RewardHistoryAdapter adapter = new RewardHistoryAdapter(getActivity(), response.body().getData());
                            binding.recyclerView.setAdapter(adapter);
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.titleText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<RewardHistoryResponse> call, Throwable t) {
                        // On a network failure only the progress bar is hidden; titleText stays
                        // hidden and the list stays empty.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override public void onDestroy() { super.onDestroy(); }

    @Override public void onPause() { super.onPause(); }
}

package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvotix.moregames.Responsemodel.RewardHistoryResponse;

import n8.a0_2;
import n8.b_2;
import n8.d_2;

import app.adapters.RewardHistoryAdapter;
import app.binding.RewardHistoryBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.UserPrefs;

/**
 * Lists the current user's reward history fetched from the API. Without a network connection it
 * shows a message and makes no request.
 */
public class RewardHistoryFragment extends Fragment {

    Context context;
    RewardHistoryBinding binding;
    UserPrefs session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = RewardHistoryBinding.inflate(getLayoutInflater());

        context = getActivity();
        session = new UserPrefs(getActivity());

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (AppUtils.isNetworkAvailable(context))
            loadRewardHistory();
        else
            AppUtils.showMessage(getActivity(), getString(2131886370));

        return binding.b();
    }

    private void loadRewardHistory() {
        // The progress view stays visible until the call reports back; each callback path hides
        // it.
        binding.progress.setVisibility(View.VISIBLE);

        ApiService service = ApiClient.getService(getActivity()).b(ApiService.class);

        service.getRewardHistory(session.getUserId())
                .R(new d_2<RewardHistoryResponse>() {
                    @Override
                    public void a(b_2<RewardHistoryResponse> call, a0_2<RewardHistoryResponse> response) {
                        binding.progress.setVisibility(View.GONE);
                        // The list is filled only for a successful response with non-null data.
                        // Any other response shows the empty view instead.
                        if (response.d() && response.a().getData() != null) {
                            RewardHistoryAdapter adapter = new RewardHistoryAdapter(getActivity(), response.a().getData());
                            binding.recyclerView.setAdapter(adapter);
                        } else {
                            binding.progress.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void b(b_2<RewardHistoryResponse> call, Throwable t) {
                        // On a transport failure only the progress view is hidden: no empty view,
                        // and the list has no adapter.
                        binding.progress.setVisibility(View.GONE);
                    }
                });
    }

    @Override public void onDestroy() { super.onDestroy(); }

    @Override public void onPause() { super.onPause(); }
}

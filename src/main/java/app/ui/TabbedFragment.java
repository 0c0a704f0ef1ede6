/*
 * Hosts two history lists in swipeable tabs, HistoryFragment first and RewardHistoryFragment
 * second. The pages are created through the child fragment manager, so they belong to this
 * fragment. A key listener on the root view sends the Back key to OfferFragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;
import app.binding.TabbedPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanvotix.moregames.R;

public class TabbedFragment extends Fragment {
  TabbedPagerBinding binding;
  private ViewPager viewPager;
  private TabLayout tabLayout;
  private TabPagerAdapter pagerAdapter;

  /**
   * Swaps in OfferFragment on the key-down of Back only and consumes it; every other key event is
   * left to default handling.
   */
  private boolean onBackKey(View view, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      OfferFragment homeFragment = new OfferFragment();
      FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.container, homeFragment);
      fragmentTransaction.commit();
      return true;
    }
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = TabbedPagerBinding.inflate(getLayoutInflater());
    // The root has to be focusable and focused, or its key listener never sees Back.
    binding.getRoot().setFocusableInTouchMode(true);
    binding.getRoot().requestFocus();
    binding.getRoot().setOnKeyListener((view, keyCode, event) -> TabbedFragment.this.onBackKey(view, keyCode, event));

    viewPager = binding.pager;
    tabLayout = binding.tabs;
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    pagerAdapter.addFragment(new HistoryFragment(), "test");
    pagerAdapter.addFragment(new RewardHistoryFragment(), "test");
    viewPager.setAdapter(pagerAdapter);
    // Keeps one neighbouring page alive, which with two tabs means both pages stay created.
    viewPager.setOffscreenPageLimit(1);
    tabLayout.setupWithViewPager(viewPager);
    // setupWithViewPager builds the tabs from the adapter's placeholder titles, so the real titles
    // are set afterwards, by index in addFragment order.
    tabLayout.getTabAt(0).setText("أرباحي");
    tabLayout.getTabAt(1).setText(getString(R.string.ad_history));
    return binding.getRoot();

  }
}

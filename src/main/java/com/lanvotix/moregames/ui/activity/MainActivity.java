/*
 * Hosts three fragments in R.id.container and switches between them from the bottom navigation.
 * Each selection builds a new fragment instance that replaces the current one, so a tab's fragment
 * state is not kept after switching away.
 */
package com.lanvotix.moregames.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanvotix.moregames.R;

import app.binding.ToolbarNavBinding;
import app.ui.OfferFragment;
import app.ui.ProfileFragment;
import app.ui.ReferFragment;

/**
 * The host after login: offers first, referrals and profile from the bottom navigation. The
 * fragments set the toolbar title and the coin balance.
 */
public class MainActivity extends AppCompatActivity {

    ToolbarNavBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null);
        setContentView(root);
        // Binding to the root that is already inflated gives typed access to toolbar and bottomNav
        // without inflating the layout a second time.
        binding = ToolbarNavBinding.bind(root);
        setSupportActionBar(binding.toolbar);
        binding.bottomNav.setOnItemSelectedListener(this::onNavItem);
        // On recreation the fragment manager restores the fragment that was showing, so
        // OfferFragment is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new OfferFragment());
        }
    }

    private boolean onNavItem(MenuItem item) {
        if (item.getItemId() == R.id.nav_refer) {
            showFragment(new ReferFragment());
        } else if (item.getItemId() == R.id.nav_profile) {
            showFragment(new ProfileFragment());
        } else {
            showFragment(new OfferFragment());
        }
        // Returning true marks the tapped item as selected.
        return true;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

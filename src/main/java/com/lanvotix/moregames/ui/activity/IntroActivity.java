/*
 * Three-slide intro pager with a tab strip that tracks the current slide. Opening it records
 * FIRSTTIME, which Init reads to skip the intro next time. Next moves forward one slide and Skip
 * jumps to the last one. Selecting the last tab switches to the done layout and grows the login
 * button into view; the login button opens FrontLogin.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapters.IntroPagerAdapter;
import app.core2.UserPrefs;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.IntroModel;
import com.google.android.material.tabs.TabLayout;
import intro.IntroSlides;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private IntroPagerAdapter pagerAdapter;
    private Button skipButton,loginButton,nextButton;
    private TabLayout tabLayout;
    private List<IntroModel> introModels;
    private RelativeLayout nextLayout,doneLayout;
    UserPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = new UserPrefs(this);
        // Saved as soon as the intro opens, so Init goes to FrontLogin on later launches even if
        // the user leaves the intro early.
        prefs.saveBoolean("FIRSTTIME", true);

        viewPager = findViewById(R.id.view_pager);
        nextLayout = findViewById(R.id.final_layout);
        doneLayout = findViewById(R.id.done_layout);

        // Initialize Intro Items
        introModels = new ArrayList<>();
        // The size of this list (3) sets the last index (2) used by Next, Skip and the tab
        // listener.
        introModels.add(new IntroModel(IntroSlides.Image1, IntroSlides.Title1, IntroSlides.Description1));
        introModels.add(new IntroModel(IntroSlides.Image2, IntroSlides.Title2, IntroSlides.Description2));
        introModels.add(new IntroModel(IntroSlides.Image3, IntroSlides.Title3, IntroSlides.Description3));

        pagerAdapter = new IntroPagerAdapter(getApplicationContext(), introModels);
        viewPager.setAdapter(pagerAdapter);
        // false keeps the normal child drawing order while FadePageTransformer animates the pages.
        viewPager.setPageTransformer(false, new FadePageTransformer());

        // Initialize tab layout
        tabLayout = findViewById(R.id.tab_layout);
        // Creates one tab per page and keeps tabs and pages in sync, so page changes reach
        // onTabSelected.
        tabLayout.setupWithViewPager(viewPager);

        nextButton = findViewById(R.id.btn_next);
        loginButton = findViewById(R.id.btn_login);
        skipButton = findViewById(R.id.btn_skip);

        // Reads the current slide and moves one forward; from slide 0, newPage becomes 1 and the
        // pager shows slide 1.
        nextButton.setOnClickListener(view -> {
            int newPage = viewPager.getCurrentItem();
            if (newPage < introModels.size()) {
                // show the next layout and skip button, hide the done layout
                nextLayout.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(++newPage);
            } else if (newPage == introModels.size() - 1) {
                showFinalPage();
            }
        });
        loginButton.setOnClickListener(this::onLoginClicked);
        skipButton.setOnClickListener(this::onSkipClicked);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The last tab (index 2) shows the final page; any earlier tab brings back the
                // next layout and Skip, and shrinks the login button.
                if (tab.getPosition() == introModels.size() - 1) {
                    showFinalPage();
                } else {
                    nextLayout.setVisibility(View.VISIBLE);
                    skipButton.setVisibility(View.VISIBLE);
                    doneLayout.setVisibility(View.GONE);
                    // scaleX(0f) and scaleY(0f) come after the By calls and set the final target,
                    // so the button shrinks to zero size.
                    loginButton.animate().setInterpolator(new BounceInterpolator()).scaleXBy(1f).scaleX(0f).scaleYBy(1f).scaleY(0f);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Skip becomes INVISIBLE instead of GONE, so it keeps its space in the layout; the login
     * button bounces up to full size over 1000 ms.
     */
    private void showFinalPage(){
        // Show final layout
        doneLayout.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.INVISIBLE);
        loginButton.animate().setInterpolator(new BounceInterpolator()).setDuration(1000).scaleXBy(0f).scaleX(1f).scaleYBy(0f).scaleY(1f);
    }

    private void onLoginClicked(View v) {
        startActivity(new Intent(this, FrontLogin.class));
    }

    private void onSkipClicked(View v) {
        // Jumping to the last slide also selects the last tab, so the tab listener shows the final
        // page.
        viewPager.setCurrentItem(introModels.size() - 1);
    }

    /**
     * Calls the default back handling, which closes the intro.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Keeps the incoming page in place while it fades and grows, so it appears to emerge behind
     * the outgoing page. Position 0 is the centred page, and -1 and 1 are one page width to either
     * side.
     */
    private class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1f) {
                view.setAlpha(0f);
            } else if (position <= 0f) {
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setScaleY(1f);
                view.setScaleX(1f);
            } else if (position <= 1f) {
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                // For position 0.5: alpha 0.5, scale 0.75 + 0.5 × 0.25 = 0.875, and the page is
                // moved back by half its width.
                float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.animate().setInterpolator(new AccelerateDecelerateInterpolator());
            } else {
                view.setAlpha(0f);
            }
        }
    }
}

/*
 * Binds the tabbed_pager layout: a CoordinatorLayout root holding a RelativeLayout, a Material app
 * bar with a collapsing toolbar and tabs, and a ViewPager. The inflate overloads inflate and then
 * call bind. bind looks up five children in order. It also exposes the root a second time as
 * coordinator, so a binding exists only when every view is present and the root has the expected
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.lanvotix.moregames.R;

public final class TabbedPagerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the view with id ad_container, the same id AdTemplateBinding uses; here it is a
   * plain RelativeLayout, not a nested binding.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The same object as the private root, so coordinator and getRoot return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TabLayout tabs;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull AppBarLayout appBar, @NonNull ViewPager pager,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.appBar = appBar;
    this.pager = pager;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.tabs = tabs;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The cast needs the Material CollapsingToolbarLayout; a view of another type throws
      // ClassCastException.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Not a lookup, so id keeps R.id.collapsing_toolbar until the tabs lookup changes it. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before tabs is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // This second cast of the root always succeeds, because the coordinator cast above already
      // passed.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, headerLayout, appBar, pager,
          collapsingToolbar, coordinator, tabs);
    }
    // Example: if every view up to collapsing_toolbar exists but tabs does not, id is R.id.tabs
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * coordinator and the private root refer to the same CoordinatorLayout instance.
 */
public final class TabbedPagerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached only through addView below; the parent, if given, supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558496, parent, false);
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
      // Checks stop at the first null result, so views after it are never examined.
      id = 2131361793;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361943;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362008;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362033;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself is taken, with no null check, so id is not updated here. A root that is
      // not a CoordinatorLayout throws ClassCastException before tabs is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362538;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new TabbedPagerBinding((CoordinatorLayout) rootView, headerLayout, appBar, pager,
          collapsingToolbar, coordinator, tabs);
    }
    // The message holds id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

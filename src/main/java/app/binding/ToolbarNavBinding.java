/*
 * Binds a RelativeLayout root holding a FrameLayout container, a Material app bar, a bottom
 * navigation bar and an AppCompat Toolbar. Callers pass an already inflated root to bind. bind
 * looks up the four children in order and either returns them in final fields or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvotix.moregames.R;

public final class ToolbarNavBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Bound from the view with id main_app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Bound from the view with id main_toolbar; its type is the AndroidX AppCompat Toolbar, not
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarNavBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNav,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.container;
      // The search covers only descendants of rootView, so a root whose own id is container does
      // not satisfy this lookup.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      // The cast needs Material's BottomNavigationView; another type throws ClassCastException.
      BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The private root field is set only here, from a cast that requires a RelativeLayout root.
      return new ToolbarNavBinding((RelativeLayout) rootView, container, appBar, bottomNav,
          toolbar);
    }
    // Example: if container and main_app_bar exist but bottom_nav does not, id is R.id.bottom_nav
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

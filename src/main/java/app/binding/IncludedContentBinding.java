/*
 * Wraps a view that has already been inflated and holds the toolbar found under it, keeping that
 * view as the root. This class has no inflate method, so callers always pass in a view they
 * inflated themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

/**
 * The toolbar bar included as @id/layout; other bindings bind it as a nested part.
 */
public final class IncludedContentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private IncludedContentBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    // A missing toolbar fails here at once, instead of leaving a null field that would fail later
    // on first use.
    int id = R.id.toolbar;
    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // getResourceName gives the full "package:id/name" form, so the message names the exact
      // missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedContentBinding(rootView, toolbar);
  }
}

/*
 * Gives typed access to the views of the ad_list layout. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id, binds the nested ad
 * block through AdTemplateBinding, and stores every result in a final field. An instance therefore
 * exists only when all views were found, and getRoot returns the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class AdListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included block with id ad_layout, so its fields follow AdTemplateBinding's rules
   * rather than this class's.
   */
  @NonNull
  public final AdTemplateBinding adLayout;

  /**
   * Bound from the view with id empty_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  private AdListBinding(@NonNull ConstraintLayout rootView, @NonNull AdTemplateBinding adLayout,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards lets the caller choose; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself; a root that is not a ViewGroup finds nothing, so ad_layout is reported first.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a child missing inside the ad block
      // throws from there, even if later views here are missing too.
      AdTemplateBinding binding_adLayout = AdTemplateBinding.bind(adLayout);

      id = R.id.empty_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.app_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException,
      // and only after all five lookups succeed.
      return new AdListBinding((ConstraintLayout) rootView, binding_adLayout, titleText, progressBar,
          recyclerView, footerText);
    }
    // Reached only by break. Example: if ad_layout and its children exist but empty_text does not,
    // id still holds R.id.empty_text, and the message ends with a name of the form
    // package:id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

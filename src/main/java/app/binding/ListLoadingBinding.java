/*
 * Binds the list_loading layout, a FrameLayout root with a text view, a progress bar and a
 * RecyclerView. inflate builds the tree and calls bind. bind checks the three ids in order and
 * either returns a complete binding or throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class ListLoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with id empty_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the view with id history_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ListLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below; attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      // A root that is not a ViewGroup has no children to search, so this first lookup fails and
      // the message names empty_text.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, after the three
      // lookups have passed.
      return new ListLoadingBinding((FrameLayout) rootView, titleText, progressBar, recyclerView);
    }
    // Example: if empty_text and loading_progress exist but history_list does not, id is
    // R.id.history_list and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_progress layout to typed fields: a header binding, a content binding, a title, a
 * progress bar and a RecyclerView under a RelativeLayout root. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent themselves when asked and then call bind. bind
 * may also be used on a root inflated elsewhere. It fetches each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class ListProgressBinding {
  /**
   * Cast from the view passed to bind; a root that is not a RelativeLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by AdTemplateBinding.bind from the child with ID header.
   */
  @NonNull
  public final AdTemplateBinding header;

  /**
   * Built by IncludedContentBinding.bind from the child with ID layout.
   */
  @NonNull
  public final IncludedContentBinding content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ListProgressBinding(@NonNull RelativeLayout rootView, @NonNull AdTemplateBinding header,
      @NonNull IncludedContentBinding content, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.list_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing and
    // later views are not checked.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AdTemplateBinding binding_header = AdTemplateBinding.bind(header);

      id = R.id.layout;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      IncludedContentBinding binding_content = IncludedContentBinding.bind(content);

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike ListHeaderProgressBinding, this layout's list is found under ID list_view.
      id = R.id.list_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListProgressBinding((RelativeLayout) rootView, binding_header, binding_content,
          titleText, progressBar, recyclerView);
    }
    // The full package:type/entry resource name makes the message identify one exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two required views of an ad block. AdListBinding, HomeFeedBinding and
 * VideoPlayerBinding call bind on the view each finds under id ad_layout. Instances come only from
 * bind on a view that already exists, and a missing child ends the bind with the same missing-view
 * exception as the other bindings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import com.lanvotix.moregames.R;

public final class AdTemplateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TemplateView templateView;

  private AdTemplateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.templateView = templateView;
  }

  @NonNull
  public static AdTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The lookup searches below the given root, so the included view must contain ad_container
      // as a descendant; its own id cannot match.
      RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.template_view;
      // TemplateView is the native ad template widget from Google's nativetemplates library; a
      // view of another type throws ClassCastException here.
      TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // The included root must be a RelativeLayout, or this cast throws ClassCastException after
      // both lookups succeed.
      return new AdTemplateBinding((RelativeLayout) rootView, adContainer, templateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

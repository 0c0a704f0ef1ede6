/*
 * Binds the list_toolbar_web_view layout to typed fields under a LinearLayout root. The fields are
 * an ad-template header binding, a linear and a circular progress bar, a Toolbar with its title
 * text and a WebView. inflate creates the tree unattached, adds it to the parent only when asked
 * and passes the root to bind. bind looks up six children by ID in a fixed order, wrapping the
 * header child in an AdTemplateBinding. It throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class WebViewToolbarBinding {
  /**
   * bind casts its argument to LinearLayout to fill this, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Made by AdTemplateBinding.bind from the child with ID header.
   */
  @NonNull
  public final AdTemplateBinding header;

  /**
   * A platform ProgressBar from ID progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The circular bar from the budiyev library, found under ID circularProgress and kept alongside
   * the plain ProgressBar.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * The androidx Toolbar from ID toolbar; a platform android.widget.Toolbar at that ID would fail
   * the cast, since neither class extends the other.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under ID toolbarTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under ID webView.
   */
  @NonNull
  public final WebView webView;

  private WebViewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AdTemplateBinding header, @NonNull ProgressBar progressBar,
      @NonNull CircularProgressBar circularProgressBar, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.circularProgressBar = circularProgressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_toolbar_web_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AdTemplateBinding binding_header = AdTemplateBinding.bind(header);

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewToolbarBinding((LinearLayout) rootView, binding_header, progressBar,
          circularProgressBar, toolbar, titleText, webView);
    }
    // The full package:type/entry resource name makes the message point to one exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

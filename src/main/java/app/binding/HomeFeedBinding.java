/*
 * Binds the home_feed layout: a FrameLayout root holding an image, a header, an included ad block,
 * a list, a horizontal scroller and six text views. inflate creates the tree and passes it to
 * bind. bind walks the ids in order and delegates the ad block to AdTemplateBinding.bind as soon
 * as its view is found. Any failure, whether here or in that nested bind, ends in a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class HomeFeedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Holds the nested binding for id ad_layout; its two children are checked when this binding is
   * created, not later.
   */
  @NonNull
  public final AdTemplateBinding adLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView headerText;

  /**
   * Bound from the view with id footer_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Bound from the view with id copy_code.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Bound from the view with id share_code.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  private HomeFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout headerLayout, @NonNull AdTemplateBinding adLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull TextView priceText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.adLayout = adLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate first, attach second; attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.refer_image;
      // The first lookup; a root that is not a ViewGroup finds no children, so the message names
      // refer_image.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refer_header;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs before card_list and the later ids are checked, so a missing ad_container or
      // template_view is reported ahead of any missing view further down this layout.
      AdTemplateBinding binding_adLayout = AdTemplateBinding.bind(adLayout);

      id = R.id.refer_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refer_scroll;
      // The cast needs a HorizontalScrollView; a plain ScrollView or other type throws
      // ClassCastException instead of the missing-view message.
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refer_title;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.refer_code;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.copy_code;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.share_code;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.refer_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a FrameLayout fails only after all twelve
      // lookups succeed.
      return new HomeFeedBinding((FrameLayout) rootView, imageView, headerLayout, binding_adLayout,
          linearLayout, recyclerView, scrollView, headerText, subtitleText, detailText, footerText,
          priceText, statusText);
    }
    // Example: if refer_title exists but footer_text does not, id is R.id.footer_text and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the detail_card layout, whose root is a FrameLayout, into eighteen public view fields.
 * Both inflate overloads end in bind, which checks seventeen ids in a fixed order and breaks out
 * at the first missing one. The remaining field, container, is the root itself, not a looked-up
 * child. Callers get either a complete binding or an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailCardBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with id rotating_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view with id offer_badge.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Refers to the same object as the private root, so it and getRoot return one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  /**
   * Must be a CircleImageView from the circleimageview library, bound from id image.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the view with id shop_image.
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * Bound from the view with id card_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Bound from the view with id premium_text.
   */
  @NonNull
  public final TextView primaryText;

  /**
   * Bound from the view with id user_name_text.
   */
  @NonNull
  public final TextView secondaryText;

  private DetailCardBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull TextView subtitleText,
      @NonNull FrameLayout container, @NonNull ImageView thumbnail, @NonNull ImageView icon,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout linearLayout, @NonNull CardView cardView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView badgeImage,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout actionLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.container = container;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.avatar = avatar;
    this.headerLayout = headerLayout;
    this.linearLayout = linearLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.badgeImage = badgeImage;
    this.recyclerView = recyclerView;
    this.actionLayout = actionLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.rotating_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.offer_badge;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offer_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // No lookup and no change to id: if a later view is missing, the message names that later
      // id. A root that is not a FrameLayout fails here with ClassCastException, after only three
      // lookups.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.speaker_thumb;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.speaker_image;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The result is cast to CircleImageView, so a view of another type throws
      // ClassCastException instead of the missing-view message.
      id = R.id.image;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.offer_header;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.offer_info;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.premium_card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.offer_content;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.offer_footer;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // loading_progress is looked up only below this root; the same id in other layouts does not
      // matter, because each search starts from its own root.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.offer_action;
      RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast again; the earlier cast for container already guarantees this one
      // succeeds.
      return new DetailCardBinding((FrameLayout) rootView, titleText, imageView, subtitleText,
          container, thumbnail, icon, avatar, headerLayout, linearLayout, cardView, contentLayout,
          footerLayout, progressBar, badgeImage, recyclerView, actionLayout, primaryText,
          secondaryText);
    }
    // Example: if every view up to offer_footer exists but loading_progress does not, id is
    // R.id.loading_progress and the message names it; shop_image and everything after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

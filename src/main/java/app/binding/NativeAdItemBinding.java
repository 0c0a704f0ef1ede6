/*
 * Binds the list_native_ad layout, whose root is a ConstraintLayout, to 28 typed fields plus the
 * root. inflate builds the tree unattached, adds it to a parent only when asked and passes the
 * root to bind. bind looks up 28 children by ID in a fixed order and wraps the one with ID layout
 * in an IncludedContentBinding. It hands the results to the private constructor by position. The
 * first ID not found stops the lookups and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ads.nativetemplates.TemplateView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

/**
 * Holds the views of the list_native_ad layout, the quiz screen. The field names tell each view's part
 * in the quiz, not its view ID, so the constructor call below is the only record of which ID ends up
 * in which field.
 */
public final class NativeAdItemBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with ID cardView.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Filled from ID headerText; the B, C and D badges below come from subtitle, suggestedText and
   * textLatest.
   */
  @NonNull
  public final TextView optionABadge;

  @NonNull
  public final TextView optionBBadge;

  @NonNull
  public final TextView optionCBadge;

  @NonNull
  public final TextView optionDBadge;

  /**
   * Filled from the child with ID card.
   */
  @NonNull
  public final LinearLayout quizLayout;

  /**
   * A CircleImageView from ID cardImage.
   */
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * From ID guideline2, while guidelineEnd comes from guideline3; Guideline is a View, so the same
   * child lookup finds it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Unlike the other bindings in this package, header here is an IncludedContentBinding, built
   * from the child with ID layout.
   */
  @NonNull
  public final IncludedContentBinding header;

  /**
   * Filled from ID qualityLayout.
   */
  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Filled from ID shareButton; the B, C and D option layouts come from subscribeButton,
   * contactButton and extraLayout.
   */
  @NonNull
  public final LinearLayout optionALayout;

  @NonNull
  public final LinearLayout optionBLayout;

  @NonNull
  public final LinearLayout optionCLayout;

  @NonNull
  public final LinearLayout optionDLayout;

  /**
   * Filled from ID recyclerView, which bind casts to TemplateView; a view of any other type at
   * that ID throws ClassCastException.
   */
  @NonNull
  public final TemplateView templateView;

  /**
   * Filled from ID views; the B, C and D texts come from like, dislike and share.
   */
  @NonNull
  public final TextView optionAText;

  @NonNull
  public final TextView optionBText;

  @NonNull
  public final TextView optionCText;

  @NonNull
  public final TextView optionDText;

  /**
   * Filled from ID addText.
   */
  @NonNull
  public final TextView questionNumberText;

  /**
   * Filled from ID contact.
   */
  @NonNull
  public final TextView questionText;

  /**
   * Filled from ID button, cast to AppCompatButton.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Filled from ID time.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from ID titleText; the B, C and D letters come from datePublish, artist and song.
   */
  @NonNull
  public final TextView optionALetter;

  @NonNull
  public final TextView optionBLetter;

  @NonNull
  public final TextView optionCLetter;

  @NonNull
  public final TextView optionDLetter;

  /**
   * Takes the 29 views in the same order as the fields are declared and stores each as given; bind
   * is the only caller, since the constructor is private.
   */
  private NativeAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView optionABadge, @NonNull TextView optionBBadge,
      @NonNull TextView optionCBadge, @NonNull TextView optionDBadge,
      @NonNull LinearLayout quizLayout, @NonNull CircleImageView avatarImage,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull IncludedContentBinding header, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout optionALayout, @NonNull LinearLayout optionBLayout,
      @NonNull LinearLayout optionCLayout, @NonNull LinearLayout optionDLayout,
      @NonNull TemplateView templateView, @NonNull TextView optionAText, @NonNull TextView optionBText,
      @NonNull TextView optionCText, @NonNull TextView optionDText, @NonNull TextView questionNumberText,
      @NonNull TextView questionText, @NonNull AppCompatButton actionButton,
      @NonNull TextView timeText, @NonNull TextView optionALetter, @NonNull TextView optionBLetter,
      @NonNull TextView optionCLetter, @NonNull TextView optionDLetter) {
    this.rootView = rootView;
    this.layout = layout;
    this.optionABadge = optionABadge;
    this.optionBBadge = optionBBadge;
    this.optionCBadge = optionCBadge;
    this.optionDBadge = optionDBadge;
    this.quizLayout = quizLayout;
    this.avatarImage = avatarImage;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.header = header;
    this.optionsLayout = optionsLayout;
    this.optionALayout = optionALayout;
    this.optionBLayout = optionBLayout;
    this.optionCLayout = optionCLayout;
    this.optionDLayout = optionDLayout;
    this.templateView = templateView;
    this.optionAText = optionAText;
    this.optionBText = optionBText;
    this.optionCText = optionCText;
    this.optionDText = optionDText;
    this.questionNumberText = questionNumberText;
    this.questionText = questionText;
    this.actionButton = actionButton;
    this.timeText = timeText;
    this.optionALetter = optionALetter;
    this.optionBLetter = optionBLetter;
    this.optionCLetter = optionCLetter;
    this.optionDLetter = optionDLetter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind needs; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_native_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each of the 28 lookups, so after a break it names the first missing view
    // and the remaining ones are not checked.
    missingId: {
      id = R.id.cardView;
      RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.suggestedText;
      TextView suggestedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestedText == null) {
        break missingId;
      }

      id = R.id.textLatest;
      TextView latestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latestText == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Both guidelines must be present, because bind treats them as required children like any
      // other view.
      id = R.id.guideline2;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.layout;
      // The local named previewPlayer is the included layout; its binding ends up in the header
      // field.
      View previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }
      // Any failure inside IncludedContentBinding.bind propagates out of this bind unchanged.
      IncludedContentBinding binding_header = IncludedContentBinding.bind(previewPlayer);

      id = R.id.qualityLayout;
      LinearLayout qualityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      LinearLayout subscribeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      LinearLayout contactButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The local is named recyclerView but must be a TemplateView, or the cast throws
      // ClassCastException rather than reporting a missing ID.
      TemplateView recyclerView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.dislike;
      TextView dislike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.button;
      // The cast needs an AppCompatButton; a plain platform Button at this ID would throw
      // ClassCastException.
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.datePublish;
      TextView datePublish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datePublish == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.song;
      TextView song = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      // The arguments are matched to fields by position only. cardView goes to layout, headerText
      // to optionABadge, views to optionAText, song to optionDLetter, and so on. Most are TextView or
      // LinearLayout, so swapping two of them still compiles.
      return new NativeAdItemBinding((ConstraintLayout) rootView, cardView, headerText,
          subtitleText, suggestedText, latestText, card, avatarImage, guidelineStart,
          guidelineEnd, binding_header, qualityLayout, shareButton, subscribeButton,
          contactButton, extraLayout, recyclerView, views, like, dislike, share, addText,
          contact, button, timeText, titleText, datePublish, artist, song);
    }
    // getResourceName supplies the full package:type/entry name, so the message identifies the
    // exact child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

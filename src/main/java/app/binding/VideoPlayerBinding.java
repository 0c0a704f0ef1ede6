/*
 * Binds the video_player layout, a RelativeLayout root holding two player views, an included ad
 * block, a circular progress bar, an image button, a text view and a button. inflate creates the
 * tree and passes it to bind. bind checks each id in order and builds the ad block with
 * AdTemplateBinding.bind as soon as it is found. The first missing view, at either level, stops
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import fr.lorreren.android_facebook_player.FacebookPlayerView;

import com.lanvotix.moregames.R;

public final class VideoPlayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id facebook_player; its type comes from the imported android_facebook_player
   * library.
   */
  @NonNull
  public final FacebookPlayerView facebookPlayer;

  /**
   * The nested binding for id ad_layout; its two children are verified when this binding is
   * created.
   */
  @NonNull
  public final AdTemplateBinding adTemplate;

  /**
   * Bound from the view with id progress_bar; its type is the library's CircularProgressBar, not
   * android.widget.ProgressBar.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Bound from the view with id channel_button.
   */
  @NonNull
  public final ImageButton imageButton;

  /**
   * Bound from the view with id timer_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view with id claim_button.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Bound from the view with id youtube_player_view.
   */
  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;

  private VideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FacebookPlayerView facebookPlayer, @NonNull AdTemplateBinding adTemplate,
      @NonNull CircularProgressBar progressBar, @NonNull ImageButton imageButton,
      @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.facebookPlayer = facebookPlayer;
    this.adTemplate = adTemplate;
    this.progressBar = progressBar;
    this.imageButton = imageButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.youtubePlayer = youtubePlayer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.facebook_player;
      // The first lookup; a root that is not a ViewGroup has no children to search, so the message
      // then names facebook_player.
      FacebookPlayerView facebookPlayer = (FacebookPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (facebookPlayer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      View adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar is checked, so a missing ad_container or
      // template_view is reported ahead of any later view in this layout.
      AdTemplateBinding binding_adTemplate = AdTemplateBinding.bind(adTemplate);

      id = R.id.progress_bar;
      CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.channel_button;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.claim_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // The imported YouTubePlayerView is the same class as the fully qualified declared type, so
      // the cast and the assignment agree.
      com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown after all seven
      // lookups succeed.
      return new VideoPlayerBinding((RelativeLayout) rootView, facebookPlayer, binding_adTemplate,
          progressBar, imageButton, titleText, actionButton, youtubePlayer);
    }
    // Example: if claim_button exists but youtube_player_view does not, id is
    // R.id.youtube_player_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

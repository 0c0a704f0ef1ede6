/*
 * Inflates or binds the profile layout and holds its icons, status, user details and menu rows as
 * fields. inflate loads the layout without attaching it, adds it to the parent only when asked,
 * and passes it to bind. bind looks up the views in a fixed order and throws on the first one
 * missing. The root is the layout's ScrollView, which getRoot returns for setContentView or a
 * fragment's onCreateView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

/**
 * Binds the profile screen: package status, the user's details and the menu rows.
 */
public final class ProfileBinding {
  /**
   * bind casts the root to ScrollView, so binding a root of another type throws ClassCastException
   * there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView rewardStatus;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView rewardBadge;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final TextView rewardHistory;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView withdraw;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every field has
   * passed its null check before it is set.
   */
  private ProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView packageIcon, @NonNull TextView rewardStatus, @NonNull ImageView statusIcon, @NonNull ImageView rewardBadge, @NonNull TextView emailText, @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView aboutUs, @NonNull TextView contactUs, @NonNull TextView rateApp, @NonNull TextView rewardHistory, @NonNull TextView logout, @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.packageIcon = packageIcon;
    this.rewardStatus = rewardStatus;
    this.statusIcon = statusIcon;
    this.rewardBadge = rewardBadge;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.aboutUs = aboutUs;
    this.contactUs = contactUs;
    this.rateApp = rateApp;
    this.rewardHistory = rewardHistory;
    this.logout = logout;
    this.withdraw = withdraw;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asked to attach, so
    // the parent's layout params still apply while the next step does the adding.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the return
    // inside the block runs only when all thirteen views are found.
    missingId: {
      id = R.id.package_icon;
      // The cast throws ClassCastException if a view with this id exists but is of another type,
      // rather than counting as missing.
      ImageView packageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.reward_status;
      TextView rewardStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardStatus == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.reward_badge;
      ImageView rewardBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardBadge == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.about_us;
      TextView aboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.rate_app;
      TextView rateApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.reward_history;
      TextView rewardHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardHistory == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new ProfileBinding((ScrollView) rootView, packageIcon, rewardStatus, statusIcon, rewardBadge, emailText, nameText, phoneText, aboutUs, contactUs, rateApp, rewardHistory, logout, withdraw);
    }
    // This is reached only by a break, and id still holds the id that failed: for example, it is
    // R.id.logout when the first eleven views exist but logout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

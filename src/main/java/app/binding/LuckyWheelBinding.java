/*
 * Binds the lucky_wheel layout under a RelativeLayout root. The layout holds a coin area, an
 * included header and content layout, a CoordinatorLayout, a LuckyWheelView, a spin button and a
 * result text. inflate builds the tree unattached, adds it to the parent only on request and
 * passes the root to bind. bind looks up seven children in a fixed order and wraps the header and
 * content children in their own bindings. It throws a NullPointerException naming the first ID
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import rubikstudio.library.LuckyWheelView;

import androidx.viewbinding.ViewBindings;

import com.lanvotix.moregames.R;

public final class LuckyWheelBinding {
  /**
   * bind casts its argument to RelativeLayout to fill this, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the child with ID coinLayout, the first one bind checks.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * From AdTemplateBinding.bind on the child with ID header.
   */
  @NonNull
  public final AdTemplateBinding header;

  /**
   * From IncludedContentBinding.bind on the child with ID layout.
   */
  @NonNull
  public final IncludedContentBinding content;

  /**
   * Holds the child with ID home_layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The wheel widget from the rubikstudio library, found under ID wheel; a different view type at
   * that ID fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final LuckyWheelView wheelView;

  /**
   * Found under ID spin_button.
   */
  @NonNull
  public final Button spinButton;

  /**
   * Found under ID resultText.
   */
  @NonNull
  public final TextView resultText;

  private LuckyWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull AdTemplateBinding header,
      @NonNull IncludedContentBinding content, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LuckyWheelView wheelView, @NonNull Button spinButton,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.layout = layout;
    this.header = header;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.wheelView = wheelView;
    this.spinButton = spinButton;
    this.resultText = resultText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.lucky_wheel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyWheelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so the code after the block reports exactly the view that
    // broke the chain.
    missingId: {
      id = R.id.coinLayout;
      RelativeLayout coinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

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

      id = R.id.home_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.wheel;
      LuckyWheelView wheelView = (LuckyWheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.spin_button;
      Button spinButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The arguments follow constructor order, not ID names: coinLayout fills the field named
      // layout and home_layout fills coordinatorLayout.
      return new LuckyWheelBinding((RelativeLayout) rootView, coinLayout, binding_header,
          binding_content, coordinatorLayout, wheelView, spinButton, resultText);
    }
    // Full package:type/entry name of the missing ID, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

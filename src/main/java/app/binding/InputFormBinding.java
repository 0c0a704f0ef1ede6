/*
 * Binds the input_form layout: a ConstraintLayout root with an overlay, two images, a submit
 * button, and a Material TextInputLayout with an EditText. The inflate overloads create the views
 * and call bind. bind looks up the six children in order and returns only if all exist. Otherwise
 * it reports the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.lanvotix.moregames.R;

public final class InputFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * Bound from the view with id form_image.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button submitButton;

  /**
   * Material TextInputLayout; it and inputEdit are looked up by their own ids, each from the same
   * root.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText inputEdit;

  private InputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout overlayLayout, @NonNull ImageView imageView,
      @NonNull ImageView closeImage, @NonNull Button submitButton,
      @NonNull TextInputLayout inputLayout, @NonNull EditText inputEdit) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.imageView = imageView;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.form_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // Any subclass of Button passes this cast; other view types throw ClassCastException.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // The EditText is found by searching from the root, so it may sit anywhere below the root,
      // including inside the TextInputLayout.
      EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and is checked only after all six lookups
      // succeed.
      return new InputFormBinding((ConstraintLayout) rootView, overlayLayout, imageView, closeImage,
          submitButton, inputLayout, inputEdit);
    }
    // Example: if overlay_layout, form_image and close_image exist but submit_button does not, id
    // holds R.id.submit_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the photo_edit layout: an EditText, three image views, a plain divider
 * view, a ProgressBar, a PhotoView and an included sub-layout wrapped in ProgressItemBinding.
 * inflate builds the tree and hands it to bind. bind walks eight required ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent. A fully found set goes to the
 * private constructor, so all public fields of a returned binding are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class PhotoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView containerList;

  @NonNull
  public final ImageView containerText;

  /**
   * This is kept as a plain View, so any view class under divider_3 is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final ProgressItemBinding include;

  /**
   * This is filled from the id progress, not loading_progress, so the field name and its id
   * differ.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PhotoView photoImage;

  private PhotoEditBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView containerList, @NonNull final ImageView containerText,
      @NonNull final View divider, @NonNull final EditText input,
      @NonNull final ImageView inputClear, @NonNull final ProgressItemBinding include,
      @NonNull final ProgressBar loadingProgress, @NonNull final PhotoView photoImage) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerText = containerText;
    this.divider = divider;
    this.input = input;
    this.inputClear = inputClear;
    this.include = include;
    this.loadingProgress = loadingProgress;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull final LayoutInflater inflater) {
    // This shortcut inflates with no parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params; the view is added below only when attachToParent
    // is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.container_list;
      final ImageView containerList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.container_text;
      final ImageView containerText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.divider_3;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input;
      final EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_clear;
      final ImageView inputClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The sub-layout's own children are checked inside ProgressItemBinding.bind, so an error
      // there appears before progress and photo_image are looked up.
      final ProgressItemBinding binding_include = ProgressItemBinding.bind(include);

      id = R.id.progress;
      final ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.photo_image;
      // The cast requires the view at photo_image to be a PhotoView; another image class here
      // gives a ClassCastException, not the missing-view error.
      final PhotoView photoImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new PhotoEditBinding((ConstraintLayout) rootView, containerList, containerText,
          divider, input, inputClear, binding_include, loadingProgress, photoImage);
    }
    // id names the step that broke out. For example, if input_clear is absent after the first four
    // were found, the message names input_clear's resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the content layout, a ConstraintLayout root, exposing its child views plus a nested
 * EmptyStateBinding4 built for a sub-layout. Only the three-argument inflate exists here; it
 * inflates, optionally attaches, then hands the root to bind. bind finds each child by id in a
 * fixed order, throws a NullPointerException naming the first missing one, and delegates the
 * nested layout to EmptyStateBinding4.bind before constructing the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a binding object rather than a view; its root is the view found under R.id.emptyState.
   */
  @NonNull
  public final EmptyStateBinding4 emptyState;

  private ContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final ImageView bannerImage, @NonNull final View placeholderView,
      @NonNull final FrameLayout frameContainer, @NonNull final EmptyStateBinding4 emptyState) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.bannerImage = bannerImage;
    this.placeholderView = placeholderView;
    this.frameContainer = frameContainer;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching is
    // deferred to addView; attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Checks run in the order the fields are declared, so when several children are missing only
    // the first, starting from contentLayout, appears in the message.
    missingId: {
      id = R.id.contentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      final ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      final View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // This is the root of a nested layout whose children are bound by EmptyStateBinding4.
      // That binding's own missing-view error is not caught here and propagates as is.
      final View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs only after the nested root itself was found; if emptyState were absent, the break
      // above reports R.id.emptyState instead.
      final EmptyStateBinding4 binding_emptyState = EmptyStateBinding4.bind(emptyState);

      return new ContentBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          bannerImage, placeholderView, frameContainer, binding_emptyState);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

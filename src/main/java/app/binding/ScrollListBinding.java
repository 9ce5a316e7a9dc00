package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a scroll_list layout, binds up the widget records for quick-reference. */
public final class ScrollListBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final NestedScrollView rootView;

  /** A widget record used to access the imageText of the root layout quickly. */
  @NonNull public final TextView imageText;

  /** A widget record used to access the recyclerView of the root layout quickly. */
  @NonNull public final RecyclerView recyclerView;

  private ScrollListBinding(
      @NonNull NestedScrollView rootView,
      @NonNull TextView imageText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageText = imageText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ScrollListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. The ID image_text is stored in the field imageText.
   */
  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
     int id;
      missingId: {
      // Set before each lookup so the throw names the view that was missing.
      id = R.id.image_text;

      TextView imageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.image_text);
      if (imageText == null) {
                               break missingId;
                             }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
                                  break missingId;
                                }

      // Reached only when both the text view and the RecyclerView were found.
      return new ScrollListBinding((NestedScrollView) rootView, imageText, recyclerView);
    }
    // Converts the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

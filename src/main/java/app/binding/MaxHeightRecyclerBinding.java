/*
 * Binds the max_height_recycler layout: a ScrollView root holding a RecyclerViewWithMaxHeight, two
 * AppCompat buttons and a message TextView. inflate produces the tree and passes its root to bind.
 * bind looks up the four children in a fixed order. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first absent id. The root is cast to ScrollView
 * only at construction, after every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

public final class MaxHeightRecyclerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the custom subclass, so a plain RecyclerView under recycler_view fails the assignment
   * cast in bind.
   */
  @NonNull
  public final RecyclerViewWithMaxHeight recyclerView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView messageText;

  private MaxHeightRecyclerBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerViewWithMaxHeight recyclerView, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxHeightRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxHeightRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent. The parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.max_height_recycler, parent, false);
    // A true flag with a null parent throws in addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxHeightRecyclerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewWithMaxHeight recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // Both buttons must be AppCompatButton instances. A plain Button under either id throws
      // ClassCastException during the lookup.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, only after all four
      // children were found.
      return new MaxHeightRecyclerBinding((ScrollView) rootView, recyclerView, primaryButton,
          secondaryButton, messageText);
    }
    // For example, with only message_text absent, the first three lookups pass, id stays
    // R.id.message_text, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

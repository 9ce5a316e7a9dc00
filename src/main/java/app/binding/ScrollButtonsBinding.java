/*
 * Binds the scroll_buttons layout: a LinearLayout root holding an inner LinearLayout, three
 * AppCompat buttons, a ScrollViewWithMaxHeight and a message TextView. Both inflate overloads end
 * in bind. bind looks up the six children in a fixed order, stops at the first one not found and
 * reports its resource name in a NullPointerException. When all are present, it casts the root to
 * LinearLayout and returns a binding whose final fields keep those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.ScrollViewWithMaxHeight;

public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found under content_layout. It is a separate view from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ScrollViewWithMaxHeight scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  private ScrollButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull ScrollViewWithMaxHeight scrollView,
      @NonNull TextView messageText, @NonNull AppCompatButton tertiaryButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scroll_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The search covers only the descendants of the root's direct children. A content_layout id
      // on the root itself would not match and would be reported missing.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The declared custom type is enforced by the assignment cast. A plain ScrollView here
      // throws ClassCastException rather than breaking out.
      ScrollViewWithMaxHeight scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The cast follows the six lookups, so a root of another type throws ClassCastException only
      // after they all passed.
      return new ScrollButtonsBinding((LinearLayout) rootView, contentLayout, primaryButton,
          secondaryButton, scrollView, messageText, tertiaryButton);
    }
    // For example, with scroll_view absent, the three lookups before it pass and id stays
    // R.id.scroll_view. message_text and tertiary_button are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

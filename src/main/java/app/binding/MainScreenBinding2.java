/*
 * Binds the main screen layout R.layout.main_screen2. It holds an image, two recycler lists, text
 * views, a floating action button, several containers, and four included sub-layouts, each wrapped
 * in its own binding class. inflate inflates detached, attaches by hand when asked, and calls
 * bind. bind resolves fourteen child ids in a fixed order and turns each include root into its
 * nested binding as soon as it is found. It throws an error naming the first id that is missing,
 * and the resulting references are final and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

@SuppressWarnings("all")
public final class MainScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A RowBinding built from the view at R.id.toolbar_include.
   */
  @NonNull
  public final RowBinding toolbarInclude;

  /**
   * A nested AnimatedHeaderBinding of the view at R.id.header_section_view. That binding casts its
   * own root to ConstraintLayout and reuses it as its secondContainer.
   */
  @NonNull
  public final AnimatedHeaderBinding animatedHeaderInclude;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A ProgressItemBinding built from the view at R.id.section_block_view.
   */
  @NonNull
  public final ProgressItemBinding statusInclude;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView primaryRecycler;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * An AppBarBinding built from R.id.meta_section_view; RecyclerFabBinding wraps the same binding
   * class around its R.id.toolbar view.
   */
  @NonNull
  public final AppBarBinding progressInclude;

  /**
   * Resolved from R.id.trailing_layout.
   */
  @NonNull
  public final ConstraintLayout footerContainer;

  private MainScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RowBinding toolbarInclude, @NonNull AnimatedHeaderBinding animatedHeaderInclude,
      @NonNull ConstraintLayout contentContainer, @NonNull ProgressItemBinding statusInclude,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RecyclerView primaryRecycler,
      @NonNull TextView countText, @NonNull RecyclerView secondaryRecycler,
      @NonNull FloatingActionButton actionButton, @NonNull AppBarBinding progressInclude,
      @NonNull ConstraintLayout footerContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbarInclude = toolbarInclude;
    this.animatedHeaderInclude = animatedHeaderInclude;
    this.contentContainer = contentContainer;
    this.statusInclude = statusInclude;
    this.emptyStateContainer = emptyStateContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryRecycler = primaryRecycler;
    this.countText = countText;
    this.secondaryRecycler = secondaryRecycler;
    this.actionButton = actionButton;
    this.progressInclude = progressInclude;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back unattached, and its layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build matching layout params while
    // still returning this layout's root, which bind must cast to ConstraintLayout. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break carries the failing id to the throw. For
    // example, with empty_state_container absent, the five lookups before it succeed and three
    // nested bindings are already built, and then the message names empty_state_container.
    missingId: {
      id = R.id.image_view_2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      RowBinding binding_toolbarInclude = RowBinding.bind(toolbarInclude);

      id = R.id.header_section_view;
      View animatedHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (animatedHeaderInclude == null) {
        break missingId;
      }
      // AnimatedHeaderBinding.bind throws its own missing-view NullPointerException for ids inside
      // the header. Such a failure escapes from this line before any later id of this screen is
      // checked.
      AnimatedHeaderBinding binding_animatedHeaderInclude = AnimatedHeaderBinding.bind(animatedHeaderInclude);

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      ProgressItemBinding binding_statusInclude = ProgressItemBinding.bind(statusInclude);

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.title_text_8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.primary_recycler;
      RecyclerView primaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (primaryRecycler == null) {
        break missingId;
      }

      id = R.id.count_text_2;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.secondary_recycler;
      RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.meta_section_view;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      AppBarBinding binding_progressInclude = AppBarBinding.bind(progressInclude);

      id = R.id.trailing_layout;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The nested bindings are passed, not their raw include roots. The root cast to
      // ConstraintLayout comes last, after every lookup has succeeded.
      return new MainScreenBinding2((ConstraintLayout) rootView, imageView,
          binding_toolbarInclude, binding_animatedHeaderInclude, contentContainer,
          binding_statusInclude, emptyStateContainer, titleText, subtitleText, primaryRecycler,
          countText, secondaryRecycler, actionButton, binding_progressInclude, footerContainer);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like id/trailing_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every named view of the search_results layout: image views, two
 * RecyclerViews, a search EditText, a card, a progress bar and four included sub-layouts. inflate
 * inflates the layout and passes its root to bind. bind looks up seventeen ids in a fixed order
 * and wraps each include in its own binding class right after finding it. It constructs the object
 * only when all seventeen were found; the first missing id ends the lookup and is reported in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class SearchResultsBinding implements ViewBinding {
  /**
   * Root passed to bind; bind casts it to ConstraintLayout when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Wraps the header_layout include through AnimatedHeaderBinding.bind.
   */
  @NonNull
  public final AnimatedHeaderBinding headerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * From results_list, while suggestionsList comes from suggestions_list. Both are RecyclerView,
   * so swapping the two ids would still compile and bind without error.
   */
  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView clearButton;

  /**
   * A ConstraintLayout child found by content_layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView suggestionsList;

  /**
   * Built from the toolbar_layout include by ProgressItemBinding.bind, so this field name does not
   * match its id.
   */
  @NonNull
  public final ProgressItemBinding filterLayout;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Built from the image_item_layout include by ListItemImageBinding.bind.
   */
  @NonNull
  public final ListItemImageBinding footerLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView errorImage;

  /**
   * Read from R.id.search_input and must be an EditText or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Built from the bottom_layout include by ToolbarBinding2.bind.
   */
  @NonNull
  public final ToolbarBinding2 bottomLayout;

  private SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull AnimatedHeaderBinding headerLayout, @NonNull CardView cardView,
      @NonNull ImageView avatarImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView resultsList, @NonNull ImageView clearButton,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView suggestionsList,
      @NonNull ProgressItemBinding filterLayout, @NonNull ImageView searchIcon,
      @NonNull ListItemImageBinding footerLayout, @NonNull ImageView emptyImage,
      @NonNull ImageView errorImage, @NonNull EditText searchInput,
      @NonNull ImageView thumbnailImage, @NonNull ToolbarBinding2 bottomLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.suggestionsList = suggestionsList;
    this.filterLayout = filterLayout;
    this.searchIcon = searchIcon;
    this.footerLayout = footerLayout;
    this.emptyImage = emptyImage;
    this.errorImage = errorImage;
    this.searchInput = searchInput;
    this.thumbnailImage = thumbnailImage;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root gets layout params for that parent
    // type, while bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Worked case: if header_layout is absent, only close_button has been found. The block exits
    // with id set to R.id.header_layout, and AnimatedHeaderBinding.bind and all later lookups
    // never run.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_headerLayout = AnimatedHeaderBinding.bind(headerLayout);

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      // Looks up toolbar_layout but stores the result as filterLayout; renaming either side must
      // keep this pairing.
      id = R.id.toolbar_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      ProgressItemBinding binding_filterLayout = ProgressItemBinding.bind(filterLayout);

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.image_item_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // ListItemImageBinding.bind runs before empty_image is looked up, so the included item is
      // bound in the same pass.
      ListItemImageBinding binding_footerLayout = ListItemImageBinding.bind(footerLayout);

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      ToolbarBinding2 binding_bottomLayout = ToolbarBinding2.bind(bottomLayout);

      // Reached only when all seventeen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new SearchResultsBinding((ConstraintLayout) rootView, closeButton, binding_headerLayout,
          cardView, avatarImage, progressBar, resultsList, clearButton, contentLayout,
          suggestionsList, binding_filterLayout, searchIcon, binding_footerLayout, emptyImage,
          errorImage, searchInput, thumbnailImage, binding_bottomLayout);
    }
    // getResourceName turns the int into a package:id/entry name for the message, for example
    // ending in id/header_layout in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

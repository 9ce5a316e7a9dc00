/*
 * Binds the recycler_screen layout, under a ConstraintLayout root, into one object. The object
 * holds its image, text, row and frame views, a RecyclerView, and four sub-layouts wrapped in
 * their own binding classes. inflate builds the layout and calls bind. bind looks up each id in
 * turn and converts each sub-layout's view with its binding's bind as soon as it is found. It then
 * either passes everything to the private constructor or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AnimatedHeaderBinding over the header_section_view view, the same id and binding type that
   * ProgressListBinding stores in its toolbar field.
   */
  @NonNull
  public final AnimatedHeaderBinding header;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView topTitle;

  /**
   * ProgressItemBinding built from the section_block_view id, not from an id named panel;
   * ProgressListBinding's panel field is a RowBinding over a different id.
   */
  @NonNull
  public final ProgressItemBinding panel;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * EmptyViewBinding over the view with id footer; the binding object, not the raw view, is what
   * gets stored.
   */
  @NonNull
  public final EmptyViewBinding footer;

  /**
   * Looked up by frame_2, while ProgressListBinding's frame field uses the id frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PanelBinding bottomPanel;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final LinearLayout bottomRowLayout;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Private and reached only from bind; neighbouring parameters of the same type mean a reordered
   * argument compiles but stores the wrong view.
   */
  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding header, @NonNull ImageView topIcon,
      @NonNull LinearLayout topRow, @NonNull TextView topTitle, @NonNull ProgressItemBinding panel,
      @NonNull ImageView middleIcon, @NonNull LinearLayout middleRow,
      @NonNull TextView middleTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout bottomRow, @NonNull EmptyViewBinding footer,
      @NonNull FrameLayout frame, @NonNull PanelBinding bottomPanel, @NonNull ImageView bottomIcon,
      @NonNull LinearLayout bottomRowLayout, @NonNull TextView bottomTitle) {
    this.rootView = rootView;
    this.header = header;
    this.topIcon = topIcon;
    this.topRow = topRow;
    this.topTitle = topTitle;
    this.panel = panel;
    this.middleIcon = middleIcon;
    this.middleRow = middleRow;
    this.middleTitle = middleTitle;
    this.recyclerView = recyclerView;
    this.bottomRow = bottomRow;
    this.footer = footer;
    this.frame = frame;
    this.bottomPanel = bottomPanel;
    this.bottomIcon = bottomIcon;
    this.bottomRowLayout = bottomRowLayout;
    this.bottomTitle = bottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params even when not attaching; with attachToParent true it
    // must be non-null, and bind runs after the root is already added.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if header_section_view is found but top_icon is missing, AnimatedHeaderBinding.bind
   * has already run on the header view and the exception names top_icon; nothing after it is
   * looked up.
   */
  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_section_view;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_header = AnimatedHeaderBinding.bind(header);

      id = R.id.top_icon;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // An exception from ProgressItemBinding.bind leaves the method before middle_icon and the
      // remaining ids are checked.
      ProgressItemBinding binding_panel = ProgressItemBinding.bind(panel);

      id = R.id.middle_icon;
      ImageView middleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.middle_row;
      LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_7;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      EmptyViewBinding binding_footer = EmptyViewBinding.bind(footer);

      id = R.id.frame_2;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      PanelBinding binding_bottomPanel = PanelBinding.bind(bottomPanel);

      id = R.id.bottom_icon;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottom_row_layout;
      LinearLayout bottomRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRowLayout == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, reachable only once all
      // lookups and the four nested binds have succeeded.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, binding_header, topIcon, topRow,
          topTitle, binding_panel, middleIcon, middleRow, middleTitle, recyclerView, bottomRow,
          binding_footer, frame, binding_bottomPanel, bottomIcon, bottomRowLayout, bottomTitle);
    }
    // Reached only through a break; id is the lookup that returned null, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

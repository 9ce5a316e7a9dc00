/*
 * Collects the views of the progress_list layout into one object whose references never change. It
 * covers the ConstraintLayout root, its image, text, row, frame, progress and list views, and five
 * sub-layouts held through their own binding classes. inflate builds the layout and hands its root
 * to bind. bind resolves 26 ids in a fixed order, turning each sub-layout's view into its binding
 * as soon as it is found. It throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ToolbarSearchBinding built from the view with id app_bar, so its inner views are
   * reached through this object rather than as a View.
   */
  @NonNull
  public final ToolbarSearchBinding appBar;

  /**
   * Bound from the header_section_view id through AnimatedHeaderBinding, not from an id named
   * toolbar; RecyclerScreenBinding binds the same id the same way into its header field.
   */
  @NonNull
  public final AnimatedHeaderBinding toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * RowBinding over the view with id panel; headerPanel below comes from section_block_view, not
   * from an id with header in its name.
   */
  @NonNull
  public final RowBinding panel;

  @NonNull
  public final ProgressItemBinding headerPanel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView label2;

  /**
   * PanelBinding over the bottom_panel view, the same id and binding type RecyclerScreenBinding
   * uses for its bottomPanel field.
   */
  @NonNull
  public final PanelBinding bottomPanel;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final TextView label5;

  /**
   * A ConstraintLayout found by id under the root and distinct from the private rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private and only called from bind. Adjacent parameters repeat the ImageView, LinearLayout,
   * TextView pattern several times, so a reordered argument still compiles but stores the wrong
   * view; keep this order and bind's call in step.
   */
  private ProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarSearchBinding appBar, @NonNull AnimatedHeaderBinding toolbar,
      @NonNull ImageView icon, @NonNull LinearLayout row1, @NonNull TextView title,
      @NonNull ProgressBar progressBar, @NonNull RowBinding panel,
      @NonNull ProgressItemBinding headerPanel, @NonNull TextView label1,
      @NonNull ImageView image2, @NonNull LinearLayout row2, @NonNull TextView label2,
      @NonNull PanelBinding bottomPanel, @NonNull ImageView image3, @NonNull LinearLayout row3,
      @NonNull TextView label3, @NonNull LinearLayout row4, @NonNull FrameLayout frame,
      @NonNull ImageView image4, @NonNull LinearLayout row5, @NonNull TextView label4,
      @NonNull ImageView image5, @NonNull LinearLayout row6, @NonNull TextView label5,
      @NonNull ConstraintLayout contentRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.icon = icon;
    this.row1 = row1;
    this.title = title;
    this.progressBar = progressBar;
    this.panel = panel;
    this.headerPanel = headerPanel;
    this.label1 = label1;
    this.image2 = image2;
    this.row2 = row2;
    this.label2 = label2;
    this.bottomPanel = bottomPanel;
    this.image3 = image3;
    this.row3 = row3;
    this.label3 = label3;
    this.row4 = row4;
    this.frame = frame;
    this.image4 = image4;
    this.row5 = row5;
    this.label4 = label4;
    this.image5 = image5;
    this.row6 = row6;
    this.label5 = label5;
    this.contentRoot = contentRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. bind runs only after addView, so a
    // missing id still leaves the root attached to parent.
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null jumps past the return to the throw, with id left at the failing
   * lookup. Example: if app_bar and header_section_view are found but icon_4 is not,
   * ToolbarSearchBinding.bind and AnimatedHeaderBinding.bind have already run, and the message
   * names icon_4.
   */
  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, so an exception from
      // ToolbarSearchBinding.bind propagates before header_section_view or any later id is
      // checked.
      ToolbarSearchBinding binding_appBar = ToolbarSearchBinding.bind(appBar);

      id = R.id.header_section_view;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_toolbar = AnimatedHeaderBinding.bind(toolbar);

      id = R.id.icon_4;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress_bar_3;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      RowBinding binding_panel = RowBinding.bind(panel);

      id = R.id.section_block_view;
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // An exception from this nested bind, or from RowBinding.bind just above, leaves the method
      // before label1 and the remaining ids are looked up.
      ProgressItemBinding binding_headerPanel = ProgressItemBinding.bind(headerPanel);

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      PanelBinding binding_bottomPanel = PanelBinding.bind(bottomPanel);

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // Uses the id frame; RecyclerScreenBinding's frame field is looked up with frame_2 instead.
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // The list is found by recycler_view_5; RecyclerScreenBinding looks up a different id,
      // recycler_view_7.
      id = R.id.recycler_view_5;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. It runs only after all 26
      // lookups and the five nested binds succeed, so a wrong root class shows up as
      // ClassCastException only when every view is present.
      return new ProgressListBinding((ConstraintLayout) rootView, binding_appBar, binding_toolbar,
          icon, row1, title, progressBar, binding_panel, binding_headerPanel, label1, image2, row2,
          label2, binding_bottomPanel, image3, row3, label3, row4, frame, image4, row5, label4,
          image5, row6, label5, contentRoot, recyclerView);
    }
    // id still holds the failed lookup's value here, because each assignment to id comes before
    // its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

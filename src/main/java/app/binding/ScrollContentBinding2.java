/*
 * Gives typed access to the scroll_content2 layout, which holds twelve named children. Four of
 * them are included sub-layouts, each exposed through its own binding class: header, titleBar,
 * sideBar and footerBar. The inflate overloads build the tree and pass its root to bind. bind then
 * walks the children in a fixed order, wrapping each include as soon as its view is found.
 * Construction happens only if every lookup succeeds; otherwise a NullPointerException names the
 * first missing id. Several fields are bound from ids whose names differ from the field names, so
 * edits to the layout must be matched by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ScrollContentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AnimatedHeaderBinding wrapping the view with id header_section_view.
   */
  @NonNull
  public final AnimatedHeaderBinding header;

  /**
   * Found under first_scroll.
   */
  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final LinearLayoutCompat chipGroup;

  /**
   * A ProgressItemBinding built from section_block_view; ListScreenBinding3 binds the same id with
   * the same class in its own layout.
   */
  @NonNull
  public final ProgressItemBinding titleBar;

  @NonNull
  public final TextView emptyText;

  /**
   * A ButtonPanelBinding2 built from the view with id include3.
   */
  @NonNull
  public final ButtonPanelBinding2 sideBar;

  /**
   * A ToolbarBinding built from the view with id include4.
   */
  @NonNull
  public final ToolbarBinding footerBar;

  /**
   * Found under second_scroll.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  /**
   * leftScroll comes from first_pane and rightScroll from second_pane.
   */
  @NonNull
  public final ScrollView leftScroll;

  @NonNull
  public final ScrollView rightScroll;

  @NonNull
  public final LinearLayoutCompat bottomGroup;

  @NonNull
  public final LinearLayout contentLayout;

  private ScrollContentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding header, @NonNull HorizontalScrollView chipScroll,
      @NonNull LinearLayoutCompat chipGroup, @NonNull ProgressItemBinding titleBar,
      @NonNull TextView emptyText, @NonNull ButtonPanelBinding2 sideBar,
      @NonNull ToolbarBinding footerBar, @NonNull HorizontalScrollView tabScroll,
      @NonNull ScrollView leftScroll, @NonNull ScrollView rightScroll,
      @NonNull LinearLayoutCompat bottomGroup, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.header = header;
    this.chipScroll = chipScroll;
    this.chipGroup = chipGroup;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
    this.sideBar = sideBar;
    this.footerBar = footerBar;
    this.tabScroll = tabScroll;
    this.leftScroll = leftScroll;
    this.rightScroll = rightScroll;
    this.bottomGroup = bottomGroup;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; callers attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, which bind below
    // requires.
    View root = inflater.inflate(R.layout.scroll_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    int id;
    // The id is set before every lookup, so a break leaves it on the failing child. For example,
    // if everything up to include3 is found but include4 is absent, the message names include4; by
    // then header, titleBar and sideBar have already been wrapped.
    missingId: {
      id = R.id.header_section_view;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the lookups below, so it
      // runs even if a later child turns out to be missing.
      AnimatedHeaderBinding binding_header = AnimatedHeaderBinding.bind(header);

      id = R.id.first_scroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.chip_group;
      LinearLayoutCompat chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ProgressItemBinding binding_titleBar = ProgressItemBinding.bind(titleBar);

      id = R.id.empty_text_3;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // include3 here is wrapped as ButtonPanelBinding2, not as the DetailBinding that
      // ListScreenBinding3 uses; ids are resolved under this root only.
      id = R.id.include3;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }
      ButtonPanelBinding2 binding_sideBar = ButtonPanelBinding2.bind(sideBar);

      id = R.id.include4;
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      ToolbarBinding binding_footerBar = ToolbarBinding.bind(footerBar);

      id = R.id.second_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      // Typed as a vertical ScrollView, unlike the two HorizontalScrollView children above; a view
      // of another class under first_pane is rejected when assigned.
      id = R.id.first_pane;
      ScrollView leftScroll = ViewBindings.findChildViewById(rootView, id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.second_pane;
      ScrollView rightScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightScroll == null) {
        break missingId;
      }

      id = R.id.bottom_group;
      LinearLayoutCompat bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.content_layout_2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout after all twelve lookups; another root type throws
      // ClassCastException here.
      return new ScrollContentBinding2((ConstraintLayout) rootView, binding_header, chipScroll,
          chipGroup, binding_titleBar, emptyText, binding_sideBar, binding_footerBar, tabScroll,
          leftScroll, rightScroll, bottomGroup, contentLayout);
    }
    // Converts the id that caused the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

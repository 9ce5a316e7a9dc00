/*
 * Wraps the annotations_screen layout, whose root is a ConstraintLayout, and keeps a typed final
 * reference to each required view so callers never look views up by id. inflate builds the view
 * tree and hands its root to bind. bind finds twelve children in a fixed order, and binds the four
 * included layouts through their own binding classes. It builds the instance only when every
 * lookup succeeds. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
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

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

public final class AnnotationsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself, not by looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the nested binding that AnimatedHeaderBinding.bind built from the view found under
   * toolbar_binding, not that view itself.
   */
  @NonNull
  public final AnimatedHeaderBinding toolbarBinding;

  @NonNull
  public final AnnotationsView annotationsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressItemBinding sectionBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppBarBinding listBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ButtonPanelBinding2 bottomBinding;

  private AnnotationsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AnimatedHeaderBinding toolbarBinding,
      @NonNull AnnotationsView annotationsView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull ConstraintLayout headerLayout,
      @NonNull ProgressItemBinding sectionBinding, @NonNull TextView subtitleText,
      @NonNull AppBarBinding listBinding, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView closeIcon,
      @NonNull ButtonPanelBinding2 bottomBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.annotationsView = annotationsView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.sectionBinding = sectionBinding;
    this.subtitleText = subtitleText;
    this.listBinding = listBinding;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.bottomBinding = bottomBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, which bind needs. The
    // parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.annotations_screen, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationsScreenBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_binding;
      // findChildViewById searches below each direct child of the root, not the root itself, and
      // returns the first match in child order. A root that is not a ViewGroup makes every lookup
      // return null.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The nested bind checks that layout's own children, so an error can come from inside the
      // include even though this lookup succeeded.
      AnimatedHeaderBinding binding_toolbarBinding = AnimatedHeaderBinding.bind(toolbarBinding);

      id = R.id.annotations_view;
      // The generic lookup casts to the declared type on assignment. A view of another class under
      // this id therefore throws ClassCastException instead of being reported as missing.
      AnnotationsView annotationsView = ViewBindings.findChildViewById(rootView, id);
      if (annotationsView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.section_binding;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      ProgressItemBinding binding_sectionBinding = ProgressItemBinding.bind(sectionBinding);

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_binding;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      AppBarBinding binding_listBinding = AppBarBinding.bind(listBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.bottom_binding;
      View bottomBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBinding == null) {
        break missingId;
      }
      ButtonPanelBinding2 binding_bottomBinding = ButtonPanelBinding2.bind(bottomBinding);

      // Reached only when all twelve lookups succeeded. The root is passed twice, as rootView and
      // as contentLayout.
      return new AnnotationsScreenBinding((ConstraintLayout) rootView, contentLayout,
          binding_toolbarBinding, annotationsView, titleText, imageView, headerLayout,
          binding_sectionBinding, subtitleText, binding_listBinding, recyclerView, footerLayout,
          closeIcon, binding_bottomBinding);
    }
    // Reached only by a break, so id holds the first id not found. For example, if header_layout
    // is absent, the four lookups before it pass and id is still R.id.header_layout. The message
    // then names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

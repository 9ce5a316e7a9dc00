/*
 * Gives callers the views of R.layout.annotations_panel through fields, so they need no repeated
 * id lookups. Both inflate methods end in bind. bind looks up nine children of the root in a fixed
 * order and hands each of the four included sub-layouts to that layout's own bind. It builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. Every field is final and set once in the private constructor, so an instance never
 * changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

public final class AnnotationsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the binding of the included header layout, not a raw View; the views inside the include
   * are reached through that binding's own fields.
   */
  @NonNull
  public final AnimatedHeaderBinding headerInclude;

  @NonNull
  public final AnnotationsView annotations;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressItemBinding footerInclude;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ButtonPanelBinding2 toolbarInclude;

  @NonNull
  public final AppBarBinding controlsInclude;

  @NonNull
  public final WebView webView;

  /**
   * Called only from bind. rootView and contentLayout share the type ConstraintLayout, so swapping
   * them in that call would still compile but bind the wrong views.
   */
  private AnnotationsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding headerInclude, @NonNull AnnotationsView annotations,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressItemBinding footerInclude,
      @NonNull CardView actionCard, @NonNull TextView titleText,
      @NonNull ButtonPanelBinding2 toolbarInclude, @NonNull AppBarBinding controlsInclude,
      @NonNull WebView webView) {
    this.root = rootView;
    this.headerInclude = headerInclude;
    this.annotations = annotations;
    this.contentLayout = contentLayout;
    this.footerInclude = footerInclude;
    this.actionCard = actionCard;
    this.titleText = titleText;
    this.toolbarInclude = toolbarInclude;
    this.controlsInclude = controlsInclude;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnnotationsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so here it only supplies the layout params for
    // the new root. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.annotations_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationsPanelBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and control falls through to the throw after it. Only a pass in which every lookup succeeds
    // reaches the return.
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include is bound at once, so any exception from AnimatedHeaderBinding.bind propagates
      // out of this method before the later ids are checked.
      AnimatedHeaderBinding binding_headerInclude = AnimatedHeaderBinding.bind(headerInclude);

      id = R.id.annotations;
      AnnotationsView annotations = ViewBindings.findChildViewById(rootView, id);
      if (annotations == null) {
        break missingId;
      }

      id = R.id.annotations_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ProgressItemBinding binding_footerInclude = ProgressItemBinding.bind(footerInclude);

      id = R.id.action_card;
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ButtonPanelBinding2 binding_toolbarInclude = ButtonPanelBinding2.bind(toolbarInclude);

      id = R.id.controls_include;
      View controlsInclude = ViewBindings.findChildViewById(rootView, id);
      if (controlsInclude == null) {
        break missingId;
      }
      AppBarBinding binding_controlsInclude = AppBarBinding.bind(controlsInclude);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new AnnotationsPanelBinding((ConstraintLayout) rootView, binding_headerInclude,
          annotations, contentLayout, binding_footerInclude, actionCard, titleText,
          binding_toolbarInclude, binding_controlsInclude, webView);
    }
    // getResourceName turns the numeric id into the form package:id/entry. For example, if
    // action_card and web_view are both absent, the block stopped at action_card, so the message
    // names only action_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button footerAction;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final LinearLayout secondaryBinding;

  @NonNull
  public final ProgressBar progressView;

  private HeaderBinding(@NonNull Toolbar rootView,
      @NonNull ImageView actionIcon,
      @NonNull LinearLayout container,
      @NonNull Button footerAction,
      @NonNull ImageView searchButton,
      @NonNull TextView searchHint,
      @NonNull EditText searchView,
      @NonNull LinearLayout secondaryBinding,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.container = container;
    this.footerAction = footerAction;
    this.searchButton = searchButton;
    this.searchHint = searchHint;
    this.searchView = searchView;
    this.secondaryBinding = secondaryBinding;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer_action;
      Button footerAction = ViewBindings.findChildViewById(rootView, id);
      if (footerAction == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.secondary_binding;
      LinearLayout secondaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBinding == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new HeaderBinding((Toolbar) rootView, actionIcon, container, footerAction, searchButton, searchHint, searchView, secondaryBinding, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

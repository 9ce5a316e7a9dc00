/*
 * Gives typed access to the loading_list_relative layout under a RelativeLayout root: a
 * RecyclerView, a LinearLayout, a ProgressBar and two included sections wrapped in DetailBinding
 * and HeaderBinding. bind fetches each child by id in a fixed order and stops at the first missing
 * one, naming it in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DetailBinding emptyView;

  @NonNull
  public final HeaderBinding loadingView;

  @NonNull
  public final ProgressBar progress;

  private LoadingListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout container, @NonNull DetailBinding emptyView,
      @NonNull HeaderBinding loadingView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.list = list;
    this.container = container;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.loading_list_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The list comes from list_3, which differs from the list ids used by the other list
      // bindings here.
      id = R.id.list_3;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The container field is read from top_bar, the same id that ListScreenBinding4 reads as
      // topBar.
      id = R.id.top_bar;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Uses the same include ids and wrapper types as ListScreenBinding4, so a change to
      // DetailBinding or HeaderBinding affects both bindings.
      id = R.id.include3;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      DetailBinding binding_emptyView = DetailBinding.bind(emptyView);

      id = R.id.include4;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      HeaderBinding binding_loadingView = HeaderBinding.bind(loadingView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for the cast.
      return new LoadingListBinding((RelativeLayout) rootView, list, container, binding_emptyView,
          binding_loadingView, progress);
    }
    // id holds the failed lookup, for example progress when the ProgressBar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps recycler_refresh, whose SwipeRefreshLayout root holds a header frame layout, a
 * progress bar, an empty-state text and a RecyclerView. bind checks four ids in order and throws,
 * naming the first missing one. The swipe container is not looked up by id: it is the root itself,
 * so rootView and swipeContainer refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.SurgeryRoomNameHeaderParentFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SurgeryRoomNameHeaderParentFrameLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private RecyclerRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SurgeryRoomNameHeaderParentFrameLayout header, @NonNull ProgressBar progressBar,
      @NonNull TextView emptyText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id set to its own id. For example, a missing
    // listEmptyText leaves listRecyclerView unchecked and is the name in the message.
    missingId: {
      id = R.id.header;
      // Typed as the imported custom frame layout class, which the generic lookup returns as that
      // type.
      SurgeryRoomNameHeaderParentFrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.listEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the swipe container; this cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout, before the constructor call's
      // identical cast.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new RecyclerRefreshBinding((SwipeRefreshLayout) rootView, header, progressBar,
          emptyText, recyclerView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the active_episodes_list layout, whose root is a SwipeRefreshLayout, and holds typed
 * references to its header, progress bar, title text and recycler view. inflate builds the view
 * tree from the layout and hands it to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. The same SwipeRefreshLayout
 * object is returned by getRoot and held in the refreshLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.HospitalAttendantTaskHeaderParentFrameLayout;

public final class ActiveEpisodesListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final HospitalAttendantTaskHeaderParentFrameLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position, not by name, so bind must pass them in exactly this order.
   */
  private ActiveEpisodesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HospitalAttendantTaskHeaderParentFrameLayout header,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActiveEpisodesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. Attaching is left to the next step, so with attachToParent true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.active_episodes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveEpisodesListBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      HospitalAttendantTaskHeaderParentFrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself. This cast and the one
      // below yield the same object, and a root of any other type throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ActiveEpisodesListBinding((SwipeRefreshLayout) rootView, header, progressBar,
          titleText, recyclerView, refreshLayout);
    }
    // Reached only through a break, so id holds the last id tried. For example, it is
    // R.id.title_text when header and progress_bar were found but the title was not.
    // getResourceName turns that id into the package:id/title_text form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

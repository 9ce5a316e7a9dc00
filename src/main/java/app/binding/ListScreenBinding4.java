/*
 * Gives typed access to the list_screen4 layout under a RelativeLayout root: three LinearLayout
 * bars, a RecyclerView, a retry button, a message text and two included sections wrapped in
 * DetailBinding and HeaderBinding. Both inflate overloads end in bind, which checks eight ids in
 * order and builds the instance only when every one is found. The included sections use the same
 * ids, include3 and include4, and the same wrapper types as LoadingListBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout middleBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DetailBinding emptyView;

  @NonNull
  public final HeaderBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageText;

  private ListScreenBinding4(@NonNull RelativeLayout rootView, @NonNull LinearLayout topBar,
      @NonNull LinearLayout middleBar, @NonNull LinearLayout bottomBar,
      @NonNull DetailBinding emptyView, @NonNull HeaderBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.list_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding4 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.middle_bar;
      LinearLayout middleBar = ViewBindings.findChildViewById(rootView, id);
      if (middleBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The emptyView field is bound from include3 and loadingView from include4. Each found view
      // goes straight to its wrapper's bind before the next lookup runs.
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

      id = R.id.recycler_view_2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // messageText comes from message_text_5 and recyclerView from recycler_view_2, so these ids,
      // not the field names, must match the layout.
      id = R.id.message_text_5;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a RelativeLayout.
      return new ListScreenBinding4((RelativeLayout) rootView, topBar, middleBar, bottomBar,
          binding_emptyView, binding_loadingView, recyclerView, retryButton, messageText);
    }
    // id still names the failed lookup, for example include4 when the loading section is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the main_screen4 layout under a ConstraintLayout root: a
 * FloatingActionButton, a RecyclerView, a title text and four included sections, each wrapped in
 * its own binding class. bind walks the ids in field order. Each include is found as a plain View
 * and handed at once to its wrapper's bind, so the wrappers are built in order before later
 * children are even checked. The instance is created only when all seven lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

public final class MainScreenBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedHeaderBinding header;

  @NonNull
  public final ProgressItemBinding emptyState;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final ProfileBinding banner;

  private MainScreenBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding header, @NonNull ProgressItemBinding emptyState,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull AppBarBinding footer, @NonNull ProfileBinding banner) {
    this.rootView = rootView;
    this.header = header;
    this.emptyState = emptyState;
    this.fab = fab;
    this.list = list;
    this.title = title;
    this.footer = footer;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding4 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // header, emptyState, footer and banner are the include wrappers, found from
      // header_section_view, section_block_view, meta_section_view and banner respectively.
      id = R.id.header_section_view;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_header = AnimatedHeaderBinding.bind(header);

      // section_block_view is bound with ProgressItemBinding here, just as in ListBinding2.
      id = R.id.section_block_view;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ProgressItemBinding binding_emptyState = ProgressItemBinding.bind(emptyState);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The list and title fields come from list_4 and title_5.
      id = R.id.list_4;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.meta_section_view;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      AppBarBinding binding_footer = AppBarBinding.bind(footer);

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      ProfileBinding binding_banner = ProfileBinding.bind(banner);

      // The cast needs a ConstraintLayout root. The four wrapper fields hold bindings, so their
      // inner views are reached through them.
      return new MainScreenBinding4((ConstraintLayout) rootView, binding_header, binding_emptyState,
          fab, list, title, binding_footer, binding_banner);
    }
    // id names the first missing view. For example, with no fab in the layout, the message names
    // fab and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_container layout: a ConstraintLayout root with a FragmentContainerView and
 * two included layouts wrapped in their own bindings. bind resolves the container first, then the
 * root view of each include. It hands those views to AppBarBinding.bind and ProfileBinding.bind,
 * so their children are checked as well. A missing id at this level stops the sequence and is
 * reported by name. A failure inside an include comes from that include's own bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the nested binding built from the view under details_binding, not the view itself.
   */
  @NonNull
  public final AppBarBinding detailsBinding;

  @NonNull
  public final ProfileBinding footerBinding;

  private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppBarBinding detailsBinding,
      @NonNull ProfileBinding footerBinding) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.detailsBinding = detailsBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent.
    // Attaching happens separately below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The declared type is enforced by the generic lookup's cast, so a different view class
      // under fragment_container throws ClassCastException rather than breaking out.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.details_binding;
      View detailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (detailsBinding == null) {
        break missingId;
      }
      // This nested bind runs before footer_binding is looked up. An error inside the details
      // include therefore surfaces even when footer_binding is also absent.
      AppBarBinding binding_detailsBinding = AppBarBinding.bind(detailsBinding);

      id = R.id.footer_binding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ProfileBinding binding_footerBinding = ProfileBinding.bind(footerBinding);

      // The root cast happens only here, after all three lookups have passed.
      return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_detailsBinding, binding_footerBinding);
    }
    // id holds whichever of the three ids broke the block. For example, it is R.id.footer_binding
    // when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.max_height_list2, a ConstraintLayout holding a LinearLayout, two AppCompatButtons
 * and a RecyclerViewWithMaxHeight from the app's presentation.view package. inflate hands the
 * detached root to bind unless asked to attach. bind checks four ids in order and throws on the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

@SuppressWarnings("all")
public final class MaxHeightListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.container_2; firstButton and secondButton come from R.id.first_button and
   * R.id.second_button_2.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Declared as the custom RecyclerViewWithMaxHeight, so the layout must use that class at
   * R.id.recycler_list_2. A plain RecyclerView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerViewWithMaxHeight recyclerList;

  private MaxHeightListBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull RecyclerViewWithMaxHeight recyclerList) {
    this.rootView = rootView;
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxHeightListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxHeightListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees this layout's root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.max_height_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxHeightListBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // On a break, id holds the failed lookup's id. For example, if second_button_2 is missing
    // after container_2 and first_button were found, recycler_list_2 is never searched and the
    // message names second_button_2.
    missingId: {
      id = R.id.container_2;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button_2;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.recycler_list_2;
      RecyclerViewWithMaxHeight recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new MaxHeightListBinding2((ConstraintLayout) rootView, container, firstButton,
          secondButton, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout screen holding two AppCompatButtons, a RadioGroup, two RadioButtons and
 * a RecyclerView. Inflation goes through inflateAttached, which the single-argument inflate calls
 * with no parent. bind then looks the six views up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RadioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.gender. The view must be an AppCompatButton, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton gender;

  /**
   * male and teacher are each looked up from the root, so bind does not check which RadioGroup, if
   * any, contains them.
   */
  @NonNull
  public final RadioButton male;

  /**
   * Looked up under R.id.radio_group_3.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton role;

  @NonNull
  public final RadioButton teacher;

  private RadioListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton gender,
      @NonNull RadioButton male, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton role,
      @NonNull RadioButton teacher) {
    this.rootView = rootView;
    this.gender = gender;
    this.male = male;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.role = role;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Follows the same path as the other bindings' inflate, except that the three-argument form
    // here is named inflateAttached.
    return inflateAttached(inflater, null, false);
  }

  /**
   * Attaching happens after inflation, and a null parent is allowed only with attachToParent
   * false.
   */
  @NonNull
  public static RadioListBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it without adding the
    // root.
    View root = inflater.inflate(R.layout.radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioListBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gender;
      AppCompatButton gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.radio_group_3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.role;
      AppCompatButton role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.teacher;
      RadioButton teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // All six lookups have succeeded. The ConstraintLayout cast on the root is the last check
      // that can fail.
      return new RadioListBinding((ConstraintLayout) rootView, gender, male, radioGroup,
          recyclerView, role, teacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

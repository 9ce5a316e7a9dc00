/*
 * Binds a ConstraintLayout screen holding a FrameLayout, a RadioGroup, four RadioButtons and two
 * included sub-layouts bound through AnimatedHeaderBinding and AppBarBinding. inflate builds the
 * tree from R.layout.radio_group and passes its root to bind. bind looks up eight ids in order and
 * returns the binding only when all of them are found. The sub-layouts use the same ids,
 * R.id.header_section_view and R.id.meta_section_view, and the same nested binding types as in
 * ObservableListBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedHeaderBinding animated;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Looked up under R.id.radio_group_2.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four buttons are each looked up from the root, so bind does not check that they sit inside
   * radioGroup.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final AppBarBinding wrapper;

  private RadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding animated, @NonNull FrameLayout frameLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull AppBarBinding wrapper) {
    this.rootView = rootView;
    this.animated = animated;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here. Adding it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_section_view;
      View animated = ViewBindings.findChildViewById(rootView, id);
      if (animated == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_animated = AnimatedHeaderBinding.bind(animated);

      id = R.id.frame_layout_4;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radio_group_2;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Buttons are searched in order from 1 to 4. If radio_button3 is the first one absent, id is
      // left at R.id.radio_button3 and the exception names it, while button 4 and the meta section
      // are never searched.
      id = R.id.radio_button1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.meta_section_view;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }
      AppBarBinding binding_wrapper = AppBarBinding.bind(wrapper);

      // All eight lookups have succeeded by this point, and the root itself is cast to
      // ConstraintLayout here.
      return new RadioGroupBinding((ConstraintLayout) rootView, binding_animated, frameLayout,
          radioGroup, radioButton1, radioButton2, radioButton3, radioButton4, binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

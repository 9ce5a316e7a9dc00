/*
 * Binds the card_container layout: inflate builds it, and bind finds a header include and a
 * CardView under the LinearLayout root. It fails with a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoTextBinding2 header;

  @NonNull
  public final CardView card;

  private CardContainerBinding(@NonNull LinearLayout rootView, @NonNull TwoTextBinding2 header,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.header = header;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflate form takes a parent; passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static CardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound right away, so any failure inside TwoTextBinding2.bind
      // surfaces before the card is even looked up.
      TwoTextBinding2 binding_header = TwoTextBinding2.bind(header);

      id = R.id.container_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CardContainerBinding((LinearLayout) rootView, binding_header, card);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

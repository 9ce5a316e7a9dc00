/*
 * Adapter for the warning list: items of exact class ConsentDocument.ConsentOption are shown as
 * text-input rows, and everything else as plain switch-layout rows. It supports a partial refresh:
 * refreshWarningStates notifies every position with the UPDATE_WARNING_STATE payload, and the
 * payload-aware bind then calls bindSelection instead of doing a full bind. indexOfFirstItem finds
 * the lowest adapter position among a given list of nodes, using NonNegativeIndexPredicate to drop
 * nodes that are not in items. Detached holders clear focus before the detach is passed on.
 */
package app.petition;

import app.android.AndroidEnvironment;

import app.cart.BaseViewHolder;
import app.cart.TextItemViewHolder;
import app.cart.TextItemViewHolder.ItemChangeListener;

import app.login.BindingFactory;

import app.ui2.BaseRowViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding;
import app.binding.InputFieldBinding;

import java.util.OptionalInt;
import java.util.stream.Stream;

import java.util.List;
import java.util.function.ToIntFunction;

import app.model3.LabeledNode;
import app.ui.widgets.TextHelper;
import app.consent.ConsentDocument;

public class ElementWarningAdapter extends RecyclerView.Adapter {
  private final AndroidEnvironment uiContext;
  private final List items;
  private final TextHelper themeHelper;
  private final ItemChangeListener listener;

  private enum WarningRowType {
    PARENT_ROW {
      public ElementWarningAdapter.WarningHolderFactory createHolderFactory(TextHelper textHelper) {
        return new ElementWarningAdapter.PlainHolderFactory();
      }
    },
    CHILD_ROW {
      public ElementWarningAdapter.WarningHolderFactory createHolderFactory(TextHelper textHelper) {
        return new ElementWarningAdapter.SwitchHolderFactory(textHelper);
      }
    };

    public abstract ElementWarningAdapter.WarningHolderFactory createHolderFactory(TextHelper textHelper);
  }

  private interface WarningHolderFactory {
    BaseViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup viewGroup, ItemChangeListener itemChangeListener);
  }

  public ElementWarningAdapter(AndroidEnvironment uiContext, List items, ItemChangeListener listener, TextHelper themeHelper) {
    this.uiContext = uiContext;
    this.items = items;
    this.listener = listener;
    this.themeHelper = themeHelper;
  }

  public int getItemCount() {
    return items.size();
  }

  public void bindViewHolder(BaseViewHolder holder, int position) {
    holder.bind((LabeledNode) items.get(position));
  }

  // A payload of "UPDATE_WARNING_STATE" only refreshes the warning state of the row
  public void bindViewHolderPayloads(BaseViewHolder holder, int position, List payloads) {
    if (payloads.contains("UPDATE_WARNING_STATE")) {
      holder.bindSelection((LabeledNode) items.get(position));
    } else {
      // Without that payload the base implementation runs; for RecyclerView.Adapter it falls back
      // to the two-argument onBindViewHolder, which does a full bind.
      super.onBindViewHolder(holder, position, payloads);
    }

  }

  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A new factory object is built for each holder created, and only the child factory uses
    // themeHelper.
    return WarningRowType.values()[viewType].createHolderFactory(themeHelper).createViewHolder(uiContext, parent, listener);
  }

  public int getItemViewType(int position) {
    // Uses exact class equality, so a subclass of ConsentOption would get a plain row.
    return items.get(position).getClass().equals(ConsentDocument.ConsentOption.class) ? WarningRowType.CHILD_ROW.ordinal() : WarningRowType.PARENT_ROW.ordinal();
  }

  public void releaseViewHolder(BaseViewHolder holder) {
    // Drops focus from the row's view before passing the detach on to the base callback.
    holder.itemView.clearFocus();
    super.onViewDetachedFromWindow(holder);
  }

  /**
   * Maps each node to its position in items. indexOf gives -1 when a node is absent and the first
   * occurrence when it appears more than once. The -1 values are dropped and the minimum is taken.
   * Example: positions 4, -1 and 2 give 2. An empty list, or one with no matches, gives null, so
   * callers must null-check before unboxing.
   */
  public Integer indexOfFirstItem(List labeledNodeList) {
    Stream stream = labeledNodeList.stream();
    OptionalInt optionalInt = stream.mapToInt((ToIntFunction<LabeledNode>) items::indexOf).filter(new NonNegativeIndexPredicate()).min();
    return optionalInt.isPresent() ? optionalInt.getAsInt() : null;
  }

  public void refreshWarningStates() {
    // Covers positions 0 through getItemCount() - 1; for an empty list the count is 0.
    notifyItemRangeChanged(0, getItemCount(), "UPDATE_WARNING_STATE");
  }

  /**
   * Any index above -1 passes, even one past the end of items.
   */
  public static boolean isValidIndex(int index) {
    return isNonNegativeIndex(index);
  }
  private static boolean isNonNegativeIndex(int index) {
    return index > -1;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((BaseViewHolder) holder, position);
  }

  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    releaseViewHolder((BaseViewHolder) holder);
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    bindViewHolderPayloads((BaseViewHolder) holder, position, payloads);
  }

  private static class SwitchHolderFactory implements ElementWarningAdapter.WarningHolderFactory {
    private final TextHelper dimens;

    SwitchHolderFactory(TextHelper dimens) {
      this.dimens = dimens;
    }

    public BaseViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup viewGroup, ItemChangeListener itemChangeListener) {
      InputFieldBinding binding = InputFieldBinding.inflate(BindingFactory.layoutInflater(viewGroup), viewGroup, false);
      // Padding is given in dp and converted to pixels: 20 left, 5 top, 15 right and 5 bottom, on
      // a white background.
      binding.getRoot().setPadding(
          environment.dpToPx(20.0F),
          environment.dpToPx(5.0F),
          environment.dpToPx(15.0F),
          environment.dpToPx(5.0F)
      );
      binding.getRoot().setBackgroundColor(-1);
      return new TextItemViewHolder(binding, itemChangeListener, dimens);
    }
  }

  private static class PlainHolderFactory implements ElementWarningAdapter.WarningHolderFactory {

    public BaseViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup parent, ItemChangeListener listener) {
      // The change listener is ignored, so plain rows receive no change callbacks.
      SwitchRowBinding binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new BaseRowViewHolder(environment, binding.getRoot());
    }
  }
}

/*
 * Raw RecyclerView adapter that shows a list of labeled nodes in two row styles. getItemViewType
 * marks any item whose exact class is in the static childItemClasses list as a child row, and
 * anything else as a parent row. onCreateViewHolder turns that ordinal back into an
 * ElementRowType, whose factory builds the holder. Child holders get the shared EpisodeActions
 * listener and, when one is set, the selected id as their accent colour. Binding casts every item
 * to LabeledNode.
 */
package app.petition;

import app.android.AndroidEnvironment;

import app.ui2.BaseRowViewHolder;
import app.ui2.ActionViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding;

import java.util.ArrayList;
import java.util.List;

import app.model3.LabeledNode;
import app.ui2.EpisodeActions;
import app.consent.ConsentDocument;

public class ElementListAdapter extends RecyclerView.Adapter {
  private static final List childItemClasses;
  private final AndroidEnvironment uiContext;
  /**
   * Read only when a child holder is created, so a later setSelectedId affects only holders
   * created afterwards; it triggers no refresh.
   */
  private Integer selectedId;
  private final List items;
  private final EpisodeActions listener;

  private interface ElementHolderFactory {

    BaseRowViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup viewGroup, EpisodeActions episodeActions, Integer selectedId);
  }

  /**
   * getItemViewType returns ordinals of this enum and onCreateViewHolder indexes values() with
   * them, so every view type must come from this enum.
   */
  private enum ElementRowType {
    PARENT_ROW {
      public ElementListAdapter.ElementHolderFactory createHolderFactory() {
        return new ElementListAdapter.ParentElementHolderFactory();
      }
    },
    CHILD_ROW {
      public ElementListAdapter.ElementHolderFactory createHolderFactory() {
        return new ElementListAdapter.ChildElementHolderFactory();
      }
    };

    public abstract ElementListAdapter.ElementHolderFactory createHolderFactory();
  }

  public ElementListAdapter(AndroidEnvironment uiContext, List items, EpisodeActions listener) {
    this.uiContext = uiContext;
    this.items = items;
    this.listener = listener;
  }

  public int getItemCount() {
    return items.size();
  }

  public void bindViewHolder(BaseRowViewHolder holder, int position) {
    holder.bind((LabeledNode) items.get(position));
  }

  public BaseRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The binding is inflated for both row types, and only its root is passed on as the view group
    // for the factory.
    SwitchRowBinding binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return ElementRowType.values()[viewType].createHolderFactory().createViewHolder(uiContext, binding.getRoot(), listener, selectedId);
  }

  public int getItemViewType(int position) {
    // contains compares exact classes, so a subclass of ConsentDocument becomes a parent row; a
    // ConsentDocument item yields CHILD_ROW.ordinal(), which is 1.
    return childItemClasses.contains(items.get(position).getClass()) ? ElementRowType.CHILD_ROW.ordinal() : ElementRowType.PARENT_ROW.ordinal();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((BaseRowViewHolder) holder, position);
  }

  public void setSelectedId(Integer selectedId) {
    this.selectedId = selectedId;
  }

  static {
    // The set of item classes that are drawn as child rows with actions; ConsentDocument is its
    // only entry.
    childItemClasses = new ArrayList();
    childItemClasses.add(ConsentDocument.class);
  }

  private static class ChildElementHolderFactory implements ElementListAdapter.ElementHolderFactory {
    public BaseRowViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup viewGroup, EpisodeActions episodeActions, Integer selectedId) {
      BaseRowViewHolder actionViewHolder = new ActionViewHolder(environment, viewGroup);
      // -1 is the ARGB int for opaque white.
      actionViewHolder.setBackgroundColor(-1);
      actionViewHolder.setActions(episodeActions);
      // With a null selected id the holder keeps its default accent colour.
      if (selectedId != null) {
        actionViewHolder.setAccentColor(selectedId);
      }

      return actionViewHolder;
    }
  }

  private static class ParentElementHolderFactory implements ElementListAdapter.ElementHolderFactory {
    public BaseRowViewHolder createViewHolder(AndroidEnvironment environment, ViewGroup viewGroup, EpisodeActions episodeActions, Integer selectedId) {
      return new BaseRowViewHolder(environment, viewGroup);
    }
  }
}

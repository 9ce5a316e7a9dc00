/*
 * Binds a list of PendingAction items into radio-choice cards and uses one view type for all rows.
 * Every row shares the same encounter, session, tint and environment; only the item and whether it
 * is the last one differ. Creating a row inflates the card and gives it the environment, and
 * binding hands both to FormItemViewHolder.bind.
 */
package app.discharge;

import app.android.AndroidEnvironment;
import app.binding.RadioChoiceCardBinding;
import app.login.BindingFactory;
import app.model3.Encounter;
import app.model3.DischargeInfo;
import app.model3.PendingAction;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FormItemAdapter  extends RecyclerView.Adapter {
   private final Encounter form;
   private final DischargeInfo session;
   private final List items;
   private final int tintColor;
   private final AndroidEnvironment presenter;

   FormItemAdapter(Encounter bookingForm, DischargeInfo session, List formItems, int accentColor, AndroidEnvironment env) {
      form = bookingForm;
      this.session = session;
      items = formItems;
      tintColor = accentColor;
      presenter = env;   }

   /**
    * With three items, only position 2 counts as last.
    */
   private boolean isLast(int position) {
      return position == items.size() - 1;
   }

   public int getItemCount() {
      return items.size();
   }

   public void bindItem(FormItemViewHolder binding, int position) {
      // The list is raw, so each entry must be a PendingAction or this cast fails when the row is
      // bound.
      PendingAction item = (PendingAction)items.get(position);
      binding.bind(form, session, item, isLast(position), tintColor);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((FormItemViewHolder) holder, position);
   }

   public FormItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RadioChoiceCardBinding binding = FormItemViewHolder.inflate(BindingFactory.inflaterOf(parent), parent);
      return new FormItemViewHolder(binding, presenter);
   }
}

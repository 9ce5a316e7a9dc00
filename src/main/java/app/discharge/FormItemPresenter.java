/*
 * Decides what one form-item card shows and pushes it through the FormItemView interface, which
 * FormItemViewHolder implements. bind fills the header texts and icon tint, then the date, then
 * the header visibility, and last picks the checked radio. The presenter keeps no per-item state,
 * so one instance can rebind a recycled row.
 */
package app.discharge;

import java.sql.Date;

import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.DischargeInfo;
import app.model3.PendingAction;
import app.util2.DateFormatter;

import com.zenvemex.iycp.R;

public class FormItemPresenter {
   private final FormItemView view;
   private final ResourceProvider resources;

   public FormItemPresenter(FormItemView v, ResourceProvider res) {
      view = v;
      resources = res;   }

   /**
    * With no action yet, or with a stored action equal to the one resolved from the encounter name
    * and session, the yes button is checked; any other stored action checks no.
    */
   private void renderChoice(Encounter booking, DischargeInfo user, PendingAction actionItem) {
      if (actionItem.getAction() == null) {
         view.checkChoice(R.id.radioBtnYes);
      } else {
         if (actionItem.resolveAction(booking.getName(), user).equals(actionItem.getAction())) {
            view.checkChoice(R.id.radioBtnYes);
         } else {
            view.checkChoice(R.id.radioBtnNo);
         }
      }
   }

   private void renderDate(PendingAction actionItem) {
      // A zero timestamp means there is no date, and passing null makes the view remove the date
      // label.
      if (actionItem.getTimestamp() != 0L) {
         view.setDate(DateFormatter.formatDateTime(new Date(actionItem.getTimestamp())));
      } else {
         view.setDate((String)null);
      }
   }

   /**
    * Only the last row hides its header.
    */
   private void renderVisibility(boolean isLast) {
      if (isLast) {
         view.hide();
      } else {
         view.show();
      }
   }

   private void renderHeader(PendingAction actionItem, int tint) {
      view.setIcon(tint);
      view.setTitle(actionItem.getDescription());
      view.setHeader(resources.getString(R.string.formsquestion_string));
      view.setDetail(actionItem.getActionCode());
   }

   public void bind(Encounter booking, DischargeInfo user, PendingAction actionItem, boolean isLast, int tint) {
      renderHeader(actionItem, tint);
      renderDate(actionItem);
      renderVisibility(isLast);
      renderChoice(booking, user, actionItem);
   }

   public interface FormItemView {
      void setDetail(String detail);
      void setIcon(int tint);
      void show();
      void hide();
      void setDate(String date);
      void setHeader(String header);
      void checkChoice(int checkedId);
      void setTitle(String title);
   }
}

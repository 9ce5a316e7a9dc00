/*
 * Renders one radio-choice card and writes the user's yes or no answer back into its
 * PendingAction. bind styles both radios, labels the first radio with the action that yes would
 * set, stores the item, attaches the change listener and then lets FormItemPresenter fill the rest
 * through the FormItemView methods. Because the listener is attached before presenter.bind, the
 * check made there can itself fire onChoiceChanged, which sets the item's action and the container
 * color.
 */
package app.discharge;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.RadioChoiceCardBinding;
import app.model3.Encounter;
import app.model3.DischargeInfo;
import app.model3.PendingAction;
import app.util3.ColorUtils;

import com.zenvemex.iycp.R;

public class FormItemViewHolder extends RecyclerView.ViewHolder implements FormItemPresenter.FormItemView {
   private final RadioChoiceCardBinding binding;
   private final FormItemPresenter presenter;
   private final AndroidEnvironment resources;
   /**
    * The item currently bound. onChoiceChanged writes here, so bind must set it before any check
    * can fire.
    */
   private PendingAction item;

   public FormItemViewHolder(RadioChoiceCardBinding row, AndroidEnvironment env) {
      super(row.getRoot());
      binding = row;
      presenter = new FormItemPresenter(this, env);      resources = env;   }

   private void bindListener(Encounter form, DischargeInfo session, PendingAction actionItem) {
      // setOnCheckedChangeListener replaces the previous listener, so a recycled holder stops
      // writing to its former item.
      binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)(
            (group, checkedId) -> onChoiceChanged(actionItem, form, session, group, checkedId)
      ));
   }

   public static RadioChoiceCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      return RadioChoiceCardBinding.inflate(inflater, parent, false);
   }

   /**
    * Reads the group's checked id rather than the argument. Yes stores the action resolved from
    * the encounter name and session; anything else, including a cleared group, stores
    * ACTION_REVOKE.
    */
   private void onChoiceChanged(PendingAction actionItem, Encounter form, DischargeInfo session, RadioGroup group, int checkedId) {
      int checked = group.getCheckedRadioButtonId();
      this.item.setAction(
            checked == R.id.radioBtnYes ? actionItem.resolveAction(form.getName(), session) : PendingAction.ActionType.ACTION_REVOKE
      );
      this.updateColors(checked);
   }

   public void setDetail(String labelText) {
      binding.firstLabel.setText(labelText);
   }

   public void setIcon(int tint) {
      binding.footerInclude.firstImage.setImageDrawable(resources.getDrawable(R.drawable.ic_info));
      ColorUtils.setImageViewTint(binding.footerInclude.secondImage, tint);
   }

   /**
    * optionContainer gets the navy color only when firstRadio is the checked button; any other id,
    * including -1 for none, gives navy2.
    */
   protected void updateColors(int checkedId) {
      if (this.binding.firstRadio.getId() == checkedId) {
         this.binding.optionContainer.setBackgroundColor(this.resources.dimenToPx(R.color.navy));
      } else {
         this.binding.optionContainer.setBackgroundColor(this.resources.dimenToPx(R.color.navy2));
      }

   }

   public void bind(Encounter form, DischargeInfo session, PendingAction actionItem, boolean isLast, int tintColor) {
      // Enabled radios are gray when unchecked and take the accent tint when checked; a negated
      // attribute marks a state that must be absent.
      ColorStateList colorStateList = new ColorStateList(
            new int[][]{{android.R.attr.state_enabled, -android.R.attr.state_checked}, {android.R.attr.state_enabled, android.R.attr.state_checked}},
            new int[]{resources.dimenToPx(R.color.gray), tintColor});
      binding.secondRadio.setBackgroundTintList(colorStateList);
      binding.firstRadio.setBackgroundTintList(colorStateList);
      ColorStateList textColorList = new ColorStateList(
            new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
            new int[]{
                  this.resources.dimenToPx(R.color.lighter_gray), -1
                  }
            );
      binding.secondRadio.setTextColor(textColorList);
      binding.firstRadio.setTextColor(textColorList);
      // The first radio is the yes choice, so its text is the label of the action that checking it
      // stores.
      this.binding.firstRadio.setText(actionItem.resolveAction(form.getName(), session).getLocalizedLabel(resources));
      this.item = actionItem;
      this.bindListener(form, session, actionItem);
      this.presenter.bind(form, session, actionItem, isLast, tintColor);
   }

   public void show() {
      this.binding.headerInclude.getRoot().setVisibility(View.VISIBLE);
   }

   public void hide() {
      // The header keeps its space in the layout.
      this.binding.headerInclude.getRoot().setVisibility(View.INVISIBLE);
   }

   public void setDate(String formattedDate) {
      if (formattedDate == null) {
         // The label takes no space.
         this.binding.titleText.setVisibility(View.GONE);
      } else {
         this.binding.titleText.setVisibility(View.VISIBLE);
         this.binding.titleText.setText(formattedDate);
      }

   }

   public void setHeader(String headerText) {
      this.binding.footerInclude.captionText.setText(headerText);
   }

   /**
    * RadioGroup.check does not call its listener when the id is already checked, so updateColors
    * runs here to keep the container color in step.
    */
   public void checkChoice(int checkedId) {
      this.binding.radioGroup.check(checkedId);
      this.updateColors(checkedId);
   }

   public void setTitle(String titleText) {
      this.binding.secondLabel.setText(titleText);
   }
}

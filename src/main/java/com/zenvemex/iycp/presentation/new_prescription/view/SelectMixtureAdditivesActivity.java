/*
 * Screen for picking additives and entering an amount for each, returning the chosen additives
 * with their dosages to the caller. onCreate reads the color payload, the candidate items and any
 * previously assigned additive–dosage pairs from the intent, hands the pairs to
 * ItemSelectionPresenter and fills the list. Through the ItemSelectionView methods, the presenter
 * can open an amount dialog (canRemoveItem, editItem), close it (refresh) or deliver the final
 * selection (saveItems). Only one such dialog is tracked, in dialog. Back or the toolbar home item
 * asks the presenter to save, and saveItems sets the result and finishes.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.binding.LoginFormBinding2;
import app.binding.RecyclerBinding;
import app.util3.ColorUtils;
import com.zenvemex.iycp.R;
import ui.dialog.DialogHelper;
import app.login.ActionRunner;
import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.ThemeColors;
import app.ui2.PayloadParcelable;
import app.android.AndroidEnvironment;
import app.prescription2.ItemSelectionPresenter;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util2.NumberFormatUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMixtureAdditivesActivity extends SelectMixtureAdditivesActivityBase implements ItemSelectionPresenter.ItemSelectionView {
   AndroidEnvironment resources;
   ItemSelectionPresenter presenter;
   DialogHelper dialogs;
   ToolbarController toolbarHelper;
   UploadViewImpl sessionManager;
   ActionRunner actionRunner;
   private RecyclerView recyclerView;
   private RecyclerBinding binding;
   private Dimensions dimensions;
   private FormField field;
   private Dialog dialog;

   /* save the items on back press */
   private void setupActionRunner() {
      // The method reference captures the current presenter object at once, so presenter must
      // already be injected when onCreate runs; a null field would throw NullPointerException
      // here.
      this.actionRunner.registerBackHandler(this, this.presenter::saveItems);
   }

   /* cancel a new item, otherwise refresh the items */
   private void onItemAction(Choice.Dosage dosage, RowCallbacks.RowView additive, Choice choice, View v) {
      // A null dosage means the dialog was opened for a new additive through canRemoveItem, so
      // cancelling deselects it; for an existing dosage the presenter reloads the items instead.
      if (dosage == null) {
         this.presenter.deselect(additive, choice);
      } else {
         this.presenter.refreshItems();
      }

   }

   /* set the additives adapter on the list */
   private void setupList(Dimensions variant, List selectedAdditives) {
      this.recyclerView.setAdapter(new PrescriptionAdapter(this, selectedAdditives, this.presenter, variant, this.resources, true));
   }

   /* handle save click with parsed dosage; input that is not a number is ignored */
   private void onSaveClick(LoginFormBinding2 formBinding, Choice choice, RowCallbacks.RowView additive, View v) {
      try {
         Choice.Dosage dosage = new Choice.Dosage();
         // An empty or non-numeric field makes parseFloat throw, so addItem is skipped and nothing
         // here closes the dialog; input "2.5" gives an amount of 2.5.
         dosage.setAmount(Float.parseFloat(formBinding.inputField.getText().toString()));
         // The unit comes from the choice's note, the same text shown under the input, and the
         // frequency comes from its description.
         dosage.setUnit(choice.getNote());
         dosage.setFrequency(choice.getDescription());
         this.presenter.addItem(additive, choice, dosage);
      } catch (NumberFormatException ignored) {
      }

   }

   /* read item parcelable from intent extras */
   private void readItemParam() {
      ItemParcel itemParcel = (ItemParcel)this.getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_3.name());
      // Without this extra, field stays null, and that null is later passed to showUpload.
      if (itemParcel != null) {
         this.field = itemParcel.getItem();
      }

   }

   /* show the header views and apply the colors to status bar and toolbar */
   private void bindDimensions(Dimensions items) {
      this.binding.include2.getRoot().setVisibility(View.VISIBLE);
      this.binding.include4.getRoot().setVisibility(View.VISIBLE);
      // getWidth and getHeight serve as the two color values on this screen.
      this.sessionManager.showUpload(this, this.field, items.getWidth());
      this.toolbarHelper.attachToolbar(this.binding.include2.getRoot());
      this.toolbarHelper.setTitle(this.resources.getString(R.string.toolbar_helper));
      this.toolbarHelper.setColors(items.getWidth(), items.getHeight());
   }

   /* dismiss any open dialog */
   @Override
   public void refresh() {
      if (this.dialog != null && this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = RecyclerBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.recyclerView = this.binding.recycler;
      PayloadParcelable payload = (PayloadParcelable)this.getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_1.name());
      // Without a payload, or with an empty one, ThemeColors built from the resources supply the
      // colors.
      this.dimensions = payload != null && payload.getPayload() != null ? payload.getPayload() : new ThemeColors(this.resources);
      List models = this.getIntent().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_2.name());
      // readItemParam must run before bindDimensions, which passes field on to showUpload.
      this.setupActionRunner();
      this.readItemParam();
      this.bindDimensions(this.dimensions);
      // Stays null when the intent has no Choice extra, so the presenter gets no prior selection;
      // with the extra but a missing list, the map is empty.
      Map assignedModels = null;
      if (this.getIntent().hasExtra(Choice.class.getCanonicalName())) {
         List assignedItems = this.getIntent().getParcelableArrayListExtra(Choice.class.getCanonicalName());
         List dosages = this.getIntent().getParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName());
         assignedModels = new HashMap();
         if (assignedItems != null && dosages != null) {
            // The lists are paired by index: the choice at position i gets the dosage at position
            // i.
            for(int i = 0; i < assignedItems.size(); ++i) {
               assignedModels.put((Choice)assignedItems.get(i), (Choice.Dosage)dosages.get(i));
            }
         }
      }

      this.presenter.setup(this, assignedModels);
      // setup runs before the list is built, so the presenter already holds the assigned pairs
      // when the adapter receives it as row callback.
      this.setupList(this.dimensions, models);
   }

   /* show the amount dialog for an additive, prefilled with an existing dosage */
   @Override
   public void editItem(RowCallbacks.RowView additive, Choice option, Choice.Dosage dosage) {
      LoginFormBinding2 formBinding = LoginFormBinding2.inflate(LayoutInflater.from(this));
      formBinding.titleText.setText(option.getName());
      if (dosage != null) {
         // An existing dosage prefills the amount; a new additive starts with an empty field.
         formBinding.inputField.setText(NumberFormatUtil.formatFloat(dosage.getAmount()));
      }

      formBinding.messageText.setText(option.getNote());
      formBinding.cancelButton.setOnClickListener((v) -> {
         this.onItemAction(dosage, additive, option, v);
      });
      ColorUtils.setButtonColor(formBinding.confirmButton, this.dimensions.getWidth());
      formBinding.confirmButton.setOnClickListener((v) -> {
         this.onSaveClick(formBinding, option, additive, v);
      });
      this.dialog = this.dialogs.wrapView(formBinding.getRoot());
      // Back and outside touches do not close the dialog; it has to be dismissed from code, as
      // refresh() does.
      this.dialog.setCancelable(false);
      this.dialog.show();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean result = false;
      if (item.getItemId() == android.R.id.home) {
         // Other menu items return false without reaching super.
         this.presenter.saveItems();
         result = true;
      }

      return result;
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.sessionManager.release();
   }

   @Override
   protected void onResume() {
      super.onResume();
      if (this.dimensions != null) {
         this.sessionManager.showUpload(this, this.field, this.dimensions.getWidth());
      }

   }

   /* open the edit dialog unless another dialog is showing */
   @Override
   public boolean canRemoveItem(RowCallbacks.RowView additive, Choice option) {
      boolean result = false;
      // While a dialog is still showing, nothing opens and false is returned.
      if (this.dialogs.isDismissed(this.dialog)) {
         this.editItem(additive, option, (Choice.Dosage)null);
         result = true;
      }

      return result;
   }

   /* return the selected additives and their dosages as the result */
   @Override
   public void saveItems(Map additives) {
      // An empty or null map still returns RESULT_OK, but without extras.
      if (additives != null && !additives.keySet().isEmpty()) {
         Intent data = new Intent();
         // Keys and values are written under the same names onCreate reads, so this result can be
         // passed back in as the assigned selection.
         data.putParcelableArrayListExtra(Choice.class.getCanonicalName(), new ArrayList(additives.keySet()));
         data.putParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName(), new ArrayList(additives.values()));
         this.setResult(Activity.RESULT_OK, data);
      } else {
         this.setResult(Activity.RESULT_OK);
      }

      this.finish();
   }
}

package com.zenvemex.iycp.presentation.new_prescription.view;

import app.binding.MainScreenBinding2;
import app.util3.ColorUtils;
import app.prescription.ContentFileManager;
import com.zenvemex.iycp.R;
import ui.dialog.ActionCallback;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;
import ui.dialog.ToastHelper;
import app.login.ActionRunner;
import app.pin.PinFlowController;
import app.clinical.FormNavigator;
import app.tour.CartFinalizeStep;
import app.tour.HintSequencer;
import app.data.AppLauncher;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.TreeNode;
import app.model3.Worker;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui2.PickerLauncher;
import app.ui2.RecyclerViewHelper;
import app.ui2.SwitchListAdapter;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.prescription2.EditorView;
import app.prescription2.PrescriptionCreatePresenter;
import app.login.AuthFlowController;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.threading.ViewExecutor;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.RowBinder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that confirms a new prescription. It serves the presenter's view callbacks, the summary
 * card and the bottom sheet, and it recolors itself when the presenter reports colors through
 * onSizeChanged.
 */
public class PrescriptionConfirmationActivity extends PrescriptionConfirmationActivityBase implements EditorView, PrescriptionCreatePresenter.CartFinalizer {
   PrescriptionCreatePresenter.Builder presenterBuilder;
   com.zenvemex.iycp.presentation.allergies.AllergiesScreen allergiesScreen;
   ActivityNavigatorImpl interactor;
   AndroidEnvironment resources;
   DialogHelper dialogHelper;
   ToolbarController toolbar;
   RowBinder layoutHelper;
   Navigator intentNavigator;
   UploadViewImpl uploadView;
   PinFlowController pinFlowController;
   ActionRunner actionRunner;
   FormNavigator formNavigator;
   SaveDeleteDialog saveDeleteDialog;
   AuthFlowController screenService;
   private RecyclerView footerList;
   private RecyclerView itemsList;
   private FloatingActionButton confirmButton;
   private List intentArgs;
   private PrescriptionCreatePresenter presenter;
   private View errorView;
   private AllergyCardBinder summaryView;
   /**
    * Holds the primary color from onSizeChanged, whatever its name says; 0 means no color has
    * arrived yet.
    */
   private int selectedIndex;
   private MainScreenBinding2 binding;
   private Dimensions dimensions;
   private EntryMode flowType;
   DialogFactory dialogFactory;
   private View secondaryAction;
   private ContentFileManager previewRenderer;
   private Dialog confirmDialog;
   private Dialog errorDialog;
   private Dialog infoDialog;
   private ActivityDestination prescriptionType;
   /**
    * Registered in a field initializer because AndroidX requires result launchers to be registered
    * before the activity is started. Registering later throws IllegalStateException.
    */
   private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
      PrescriptionConfirmationActivity.this.onActivityResultReceived(result);
   });
   AppLauncher appLauncher;
   ThreadExecutor threadExecutor;
   MainThreadExecutor executor;
   ToastHelper toastHelper;

   /* build and show the hint sequence for the given items, anchored on the confirm button */
   private void renderItems(List items) {
      (new HintSequencer(this, this.resources, this.resources.getVersionCode())).build(items, new CartFinalizeStep(this.confirmButton, true)).start();
   }

   /* run the hint sequence through the items list's executor */
   @Override
   public void finalizeCart(List items) {
      (new ViewExecutor(this.itemsList)).execute(() -> {
         this.renderItems(items);
      });
   }

   /* let the presenter reload when a confirmation or new ambulant prescription screen returned OK */
   private boolean handleEarlyResult(int requestCode, int resultCode) {
      boolean handled;
      // A cancelled return from either screen falls through to the summary card.
      if ((requestCode == ActivityRequestCode.SHOW_PRESCRIPTION_CREATION_CONFIRMATION.getCode() || requestCode == ActivityRequestCode.NEW_AMBULANT_PRESCRIPTION_ACTIVITY.getCode()) && resultCode == Activity.RESULT_OK) {
         this.presenter.reloadAfterBack(requestCode);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /* read the prescription type and create the summary card binder */
   private void initSummary() {
      // Intent arg 0 is the ActivityDestination ordinal and defaults to the first constant when
      // null. An ordinal out of range throws ArrayIndexOutOfBoundsException.
      this.prescriptionType = ActivityDestination.values()[this.intentArgs.get(0) != null ? (Integer)this.intentArgs.get(0) : 0];
      // Needs the content view set and resultLauncher registered, so onCreate calls initSummary
      // only after setContentView.
      this.summaryView = new AllergyCardBinder(this.dialogFactory, this.interactor, this.allergiesScreen, (TextView)this.findViewById(R.id.title_9), (ImageView)this.findViewById(R.id.image_3), this.resultLauncher);
   }

   /* show the summary card for a booking */
   @Override
   public void showSummary(Booking booking, Encounter appointment) {
      this.summaryView.bindAction(booking, appointment, this.presenter.getUser(), () -> {
         this.refreshAfterAction();
      });
   }

   /* bind view references */
   private void bindViews() {
      this.errorView = this.findViewById(R.id.arrow);
      this.itemsList = (RecyclerView)this.findViewById(R.id.secondary_recycler);
      this.confirmButton = (FloatingActionButton)this.findViewById(R.id.action_button_2);
      this.footerList = (RecyclerView)this.findViewById(R.id.primary_recycler);
      this.secondaryAction = this.findViewById(R.id.icon_5);
   }

   /* extract intent args and build the presenter */
   private void buildPresenter() {
      // Intent args 1 to 4 are clinic, encounter, patient and worker, all Strings; any other type
      // there throws ClassCastException.
      String clinic = (String)this.intentArgs.get(1);
      String encounter = (String)this.intentArgs.get(2);
      String patient = (String)this.intentArgs.get(3);
      String worker = (String)this.intentArgs.get(4);
      this.presenterBuilder.clinic(clinic).encounter(encounter).worker(worker).patient(patient).view(this).navigator(this.interactor);
      this.presenter = this.presenterBuilder.build();
      this.presenter.setEntryMode(this.flowType);
   }

   /* show the form content and set up the bottom sheet */
   @Override
   public void showPrescription(FormField data, Booking booking, Encounter appointment, Worker worker) {
      this.binding.contentContainer.setVisibility(View.VISIBLE);
      this.layoutHelper.bind(data, booking, appointment, worker, this.binding.getRoot(), this.binding.contentContainer);
      this.showSheetDefault(this.binding.animatedHeaderInclude, this.getWindow(), this.presenter.getEncounter(), this.appLauncher, this.previewRenderer, this.screenService);
      this.setupSheet(this.binding.animatedHeaderInclude, this.getWindow(), data, booking, appointment, worker, this.previewRenderer, this.appLauncher);
   }

   /* configure the toolbar with controller */
   private void setupToolbar() {
      this.toolbar.attachToolbar((Toolbar)this.findViewById(R.id.meta_section_view));
      this.toolbar.setTitle(this.resources.getString(R.string.prescription_confirmation_activity_toolbar));
      this.layoutHelper.setup(this.getLayoutInflater(), this.toolbar);
   }

   /* wire up the confirm FAB */
   private void setupConfirmButton() {
      this.confirmButton.setOnClickListener(this::onConfirmClicked);
   }

   /* configure back press handling */
   private void setupBackHandler() {
      this.actionRunner.registerBackHandler(this, () -> {
         this.handleBack();
      });
   }

   /* leave the flow in artificial intelligence mode, otherwise let the presenter go back */
   private void handleBack() {
      // In artificial intelligence mode, back leaves the whole flow, closing with RESULT_OK,
      // instead of stepping back through the presenter.
      if (this.flowType == EntryMode.ARTIFICIAL_INTELLIGENCE) {
         this.interactor.onStop();
      } else {
         this.presenter.goBack();
      }

   }

   private void onConfirmClicked(View v) {
      this.presenter.confirm();
   }

   /* handle the primary action with the prescription type */
   private void onPrimaryClick(View v) {
      this.presenter.onPrimaryAction(this.prescriptionType);
   }

   /* handle the secondary action with the current colors */
   private void onSecondaryActionClick(View v) {
      this.presenter.onSecondaryAction(this.dimensions);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.intentArgs = this.intentNavigator.extractParams(this.getIntent());
      this.binding = MainScreenBinding2.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Intent arg 5 is the EntryMode ordinal. Unlike arg 0 it has no null default, so a
      // missing value throws on unboxing.
      this.flowType = EntryMode.values()[(Integer)this.intentArgs.get(5)];
      // This can be registered before buildPresenter because the lambda reads presenter only
      // when back is pressed.
      this.setupBackHandler();
      this.initSummary();
      // Must come before setupConfirmButton, which puts a listener on confirmButton.
      this.bindViews();
      this.setupToolbar();
      this.setupConfirmButton();
      // Runs after flowType is set because buildPresenter hands it to the presenter.
      this.buildPresenter();
      this.registerPicker();
      this.previewRenderer = new ContentFileManager(this.binding.getRoot().getContext(), this.resources);
   }

   /* forward activity results to the summary card when not handled here */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      boolean handled = this.handleEarlyResult(requestCode, resultCode);
      if (!handled) {
         // The summary card gets the result only when the reload path did not take it. Codes
         // nobody handles reach the superclass.
         handled = this.summaryView.forwardActivityResult(requestCode, resultCode, data);
      }

      if (!handled) {
         super.onActivityResult(requestCode, resultCode, data);
      }

   }

   /* handle action bar home button */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled = false;
      // android.R.id.home is the toolbar's up arrow, which acts like the back button.
      if (item.getItemId() == android.R.id.home) {
         this.handleBack();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   /* show the error banner, opening a dialog with the message on click */
   @Override
   public void showErrorBanner(String message) {
      this.errorView.setVisibility(View.VISIBLE);
      this.errorView.setOnClickListener((view) -> {
         this.showBannerDialog(message, view);
      });
   }

   /* dismiss info dialog */
   private void dismissInfoDialog() {
      this.infoDialog.dismiss();
   }

   /* dismiss error dialog and retry */
   private void dismissErrorAndRetry() {
      // errorDialog is null until the first error dialog is built, hence the check.
      if (this.errorDialog != null && this.errorDialog.isShowing()) {
         this.errorDialog.dismiss();
      }

      this.presenter.retry();
   }

   /* show a quantity-based error message as toast or dialog */
   @Override
   public void showErrorDialog(int errorCode) {
      if (this.canShowDialog()) {
         // errorCode serves as the plural quantity that selects the form of the message.
         String errorMsg = this.resources.getQuantityString(R.plurals.error_msg, errorCode);
         // The new flow shows a toast and retries at once. The other flow retries only when the
         // dialog is dismissed.
         if (this.isNewFlow()) {
            this.toastHelper.show(errorMsg);
            this.presenter.retry();
         } else {
            this.errorDialog = this.dialogHelper.showWithDefaultTitle(errorMsg, () -> {
               this.dismissErrorAndRetry();
            });
            this.errorDialog.show();
         }
      }

   }

   /* show a generic message dialog */
   @Override
   public void showMessageDialog() {
      this.infoDialog = this.dialogHelper.showWithDefaultTitle(this.resources.getString(R.string.info_dialog), () -> {
         this.dismissInfoDialog();
      });
      this.infoDialog.show();
   }

   /* show the banner message in a dialog */
   private void showBannerDialog(String text, View anchor) {
      this.dialogFactory.showMessageDialog(text).show();
   }

   /* ask the entry mode whether the new flow applies */
   @Override
   public boolean isNewFlow() {
      return this.flowType.isArtificialIntelligence();
   }

   /* check whether no dialogs are currently displayed */
   @Override
   public boolean canShowDialog() {
      // Both dialogs must be dismissed. errorDialog stays null until the first error, so
      // isDismissed may receive null.
      return this.dialogHelper.isDismissed(this.confirmDialog) && this.dialogHelper.isDismissed(this.errorDialog);
   }

   /* process the prescription on the executor */
   @Override
   public void runInBackground(Booking booking, Encounter appointment, Worker worker, String text) {
      // create runs through the main thread executor, not directly on the calling thread.
      this.executor.execute(() -> {
         this.onProcessComplete();
      });
   }

   /* let the presenter create the prescription once the PIN is confirmed */
   private void onProcessComplete() {
      this.pinFlowController.setListener(new app.login.ActionCallback() {
         @Override
         public void onAccept() {
            PrescriptionConfirmationActivity.this.presenter.create();
         }

         @Override
         public void onRetry() {
         }

         @Override
         public void showProgress() {
            PrescriptionConfirmationActivity.this.screenService.getView().showLoading();
         }

         @Override
         public void hideProgress() {
            PrescriptionConfirmationActivity.this.screenService.getView().hideLoading();
         }
      });
      this.pinFlowController.verifyPinWith(false, this.presenter.getUser().getDescription());
   }

   /* set up the toolbar and the detail actions for the form */
   @Override
   public void showDetails(FormField data, Worker worker, Booking booking, Encounter appointment) {
      this.toolbar.attachToolbar((Toolbar)this.findViewById(R.id.meta_section_view));
      this.toolbar.setTitle(this.resources.getString(R.string.prescription_confirmation_activity_toolbar));
      this.layoutHelper.setup(this.getLayoutInflater(), this.toolbar);
      // When the unit supports the medication plan, the secondary action and the empty state are shown
      // and the count is hidden.
      // Otherwise only the image view gets the primary action.
      if (data.isModeSupported()) {
         this.secondaryAction.setVisibility(View.VISIBLE);
         this.secondaryAction.setOnClickListener(this::onSecondaryActionClick);
         // The count takes no space.
         this.binding.countText.setVisibility(View.GONE);
         this.binding.emptyStateContainer.setVisibility(View.VISIBLE);
      } else {
         this.binding.imageView.setVisibility(View.VISIBLE);
         this.binding.imageView.setOnClickListener(this::onPrimaryClick);
      }

      this.layoutHelper.bind(data, booking, appointment, worker, this.binding.getRoot(), this.binding.contentContainer);
      this.binding.contentContainer.setVisibility(View.VISIBLE);
   }

   /* refresh the presenter after the summary action */
   private void refreshAfterAction() {
      this.presenter.refresh();
   }

   /* refresh the presenter after a launched activity returned */
   private void onActivityResultReceived(ActivityResult result) {
      this.presenter.refresh();
   }

   /* create the switch list adapter or update its items */
   @Override
   public void setItemsList(List choices) {
      RecyclerView.Adapter adapter = this.itemsList.getAdapter();
      if (adapter == null) {
         RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, this.itemsList);
         recyclerViewHelper.resetLayout();
         // The adapter is built only on the first call. Its tint uses selectedIndex, which is
         // still 0 if no colors have arrived.
         SwitchListAdapter itemsAdapter = new SwitchListAdapter(this.resources, choices);
         itemsAdapter.setListener(this.presenter);
         itemsAdapter.setSwitchVisible(true);
         itemsAdapter.setBackgroundRes(android.R.color.white);
         itemsAdapter.setTintColor(this.selectedIndex);
         recyclerViewHelper.setAdapter(itemsAdapter);
      } else {
         ((SwitchListAdapter)this.itemsList.getAdapter()).setItems(new ArrayList(choices));
      }

   }

   @Override
   public void showFooterList() {
      this.footerList.setVisibility(View.VISIBLE);
   }

   /* show the choice dialog; cancelling unchecks the switch, confirming adds the item */
   @Override
   public void showMixtureDialog(TreeNode additive, List choices, SwitchCompat toggle) {
      this.dialogFactory.createHistoryDialog(null, choices, new ActionCallback() {
         @Override
         public void onFirst() {
            // Cancelling unchecks the switch so it does not stay on for an additive that was never
            // added.
            toggle.setChecked(false);
         }

         @Override
         public void onSecond() {
            PrescriptionConfirmationActivity.this.presenter.addCartItem(additive);
         }
      }).show();
   }

   @Override
   public void hideFooterList() {
      this.footerList.setVisibility(View.GONE);
   }

   @Override
   public void hideErrorBanner() {
      this.errorView.setVisibility(View.GONE);
   }

   /* navigate to the activity for the prescription type */
   @Override
   public void refreshPrescription() {
      this.interactor.navigateToActivity(this.prescriptionType);
   }

   @Override
   public Activity getHostActivity() {
      return this;
   }

   @Override
   public void setConfirmButtonVisible(boolean visible) {
      this.confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public void updateSummary(Booking booking, Encounter appointment, List tree) {
      this.summaryView.bindSummary(booking, appointment, tree);
   }

   /* apply the colors to the status bar, toolbar and confirm button */
   @Override
   public void onSizeChanged(int oldW, int oldH) {
      // oldW and oldH carry the primary and secondary colors, not sizes. For example, an ARGB oldW
      // of 0xFF2196F3 tints the toolbar, the confirm button and the upload view.
      this.selectedIndex = oldW;
      this.uploadView.showUpload(this, this.presenter.getUser(), this.selectedIndex);
      this.toolbar.setColors(oldW, oldH);
      ColorUtils.setBackgroundTint(this.confirmButton, this.selectedIndex);
      // -1 is 0xFFFFFFFF, opaque white, for the button icon.
      ColorUtils.setImageTint(this.confirmButton, -1);
      // Kept for the secondary action, which passes both colors to the presenter.
      this.dimensions = new Dimensions(oldW, oldH);
   }

   @Override
   public void submitForm(String key, String clinic, String encounter, String patient, String worker) {
      this.interactor.onItemDeleted(key, clinic, encounter, patient, worker, false, this.prescriptionType);
   }

   @Override
   public void submit(String diagnosisName, Dimensions prescription, int eyeSide, boolean cerebral, boolean ipad, boolean justWorker, EpisodeReference emulatorHandler) {
      this.interactor.onSettingsChanged(diagnosisName, prescription, eyeSide, cerebral, ipad, justWorker, emulatorHandler, true);
   }

   @Override
   public void showPicker(List choices) {
      (new PickerLauncher(this, this.footerList, this.resources, this.resources.dimenToPx(R.color.text_color))).showList(choices, this.presenter);
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Released here and shown again in onResume, so the upload view is active only while the
      // screen is in front.
      this.uploadView.release();
      this.bindView(this.binding.animatedHeaderInclude);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // 0 means onSizeChanged has not run, so there is no color to pass yet.
      if (this.selectedIndex != 0) {
         this.uploadView.showUpload(this, this.presenter.getUser(), this.selectedIndex);
      }

      // The sheet is set up again only once the presenter already has a patient.
      if (this.presenter.getPatient() != null) {
         this.setupSheet(this.binding.animatedHeaderInclude, this.getWindow(), this.presenter.getUser(), this.presenter.getPatient(), this.presenter.getEncounter(), this.presenter.getPrescriptionPlan(), this.previewRenderer, this.appLauncher);
      }

   }
}

/*
 * Presenter that wires a notification switch, a title and a caption view to a
 * NotificationDispatcher, and registers itself as that dispatcher's view in the constructor.
 * Switch changes are forwarded as applyEnabled, title clicks ask for the recipient list, and
 * confirmed multi-select choices are sent as notifications. The view setters must run before show,
 * applyTint, showMessage, checkSwitch or the progress methods, because these use the views without
 * null checks.
 */
package app.petition;

import app.cart.NotificationDispatcher;
import app.cart.NotificationDispatcher.NotificationSettings;
import app.cart.NotificationDispatcher.NotificationView;
import app.cart.NotificationDispatcher.NotifyTarget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.Worker;

import app.util3.ColorUtils;

public class ToggleSwitchPresenter implements NotificationView {
  private final ResourceProvider resources;
  private final NotificationDispatcher interactor;
  private final MultiSelectDialogController selectionController;
  private SwitchCompat switchView;
  private TextView titleView;
  private TextView captionView;

  public ToggleSwitchPresenter(ResourceProvider resources, MultiSelectDialogController selectionController, NotificationDispatcher interactor) {
    this.resources = resources;
    this.selectionController = selectionController;
    this.interactor = interactor;
    // Registration happens during construction, so any callback on this view that arrives before
    // the setters run would find null views.
    interactor.setView(this);
  }

  private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    interactor.applyEnabled(isChecked);
  }

  private void onTitleClicked(View view) {
    interactor.showRecipients();
  }

  public void showMessage(String text) {
    titleView.setText(text);
  }

  public void showSent(List authenticatedPatients, Worker currentSelection) {
    selectionController.show3(authenticatedPatients, currentSelection, resources);
  }

  public void showProgress() {
    titleView.setVisibility(View.VISIBLE);
    captionView.setVisibility(View.VISIBLE);
  }

  public void hideProgress() {
    titleView.setVisibility(View.GONE);
    captionView.setVisibility(View.GONE);
  }

  public void applyTint(int colorRes) {
    ColorUtils.setSwitchTint(switchView, colorRes, resources.dimenToPx(R.color.color_utils_2));
    selectionController.setContainerId(colorRes);
  }

  public void show() {
    switchView.setVisibility(View.VISIBLE);
    // Cancelling the dialog does nothing; only a confirmation sends the chosen items.
    selectionController.setListener(new MultiSelectDialogController.MultiSelectListener() {
      public void onConfirmed(List items) {
        interactor.sendNotification(items);
      }

      public void onCancelled() {
      }
    });
    titleView.setOnClickListener(this::onTitleClicked);
    // Runs last, after the click and confirm handlers are in place.
    interactor.prepareRecipients();
  }

  public void checkSwitch() {
    // The listener from setSwitchView stays attached, so if the switch was off this also calls
    // interactor.applyEnabled(true).
    switchView.setChecked(true);
  }

  public void setPresenterCallback(NotifyTarget callback) {
    interactor.setTarget(callback);
  }

  public void setTitleView(TextView titleView) {
    this.titleView = titleView;
  }

  public void setCaptionView(TextView captionView) {
    this.captionView = captionView;
  }

  public void setSwitchView(SwitchCompat switchView) {
    this.switchView = switchView;
    // Attached here once, so every later change to the checked state, including programmatic ones,
    // reaches the dispatcher.
    switchView.setOnCheckedChangeListener(this::onSwitchChanged);
  }

  public void setSecondaryCallback(NotificationSettings callback2) {
    interactor.setSettings(callback2);
  }
}

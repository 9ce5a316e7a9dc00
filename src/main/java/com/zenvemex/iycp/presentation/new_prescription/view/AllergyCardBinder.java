/*
 * Binds one allergy card either as a comma-joined summary text or as a bare action icon, and shows
 * only one of the two views at a time. Tapping the summary builds a selection dialog through
 * DialogFactory, passing the allergy store and result launcher. Tapping the icon passes the
 * booking, encounter, field and completion callback to AllergiesScreen.showDefault. Activity
 * results are passed straight to the screen's speech-result handler.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import java.util.List;

import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Booking;
import app.util2.StringUtils;

import ui.dialog.DialogFactory;

import androidx.activity.result.ActivityResultLauncher;

class AllergyCardBinder {

  private final ImageView actionIcon;

  private final TextView summaryText;

  private final SyncCallbacks allergyStore;

  private final DialogFactory controller;

  private final ActivityResultLauncher resultLauncher;

  private final AllergiesScreen allergyScreen;

  AllergyCardBinder(DialogFactory controller, SyncCallbacks allergyStore, AllergiesScreen allergyScreen,
      TextView textView, ImageView imageView, ActivityResultLauncher resultLauncher) {
    this.controller = controller;
    this.allergyStore = allergyStore;
    this.summaryText = textView;
    this.actionIcon = imageView;
    this.allergyScreen = allergyScreen;
    this.resultLauncher = resultLauncher;
  }

  /**
   * A new dialog is built and shown on every tap, so no dialog instance is kept between taps.
   */
  private void showAllergyDialog(Booking request, Encounter session, List items, View anchor) {
    controller.showSelectionDialog(request, session, items, allergyStore, resultLauncher).show();
  }

  /**
   * The icon is hidden before the text is shown, so the card never shows both views. The click
   * listener captures these arguments, so a later bind replaces it with the new values.
   */
  void bindSummary(Booking request, Encounter session, List items) {
    actionIcon.setVisibility(View.GONE);
    summaryText.setVisibility(View.VISIBLE);
    summaryText.setText(StringUtils.joinCommaSpace(items));
    summaryText.setOnClickListener(view -> showAllergyDialog(request, session, items, view));
  }

  /**
   * This mirrors bindSummary: the text is hidden and the icon shown, and the icon's listener keeps
   * this call's arguments for the tap.
   */
  void bindAction(Booking request, Encounter session, FormField item, Runnable onComplete) {
    summaryText.setVisibility(View.GONE);
    actionIcon.setVisibility(View.VISIBLE);
    actionIcon.setOnClickListener(new ActionClickListener(request, session, item, onComplete));
  }

  /**
   * The screen's boolean is returned unchanged, so the caller gets exactly what handleSpeechResult
   * reports for this request code.
   */
  public boolean forwardActivityResult(int requestCode, int resultCode, Intent data) {
    return allergyScreen.handleSpeechResult(requestCode, resultCode, data);
  }

  /**
   * Holds the arguments of one bindAction call, so a tap later on opens the screen with them.
   */
  private class ActionClickListener implements View.OnClickListener {

    private final Encounter session;

    private final Booking request;

    private final FormField item;

    private final Runnable onComplete;

    ActionClickListener(Booking request, Encounter session, FormField item, Runnable onComplete) {
      this.onComplete = onComplete;
      this.request = request;
      this.session = session;
      this.item = item;
    }

    @Override
    public void onClick(View view) {
      allergyScreen.showDefault(request, session, item, onComplete);
    }
  }
}

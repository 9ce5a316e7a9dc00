/*
 * Contract that a medical form screen offers to the code driving it. It covers reads of the
 * current form data and identity, a connectivity check, progress show and hide, a move to a next
 * step, and a single call that replaces four form state objects together.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import android.content.ContentResolver;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.Worker;

import app.ui2.ActivityDestination;

import app.model3.SurgeryCase;

public interface MedicalFormView {
  Encounter getCheckListData();
  boolean isConnected();
  void showProgress();
  ContentResolver getContentResolver();
  void hideLoading();
  void openNextStep(ActivityDestination destination, ItemGroup entryMode,
                    String result, boolean detailMode);
  FormField getFormDetails();
  EntryMode getFormState();
  void updateFormState(FormField newDetails, Booking newSummary, Encounter snapshot, Worker formState);
  void hideProgress();
  boolean isSubmitEnabled();
  Booking getFormSummary();
  String getFormTitle();
  SurgeryCase getPatientModel();
  String getFormId();
  DetailFormFragment.FormData getPageNavigator();
}

/*
 * Loads a patient's progress report for MedicalProgressListActivity and pushes it to the view.
 * setParams and attachView must be called before loadDetails, which shows loading and asks the
 * report builder. On success, the inner callback stores the booking, group and worker for the
 * getters, sends the page header and table data, and stops loading. Errors go through the shared
 * inline error handler with the navigator.
 */
package com.zenvemex.iycp.presentation.medical_progress;

import app.login.AuthFlowController;

import app.events.ResourceProvider;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.PlanEntry;
import app.model3.EpisodeReference;
import app.model3.Worker;

import app.ui.LabelResolver;

import app.usecase.BaseErrorHandlerInline;
import app.usecase.ShiftReportBuilder;

import java.util.List;

public class MedicalProgressListPresenter {
    private final ShiftReportBuilder loader;
    private View2 view;
    private final AuthFlowController navigator;
    private Booking objectInfo;
    private Encounter group;
    private final ResourceProvider resources;
    private Worker objectContext;
    private EpisodeReference params;

    public MedicalProgressListPresenter(AuthFlowController messages, ShiftReportBuilder loader, ResourceProvider resources) {
        this.navigator = messages;
        this.loader = loader;
        this.resources = resources;
    }


    public Encounter getGroup() {
        return this.group;
    }

    public Booking getObjectInfo() {
        return this.objectInfo;
    }

    public Worker getObjectContext() {
        return this.objectContext;
    }

    public void showDialog(String title, List options) {
        this.view.showDialog(title, options);
    }

    public void goBack() {
        this.navigator.getView().goBack();
    }

    public void loadDetails() {
        // The loader answers through BuildCallback, which needs view and params to be set; until
        // it answers, the getters return null.
        this.navigator.getView().startLoading();
        this.loader.build(this.params, new BuildCallback());
    }

    public void setParams(EpisodeReference params) {
        this.params = params;
    }

    public void attachView(View2 view) {
        this.view = view;
    }

    private class BuildCallback extends BaseErrorHandlerInline implements ShiftReportBuilder.BuildCallback {
        public BuildCallback() {
            super(MedicalProgressListPresenter.this.navigator, false);
        }

        @Override
        public void onBuilt(PlanEntry entry, List itemSlots, List schedules) {
            // State is stored before the view calls, because showProgressData reads the group,
            // booking and worker back through the getters.
            MedicalProgressListPresenter.this.objectContext = entry.getContext();
            MedicalProgressListPresenter.this.group = entry.getGroup();
            MedicalProgressListPresenter.this.objectInfo = entry.getBooking();
            // The header shows the booking's full name with a colour resolved from the booking and
            // group.
            MedicalProgressListPresenter.this.view.showPageInfo(entry.getBooking().getFullName(), (new LabelResolver(MedicalProgressListPresenter.this.resources)).resolveLabel(entry.getBooking(), entry.getGroup()), -1);
            MedicalProgressListPresenter.this.view.showProgressData(itemSlots, schedules);
            MedicalProgressListPresenter.this.navigator.getView().stopLoading();
        }
    }

    public interface View2 {
        void showDialog(String title, List items);
        void showProgressData(List rowHeaders, List schedules);
        void showPageInfo(String header, int pageAsColor, int actions);
    }
}

/*
 * Drives the doctor picker. start() creates a Handler and, after login, loads form details for the
 * patient and the chosen doctors. DoctorLoadCallback receives those details, stores the form
 * field, encounter and colors, and shows the first list. Typing in the secondary search field is
 * debounced by 500 ms and reruns the search from page 0. onLoadMore fetches later pages through
 * PageLoadCallback, which reads view and authFlow directly. A search typed before details arrive
 * is run by the details callback instead.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import android.os.Handler;

import app.events.ResourceProvider;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.loader3.DetailLoader;
import app.loader3.ListLoader;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.EpisodeReference;
import app.model3.RequestDetails;
import app.model3.SelectOption;
import app.model3.ErrorInfo;

import app.ui.LabelResolver;

import app.ui3.TextListener;

import app.usecase.BaseErrorHandlerInline;

import app.util2.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class AssignPresenter implements DoctorViewHolder.OnDoctorClickListener, TextListener
{

    public interface AssignView extends BaseView
    {

        void showEmpty();

        void appendDoctors(List<GroupedItem> items);

        void returnDoctor(GroupedItem item);

        void hideLoading();

        void showLoadingMore();

        void hideLoadingMore();

        void showLoading();

        void closeScreen();

        void showDoctors(Dimensions dimensions, List<GroupedItem> doctors);
    }

    /**
     * Package-visible so PageLoadCallback can route page errors through it.
     */
    final AuthFlowController authFlow;

    AssignView view;

    private final DetailLoader detailLoader;

    private final ListLoader listLoader;

    private FormField formField;

    private String query;

    /**
     * This second controller drives the loading indicator and error handling of the details load.
     * authFlow handles login gating and list errors.
     */
    private final AuthFlowController authView;

    /**
     * Stays null until details load, and both loadDoctors and buildRequest depend on it.
     */
    private Encounter appointment;

    private Dimensions dimensions;

    private Runnable loadRunnable;

    /**
     * Created in start(), so text callbacks must not arrive before start() has run.
     */
    private Handler handler;

    private EpisodeReference patient;

    private SelectOption secondDoctor;

    private SelectOption firstDoctor;

    private final ResourceProvider resources;

    public AssignPresenter(AuthFlowController authFlow, DetailLoader detailLoader,
            ListLoader listLoader, AuthFlowController loginView,
            ResourceProvider resources)
    {

        this.authFlow = authFlow;
        this.detailLoader = detailLoader;
        this.listLoader = listLoader;
        this.authView = loginView;
        this.resources = resources;
    }

    @Override
    public void onDoctorClick(GroupedItem item)
    {
        view.returnDoctor(item);
    }

    @Override
    public void onPrimaryText(String text)
    {

    }

    @Override
    public void onSecondaryText(String text)
    {
        // The loading bar is shown on every change and hidden when the delayed load answers, or by
        // onDetailLoaded when details arrive with no query to search.
        view.showLoading();

        // A query of two characters or fewer is dropped. Typing "ab" reloads the unfiltered list,
        // while "abc" filters by it.
        if (text != null && text.length() > 2)
        {
            query = text;
        }
        else
        {
            query = null;
        }

        // Debounce: restart the delayed search on every change
        handler.removeCallbacks(getLoadRunnable());
        handler.postDelayed(getLoadRunnable(), 500);
    }

    /**
     * The runnable is cached because removeCallbacks only cancels the same object that was posted.
     * A fresh method reference on each call would never match, so old searches would still fire.
     */
    private Runnable getLoadRunnable()
    {
        if (loadRunnable == null)
            loadRunnable = AssignPresenter.this::loadDoctors;

        return loadRunnable;
    }

    private void loadDoctors()
    {
        // Details not loaded yet: onDetailLoaded runs the search once they arrive.
        if (appointment == null)
            return;

        // Page 0 is a fresh search, and showDoctors replaces the whole adapter with its result.
        listLoader.load(formField, buildRequest(), 0, new ListLoader.ListCallback()
        {
            @Override
            public void onListLoaded(List items)
            {
                view.hideLoading();

                if (CollectionUtils.isEmptyList(items))
                    view.showEmpty();
                else
                    view.showDoctors(dimensions, items);
            }

            @Override
            public void onError(ErrorInfo error)
            {
                view.hideLoading();
                authFlow.getLoginPresenter().handleError(error, false);
            }
        });
    }

    private RequestDetails buildRequest()
    {
        // Each chosen doctor is wrapped in a one-element list, or passed as null when unset. A
        // null query means no text filter.
        return new RequestDetails(formField, appointment.getDetail(),
                secondDoctor != null ? Collections.singletonList(secondDoctor) : null,
                firstDoctor != null ? Collections.singletonList(firstDoctor) : null,
                query);
    }

    @Override
    public void onTertiaryText(String text)
    {

    }

    public FormField getFormField()
    {
        return formField;
    }

    public void onLoadMore(int page)
    {
        authFlow.runAfterLogin(() -> AssignPresenter.this.loadMore(page));
    }

    private void loadMore(int page)
    {
        view.showLoadingMore();
        // Later pages go to PageLoadCallback, which appends to the shown list instead of replacing
        // it.
        listLoader.load(formField, buildRequest(), page, new PageLoadCallback(this));
    }

    public void close()
    {
        view.closeScreen();
    }

    public void start()
    {
        // A Handler built without a Looper binds to the calling thread's Looper, so start() must
        // run on a thread that has one, such as the main thread from onCreate.
        handler = new Handler();

        authFlow.runAfterLogin(AssignPresenter.this::loadDetails);
    }

    private void loadDetails()
    {
        // The indicator started here is stopped in onDetailLoaded.
        authView.getView().startLoading();
        detailLoader.load(patient, secondDoctor, firstDoctor, 0, new DoctorLoadCallback());
    }

    public void setPatient(EpisodeReference patient)
    {
        this.patient = patient;
    }

    public void setFirstDoctor(SelectOption firstDoctor)
    {
        this.firstDoctor = firstDoctor;
    }

    public void setSecondDoctor(SelectOption secondDoctor)
    {
        this.secondDoctor = secondDoctor;
    }

    public void setView(AssignView view)
    {
        this.view = view;
    }

    private class DoctorLoadCallback extends BaseErrorHandlerInline implements DetailLoader.DetailCallback
    {
        public DoctorLoadCallback()
        {
            // Failures of the details load are handled by the base error handler with authView,
            // not by this class.
            super(authView, true);
        }

        @Override
        public void onDetailLoaded(FormField field, Booking booking, Encounter appt, List doctors, GroupedItem selectedDoctor)
        {
            formField = field;
            appointment = appt;

            authView.getView().stopLoading();

            LabelResolver resolver = new LabelResolver(resources);
            // This Dimensions carries the screen colors: its width and height are passed on as
            // background and foreground colors.
            dimensions = new Dimensions(resolver.resolveLabel(booking, appt), -1);

            view.applyColors(dimensions.getWidth(), dimensions.getHeight());

            // The unfiltered list from the details load is shown first, before any typed search.
            view.showDoctors(dimensions, doctors);

            // A search still waiting on the typing delay runs now instead, and only once.
            if (query != null) {
                // The pending delayed search is cancelled so it does not run a second time after
                // this direct call.
                handler.removeCallbacks(getLoadRunnable());
                loadDoctors();
            } else
                view.hideLoading();
        }
    }
}

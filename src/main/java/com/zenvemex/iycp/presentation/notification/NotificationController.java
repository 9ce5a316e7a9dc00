/*
 * Drives the notification list. It loads pages through DataLoader, marks items read through
 * SettingsSaver and deletes them through RecordUpdater, and it wraps every public action in
 * AuthFlow.runAfterLogin. Load and delete results come back through the callback classes, which
 * write paginationCursor and notifications directly and then call into the attached view.
 * attachView must run before start, refresh or any other action, because each of them reaches
 * view.
 */
package com.zenvemex.iycp.presentation.notification;

import app.data.DataLoader;
import app.login.AuthFlow;
import app.model3.FormField;
import app.session2.Appointment;
import app.usecase.RecordUpdater;
import app.usecase.SettingsSaver;
import app.util2.CollectionUtils;

import java.util.List;

public class NotificationController {

    private final SettingsSaver readRepository;

    private final RecordUpdater deleteRepository;

    private final DataLoader notificationRepository;

    private final AuthFlow runner;

    NotificationView view;

    /**
     * This is the token from the first page's load. It is passed as the first argument to every
     * read and delete call.
     */
    FormField paginationCursor;

    /**
     * Set by the first successful load. deleteAt and removeNotification read it, so they need a
     * completed load before they run.
     */
    List notifications;

    public NotificationController(DataLoader notificationRepository, SettingsSaver readRepository, RecordUpdater deleteRepository,
                                  AuthFlow runner) {
        this.notificationRepository = notificationRepository;
        this.readRepository = readRepository;
        this.deleteRepository = deleteRepository;
        this.runner = runner;
    }

    private void deleteNotification(Appointment notification, int index) {
        this.deleteRepository.updateRecord(paginationCursor, notification, new DeleteCallback(this, notification, index));
    }

    private void loadFirstPage() {
        view.showProgress();
        notificationRepository.load(0, new InitialLoadCallback(this));
    }

    private void loadNextPage(int page) {
        view.showProgress();
        notificationRepository.load(page, new LoadMoreCallback(this));
    }

    private void markAsRead(Appointment notification) {
        this.readRepository.saveEntity(paginationCursor, notification.getId());
        // The item is flagged locally as soon as the save is requested, without waiting for its
        // result.
        notification.setFlagged(true);
    }

    private void markAsReadAndOpen(Appointment notification) {
        this.readRepository.saveEntity(paginationCursor, notification.getId());
        notification.setFlagged(true);
        // The view refreshes the item's row before navigating to it.
        view.onNotificationAdded(notification);
        view.openNotification(notification);
    }

    private void reload() {
        runner.runAfterLogin(() -> loadFirstPage());
    }

    final void removeNotification(Appointment notification, int index) {
        // remove(Object) drops the first equal element. If the list is then empty, the whole list
        // is shown again instead of removing a single row.
        notifications.remove(notification);
        if (CollectionUtils.isEmptyList(notifications))
            view.showNotifications(notifications);
        else
            view.onItemRemoved(index);
    }

    public void deleteAt(int index) {
        // The index is used directly as a list position, and the element is cast to Appointment.
        Appointment notification = (Appointment) notifications.get(index);
        requestDelete(index, notification);
    }

    public void requestDelete(int index, Appointment notification) {
        runner.runAfterLogin(() -> deleteNotification(notification, index));
    }

    public void onScrolledTo(int page) {
        runner.runAfterLogin(() -> loadNextPage(page));
    }

    public void requestMarkAsRead(Appointment notification) {
        runner.runAfterLogin(() -> markAsRead(notification));
    }

    public void requestMarkAndOpen(Appointment notification) {
        runner.runAfterLogin(() -> markAsReadAndOpen(notification));
    }

    public void refresh() {
        reload();
    }

    public void attachView(NotificationView view) {
        this.view = view;
    }

    public void start() {
        reload();
    }

    public interface NotificationView {

        void onItemRemoved(int index);

        void onNotificationAdded(Appointment notification);

        void hideProgress();

        void showProgress();

        void showNotifications(List list);

        void openNotification(Appointment notification);

        void appendNotifications(List notifications);
    }
}

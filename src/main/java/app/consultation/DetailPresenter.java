/*
 * Fills a rehabilitation-pass detail view from the view's own current detail, writing "-" for
 * empty text and missing dates. It re-fills the view whenever the CameraHandler reports a result
 * or an error. refresh binds once and then registers a new callback. attachView must run before
 * refresh or bindView, because both read the view. unsubscribe removes the callback stored by the
 * latest refresh.
 */
package app.consultation;

import java.util.Calendar;

import app.camera.CameraHandler;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.RehabilitationPass;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

public class DetailPresenter {
    private final CameraHandler loader;
    private DetailView2 view;
    private ResultCallback callback;

    public DetailPresenter(CameraHandler loader) {
        this.loader = loader;
    }

    public void refresh() {
        bindView();
        bindCallback();
    }

    private void bindCallback() {
        // Each refresh overwrites this field, so the latest callback is the one that unsubscribe
        // passes to removeListener.
        callback = new ResultCallback() {
            public void onLoaded(Booking booking) {
                bindView();
            }

            @Override
            public void onError(ErrorInfo error) {
                bindView();
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to Booking, but onLoaded ignores the booking and only binds
                // again from the view.
                onLoaded((Booking) result);
            }
        };
        loader.onRefresh(callback);
    }

    public void attachView(DetailView2 view) {
        this.view = view;
    }

    public void bindView() {
        // The cast means the view must return a RehabilitationPass; any other Encounter throws
        // ClassCastException.
        RehabilitationPass detail = (RehabilitationPass) view.currentDetail();
        view.setName(orDash(detail.getPhase()));
        view.setDate(formatDate(detail.getEndDate()));
        // The integer fields are passed through unchanged and get no dash substitution.
        view.setStatus(detail.getDurationDays());
        view.setDuration(detail.getCurrentSession());
        view.setStart(formatDate(detail.getStartTime()));
        view.setEnd(orDash(detail.getRemarks()));
        view.setAddress(orDash(detail.getSignature()));
        view.setPhone(orDash(detail.getInstructions()));
        view.setNote(orDash(detail.getLocation()));
        view.showRecord(detail);
    }

    public void unsubscribe() {
        loader.removeListener(callback);
    }

    private String formatDate(Calendar c) {
        // A null Calendar shows "-". Otherwise its Date is formatted by CalendarUtils.
        return c == null ? "-" : CalendarUtils.formatDate(c.getTime());
    }

    private String orDash(String s) {
        // Any text that StringUtils.isEmpty reports as empty is shown as "-".
        return StringUtils.isEmpty(s) ? "-" : s;
    }

    // Inner DetailView interface
        public interface DetailView2 {
            void setDate(String date);

            void setStatus(int status);

            void setDuration(int duration);

            void setStart(String start);

            void setEnd(String end);

            void setName(String name);

            void setAddress(String address);

            void setPhone(String phone);

            void setNote(String note);

            Encounter currentDetail();

            void showRecord(RehabilitationPass pass);
        }
}

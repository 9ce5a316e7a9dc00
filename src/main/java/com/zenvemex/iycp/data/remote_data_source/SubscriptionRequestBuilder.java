/*
 * Builds the body that subscribes to updates on a patient's orders. The common part holds the nhc
 * and the orders list. The rest comes from one of two strategies, picked by the patient summary's
 * isUrgencias flag. True selects the doctor strategy, which subscribes by user with schedule
 * labels. False selects the device strategy, which subscribes the device token for a time window.
 * Both strategies have no fields and are created once in the constructor, so one builder can be
 * reused.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.util.Pair;

import app.model3.Booking;
import app.model3.PatientSummary;
import app.model3.PeriodOption;
import app.model3.VisitFilters;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.ShiftScheduler;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionRequestBuilder {
    private static class DoctorSubscriptionStrategy implements SubscriptionStrategy {

        @Override
        public void fill(JsonParams params, Booking episode, String deviceToken, String doctorId, VisitFilters filters) {
            params.put("centerExternalId", episode.getCenterExternalId());
            params.put("userName", doctorId);

            JsonParams responsibleDoctorParams = new JsonParams();
            // The responsible-doctor subscription follows filters.isPending and carries the
            // excluded codes' labels. schedules is left out when that list is empty.
            responsibleDoctorParams.putBoolean("subscribed", filters.isPending());
            if (!CollectionUtils.isEmptyList(filters.getExcludedCodes())) {
                responsibleDoctorParams.putArray("schedules", scheduleList(filters.getExcludedCodes()));
            }
            params.putObject("responsibleDoctor", responsibleDoctorParams);

            JsonParams historicDoctorParams = new JsonParams();
            // The user subscription follows filters.isActive and carries the included codes'
            // labels. Again, schedules is omitted when that list is empty.
            historicDoctorParams.putBoolean("subscribed", filters.isActive());
            if (!CollectionUtils.isEmptyList(filters.getIncludedCodes())) {
                historicDoctorParams.putArray("schedules", scheduleList(filters.getIncludedCodes()));
            }

            params.putObject("user", historicDoctorParams);
        }

        /**
         * Only each period's label is sent, in list order.
         */
        public JsonArrayWrapper scheduleList(List<PeriodOption> filterPeriodList) {
            JsonArrayWrapper out = new JsonArrayWrapper();
            for (PeriodOption option : filterPeriodList) {
                String label = option.getLabel();
                out.addString(label);
            }
            return out;
        }
    }

    private static class DeviceSubscriptionStrategy implements SubscriptionStrategy {

        @Override
        public void fill(JsonParams params, Booking episode, String deviceToken, String doctorId, VisitFilters filters) {
            params.put("centerId", episode.getCenterExternalId());
            params.put("deviceId", deviceToken);
            // The window comes from the included codes. pair.first is unboxed into a Date, so it
            // must be non-null. A null pair.second leaves finishSubscriptionDate out of the body.
            Pair<Long, Long> pair = ShiftScheduler.getShiftWindow(filters.getIncludedCodes());

            // Both dates use the ISO 8601 pattern without a zone.
            DateFormatPattern format = DateFormatPattern.ISO8601_NO_ZONE_DATE;
            params.put("startSubscriptionDate", CalendarUtils.format2(format, new Date(pair.first)));
            if (pair.second != null) {
                params.put("finishSubscriptionDate", CalendarUtils.format2(format, new Date(pair.second)));
            }
        }
    }

    private interface SubscriptionStrategy {
        void fill(JsonParams params, Booking episode, String deviceToken, String doctorId, VisitFilters filters);
    }

    // Strategy chosen by the patient summary's flag
    private final Map strategiesByFlag = new HashMap();

    public SubscriptionRequestBuilder() {
        strategiesByFlag.put(true, new DoctorSubscriptionStrategy());
        strategiesByFlag.put(false, new DeviceSubscriptionStrategy());
    }

    public JsonParams buildSubscriptionRequest(String doctorId, Booking episode, PatientSummary patientSummary, String deviceToken, List<String> orderList, VisitFilters filters) {
        JsonParams params = new JsonParams();
        // Shared fields are written first; the chosen strategy then adds its own keys to the same
        // params.
        params.put("nhc", episode.getNhc());

        JsonArrayWrapper ordersParams = new JsonArrayWrapper();
        for (int i = 0; i < orderList.size(); i++) {
            ordersParams.addString(orderList.get(i));
        }
        params.putArray("orders", ordersParams);

        // isUrgencias is boxed as the key, and both true and false are registered in the
        // constructor.
        SubscriptionStrategy strategy = (SubscriptionStrategy) strategiesByFlag.get(patientSummary.isUrgencias());
        strategy.fill(params,episode,deviceToken,doctorId,filters);
        return params;
    }
}

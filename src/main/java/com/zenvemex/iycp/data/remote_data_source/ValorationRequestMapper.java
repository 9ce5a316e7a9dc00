/*
 * Builds the JSON body for a valoration request from a ClinicalRecord and a list of treatment
 * items. buildValorationRequest starts from buildBaseRequest and adds the workstation and the
 * valorator service and user. Attachments with the same value are merged into single "questions"
 * entries. Treatment ids become "prescriptions", keeping only the last comma-separated part.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.common.CollectionUtil;
import app.model3.ClinicalRecord;
import app.model3.ValoratorService;
import app.model3.Option;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.TreatmentItem;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ValorationRequestMapper {

    /**
     * Two options match when their values are equal. A null value on the first option throws
     * NullPointerException.
     */
    private static boolean hasSameKey(Option item1, Option item2) {

        return item1.getValue().equals(item2.getValue());

    }

    public JsonParams buildBaseRequest(String userName, String centerId, String episodeId, ClinicalRecord v, List pList) {

        JsonParams data = new JsonParams();

        // "id" is sent only when the record has a non-empty code.
        if (!StringUtils.isEmpty(v.getCode())) {

            data.put("id", v.getCode());
        }

        data.put("centerId", centerId);
        data.put("episodeId", episodeId);
        data.put("userName", userName);

        // This changes the caller's Calendar in place before formatting. For example, a date of
        // 10:15:42 is both sent and left in the record as 10:15:00.
        v.getDate().set(Calendar.SECOND, 0);

        String dateOrder = CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, v.getDate().getTime());

        data.put("dateOrder", dateOrder);
        data.put("priority", v.getComment());
        data.put("reason", v.getSubject());

        //Cablear
        data.putBoolean("ambulance", false);
        // Both flags are constants: ambulance is always false and createCI always true, whatever
        // the record holds.
        data.putBoolean("createCI", true);

        JsonArrayWrapper jQuestions = new JsonArrayWrapper();

        if (!CollectionUtils.isEmptyList(v.getAttachments())) {

            List<Option> attachments = new ArrayList<>();

            //Evitar repetidos
            attachments.add((Option) v.getAttachments().get(0));

            // The first attachment is added without a check, and the loop starts at index 1. Each
            // later one either joins an entry with the same value or is added as a new entry. For
            // example, (7,"a"), (7,"b"), (9,"c") gives (7,"a,b") and (9,"c").
            for (int i = 1; i < v.getAttachments().size(); i++) {

                Option item = (Option) v.getAttachments().get(i);

                Option o = CollectionUtil.find(attachments, (Option item1) -> {

                  return  hasSameKey(item, item1);

                });

                if(o == null)

                    attachments.add(item);
                else {

                    String label = o.getLabel()+","+item.getLabel();
                    // The merged entry is the record's own Option object, not a copy, so the
                    // joined label is also written back into v's attachments.
                    o.setLabel(label);
                }

            }

            for (Option q : attachments) {

                JsonParams jQuestion = new JsonParams();
                jQuestion.put("id", q.getValue());
                jQuestion.put("value", q.getLabel());

                // Entries with an empty label are dropped, so "questions" can be empty even when
                // there are attachments.
                if (!StringUtils.isEmpty(q.getLabel()))
                    jQuestions.addObject(jQuestion);
            }
        }

        data.putArray("questions", jQuestions);

        JsonArrayWrapper prestations = new JsonArrayWrapper();

        // pList must not be null, and each element is cast to TreatmentItem.
        for (Object p : pList) {

            TreatmentItem tItem = (TreatmentItem) p;

            // Only the last comma-separated part is sent. For example, "12,34,56" sends "56", and
            // an id without commas is sent whole.
            if(tItem.getId().contains(",")){

                String[] ids = tItem.getId().split(",");

                prestations.addString(ids[ids.length-1]);

            }else{
                prestations.addString(tItem.getId());
            }

        }

        data.putArray("prescriptions", prestations);

        return data;
    }

    public JsonParams buildValorationRequest(String userName, String centerId, String episodeId, ClinicalRecord v, PatientSummary pSummary, ValoratorService note2, ValoratorUser valoratorKey, List pList) {

        JsonParams data = buildBaseRequest(userName, centerId, episodeId, v, pList);

        // npValoration is always set from isConfirmed. The workstation, service and user ids are
        // added only when their source is present.
        if (pSummary != null)
            data.put("workstationId", pSummary.getId());

        data.putBoolean("npValoration", v.isConfirmed());

        // The valorator service's title is what gets sent as its id.
        if (note2 != null)
            data.put("valoratorServiceId", note2.getTitle());

        if (valoratorKey != null && !StringUtils.isEmpty(valoratorKey.getKey()))
            data.put("valoratorUserId", valoratorKey.getKey());

        return data;
    }
}

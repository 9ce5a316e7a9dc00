/*
 * Assembles the JSON for a prestation order from a ClinicalRecord, its treatment items and their
 * consent sections. toRequestJson writes the order header and merges repeated question answers. It
 * then splits treatments into a surgical block, with preoperative items nested inside it, and a
 * plain "prestations" list. toFullRequestJson adds workstation, valorator and doctor fields on
 * top. Both request methods change their arguments: the record's date loses its seconds, and
 * matched items are removed from the treatments list.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.common.CollectionUtil;
import app.consent.ConsentDocument;
import app.consent.ConsentSection;
import app.model3.ClinicalRecord;
import app.model3.MedicalNode;
import app.model3.ValoratorService;
import app.model3.Option;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.TreatmentItem;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrestationRequestBuilder {
    /**
     * These public methods delegate to private helpers. An item matches a consent section when its
     * id equals the section's title.
     */
    public static boolean isMatchingPrestation(TreatmentItem treatmentItem, ConsentSection consentSection) {
        return hasMatchingId(treatmentItem, consentSection);
    }

    public static boolean isActiveQuestion(MedicalNode question) {
        return checkActive(question);
    }

    /**
     * True only for a surgical question on a record whose result is set.
     */
    public static boolean isResponsibleMatch(ClinicalRecord clinicalRecord, MedicalNode question) {
        return checkResponsible(clinicalRecord, question);
    }

    public static void addEntry(JsonArrayWrapper tags, ConsentDocument.ConsentOption option) {
        writeEntry(tags, option);
    }

    private void addPreoperative(JsonParams json, List<TreatmentItem> preoperative, final List<ConsentSection> consents) {
        if (!CollectionUtils.isEmptyList(preoperative)) {
            JsonArrayWrapper array = new JsonArrayWrapper();
            for (TreatmentItem item : preoperative) {
                array.addObject(prestationToJson(item, consents));
            }
            json.putArray("preoperative", array);
        }
    }

    private void addSurgical(JsonParams json, List<TreatmentItem> surgical, List<TreatmentItem> preoperative, List<ConsentSection> consents) {
        if (!CollectionUtils.isEmptyList(surgical)) {
            JsonParams surgicalParams = new JsonParams();
            JsonArrayWrapper secondary = new JsonArrayWrapper();
            for (TreatmentItem item : surgical) {
                // Each locked item is written under "main" and every other item is appended to
                // "secondary". "secondary" is left out when it is empty.
                if (item.isLocked()) {
                    surgicalParams.putObject("main", prestationToJson(item, consents));
                } else {
                    secondary.addObject(prestationToJson(item, consents));
                }
            }
            if (!secondary.isEmpty()) {
                surgicalParams.putArray("secondary", secondary);
            }
            // Preoperative items are emitted only inside this surgical block. When no surgical
            // item is present they appear nowhere, because toRequestJson removes them from the
            // plain list either way.
            addPreoperative(surgicalParams, preoperative, consents);
            json.putObject("surgicalPrestation", surgicalParams);
        }
    }

    private static boolean checkActive(MedicalNode question) {
        return question.isSurgical();
    }

    private static boolean sameQuestionKey(Option a, Option b) {
        return a.getValue().equals(b.getValue());
    }

    private static boolean checkResponsible(ClinicalRecord clinicalRecord, MedicalNode question) {
        return question.isSurgical() && clinicalRecord.getResult() != null;
    }

    private static boolean hasMatchingId(TreatmentItem treatmentItem, ConsentSection consentSection) {
        return treatmentItem.getId().equals(consentSection.getTitle());
    }

    private static void writeEntry(JsonArrayWrapper tags, ConsentDocument.ConsentOption option) {
        JsonParams tag = new JsonParams();
        tag.put("name", option.getId());
        tag.put("value", option.getValue());
        tags.addObject(tag);
    }

    private JsonParams prestationToJson(TreatmentItem item, final List<ConsentSection> consents) {
        JsonParams prestationParams = new JsonParams();
        // Composite ids only send their last part
        if (item.getId().contains(",")) {
            String id = item.getId();
            // Example: "10,20,30" sends "30". For "10," String.split drops the trailing empty
            // string, so "10" is sent.
            String[] values = id.split(",");
            prestationParams.put("id", values[values.length - 1]);
        } else {
            prestationParams.put("id", item.getId());
        }
        if (!StringUtils.isEmpty(item.getDescription())) {
            prestationParams.put("clinicalReasonId", item.getDescription());
        }
        // Consents are attached only to editable items, and only from the first section the
        // ServiceCenterPredicate accepts. Unsigned documents are skipped, and each kept document
        // is sent with a "tags" array even when that array is empty.
        if (item.isEditable() && !CollectionUtils.isEmptyList(consents)) {
            Optional<ConsentSection> match = consents.stream().filter(new ServiceCenterPredicate(item)).findFirst();
            if (match.isPresent()) {
                ConsentSection section = match.get();
                JsonArrayWrapper consentArray = new JsonArrayWrapper();
                for (ConsentDocument document : (List<ConsentDocument>) section.getItems()) {
                    if (!document.isSigned()) {
                        continue;
                    }
                    JsonParams consentParams = new JsonParams();
                    consentParams.put("id", document.getId());
                    consentParams.put("languageId", document.getDescription());
                    JsonArrayWrapper tags = new JsonArrayWrapper();
                    // Each document item is handed to a ResponseConsumer built over the tags
                    // array.
                    if (!CollectionUtils.isEmptyList(document.getItems())) {
                        (document.getItems()).forEach(new ResponseConsumer(tags));
                    }
                    consentParams.putArray("tags", tags);
                    consentArray.addObject(consentParams);
                }
                prestationParams.putArray("informedConsentTemplates", consentArray);
            }
        }
        return prestationParams;
    }

    public JsonParams toRequestJson(String centerId, String episodeId, ClinicalRecord clinicalRecord, List<TreatmentItem> treatments, final List<ConsentSection> consents) {
        JsonParams json = new JsonParams();
        if (!StringUtils.isEmpty(clinicalRecord.getCode())) {
            json.put("id", clinicalRecord.getCode());
        }
        json.put("episodeId", episodeId);
        json.put("centerId", centerId);
        // Changes the caller's Calendar in place: 10:15:42 is sent as 10:15:00, and the record
        // keeps the zeroed seconds.
        clinicalRecord.getDate().set(Calendar.SECOND, 0);
        json.put("dateOrder", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, clinicalRecord.getDate().getTime()));
        json.put("priority", clinicalRecord.getComment());
        json.put("reason", clinicalRecord.getNotes());
        json.putBoolean("ambulance", false);
        JsonArrayWrapper questions = new JsonArrayWrapper();
        if (!CollectionUtils.isEmptyList(clinicalRecord.getAttachments())) {
            List<Option> values = new ArrayList<>();
            // The first attachment seeds the merged list, which is why the loop starts at index 1.
            values.add((Option) clinicalRecord.getAttachments().get(0));
            List<Option> currentAttachments = clinicalRecord.getAttachments();
            // Answers of a repeated question are merged into one comma-separated value
            for (int i = 1, n = currentAttachments.size(); i < n; i++) {
                // Example: attachments (q1, "a"), (q2, "b"), (q1, "c") merge to q1 "a,c" and q2
                // "b". The merge rewrites the label on the first Option object itself, so the
                // caller's attachment changes too.
                final Option question = currentAttachments.get(i);
                Option valueFound = CollectionUtil.find(values, value -> sameQuestionKey(question, value));
                if (valueFound != null) {
                    valueFound.setLabel(valueFound.getLabel() + "," + question.getLabel());
                } else {
                    values.add(question);
                }
            }
            // Send only questions that have answer
            for (Option value : values) {
                JsonParams question = new JsonParams();
                question.put("id", value.getValue());
                question.put("value", value.getLabel());
                // A merged label such as ",c", produced from an empty first answer, is non-empty
                // and is therefore sent.
                if (!StringUtils.isEmpty(value.getLabel())) {
                    questions.addObject(question);
                }
            }
        }
        json.putArray("questions", questions);
        // Both filters run over the full list, so an item accepted by both appears in the surgical
        // block and again in its nested preoperative array.
        List<TreatmentItem> surgical = CollectionUtils.filterList(treatments, new FilterPredicate(clinicalRecord));
        List<TreatmentItem> preoperative = CollectionUtils.filterList(treatments, new PreoperativeFilterPredicate());
        addSurgical(json, surgical, preoperative, consents);
        // removeAll changes the caller's list and relies on TreatmentItem equality. Whatever
        // remains is sent as ordinary prestations.
        treatments.removeAll(surgical);
        treatments.removeAll(preoperative);
        JsonArrayWrapper prestations = new JsonArrayWrapper();
        for (TreatmentItem prestation : treatments) {
            prestations.addObject(prestationToJson(prestation, consents));
        }
        json.putArray("prestations", prestations);
        return json;
    }

    public JsonParams toFullRequestJson(
            String centerId,
            String episodeId,
            ClinicalRecord clinicalRecord,
            PatientSummary patientRecord,
            ValoratorService selectedValorator,
            ValoratorUser selectedUser,
            List<TreatmentItem> treatments,
            List<ConsentSection> consents
    ) {
        // Looked up before toRequestJson runs, because that call removes surgical and preoperative
        // items from treatments. The match is cast to MedicalNode, so the item found must be one.
        MedicalNode serviceQuestion = (MedicalNode) CollectionUtils.findFirstMatch(treatments, new ServiceFilterPredicate());
        JsonParams json = toRequestJson(centerId, episodeId, clinicalRecord, treatments, consents);
        if (patientRecord != null) {
            json.put("workstationId", patientRecord.getId());
        }
        json.putBoolean("npValoration", clinicalRecord.isConfirmed());
        if (selectedValorator != null) {
            json.put("valoratorServiceId", selectedValorator.getTitle());
        }
        if (selectedUser != null && !StringUtils.isEmpty(selectedUser.getKey())) {
            json.put("valoratorUserId", selectedUser.getKey());
        }
        // Derivation and doctor fields are sent only when a service question exists, and each one
        // only when its value is non-null.
        if (serviceQuestion != null) {
            if (clinicalRecord.getDiagnosis() != null) {
                json.put("derivableCenterId", clinicalRecord.getDiagnosis());
            }
            if (clinicalRecord.getProcedure() != null) {
                json.put("requestingService", clinicalRecord.getProcedure());
            }
            if (clinicalRecord.getResult() != null) {
                json.put("responsibleDoctorId", clinicalRecord.getResult());
            }
            if (clinicalRecord.getConclusion() != null) {
                json.put("inchargeDoctorId", clinicalRecord.getConclusion());
            }
        }
        return json;
    }

}

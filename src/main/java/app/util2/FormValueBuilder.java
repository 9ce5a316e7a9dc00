/*
 * Builds answer objects for a patient's indicator entries. collectFormValues walks getContacts()
 * and picks one source per enabled indicator, in fixed priority: anticoagulant data for the three
 * TAO fields, the allergy flag for the allergy question, the question's stored answers, or an
 * empty FormValue. collectIndicatorValues pairs each indicator with the first raw CodeValue whose
 * code equals the question id. It then expands that value through an IndicatorMapper handler.
 */
package app.util2;

import android.net.Uri;

import com.zenvemex.iycp.data.remote_data_source.IndicatorMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.template.CodeValue;
import app.common.CollectionUtil;
import app.model3.CatalogProvider;
import app.model3.QuestionFieldType;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Procedure;
import app.model3.Question;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.TabNode;

public class FormValueBuilder {
    /**
     * The question ids addTaoEntry handles; membership here routes an entry to it.
     */
    private static final List taoFieldNames = Arrays.asList("MedicamentoTAO", "DosisTAO", "INR@PLASMA");

    private void addTaoEntry(Procedure antiCoagulant, List result, TabNode entry) {
        String fieldId = entry.getQuestion().getId();
        switch (fieldId) {
            case "MedicamentoTAO":
                result.add(new FormValue(entry.getQuestion(), antiCoagulant.getDrugName()));
                break;
            case "DosisTAO":
                // The dose is formatted by NumberFormatUtil and followed by a space and
                // getNotes2().
                result.add(new FormValue(entry.getQuestion(), NumberFormatUtil.formatDouble(antiCoagulant.getDose()) + " " + antiCoagulant.getNotes2()));
                break;
            case "INR@PLASMA":
                // INR is skipped when the score is null, so that question may get no entry at all.
                if (antiCoagulant.getScore() != null) {
                    result.add(new FormValue(entry.getQuestion(), NumberFormatUtil.formatDouble(antiCoagulant.getScore().doubleValue())));
                }
                break;
            default:
                break;
        }

    }

    private List resolveOptions(Question indicator, String rawValue) {
        // Falls back to DefaultResponseHandler when no handler is registered for the resolved
        // type.
        IndicatorMapper.ResponseHandler handler = (IndicatorMapper.ResponseHandler) IndicatorMapper.RESPONSE_HANDLERS.get(IndicatorMapper.ResponseType.resolveFor(indicator, true));
        if (handler == null) {
            handler = new IndicatorMapper.DefaultResponseHandler();
        }

        return handler.handleValue(indicator, rawValue);
    }

    private static boolean matchesIndicator(TabNode entry, CodeValue value) {
        return value.getCode().equals(entry.getQuestion().getId());
    }

    public List collectIndicatorValues(Patient patient, List rawValues) {
        List result = new ArrayList();
        Iterator iterator = patient.getContacts().iterator();

        // The outer while(true) runs once: the inner loop consumes the iterator and the method
        // then returns.
        while(true) {
            while(iterator.hasNext()) {
                TabNode entry = (TabNode)iterator.next();
                if (entry.getKind() == NodeKind.INDICATOR) {
                    CodeValue match = (CodeValue) CollectionUtil.findFirst(rawValues, entryValue -> matchesIndicator(entry, (CodeValue) entryValue));
                    // Indicators with no matching raw value add nothing; the enabled check of
                    // collectFormValues is not applied here.
                    if (match != null) {
                        List options = this.resolveOptions(entry.getQuestion(), match.getValue());
                        result.addAll(options);
                    }
                }
            }

            return result;
        }
    }

    public List collectFormValues(Patient patient, boolean hasAllergy, Procedure antiCoagulant) {
        List result = new ArrayList();
        Iterator iterator = patient.getContacts().iterator();

        while(iterator.hasNext()) {
            TabNode entry = (TabNode)iterator.next();
            if (entry.getKind() == NodeKind.INDICATOR && entry.getQuestion().isEnabled()) {
                // TAO fields use anticoagulant data only when it is given; with null they fall
                // through to the stored-answer branches.
                if (antiCoagulant != null && taoFieldNames.contains(entry.getQuestion().getId())) {
                    this.addTaoEntry(antiCoagulant, result, entry);
                } else if (entry.getQuestion().getId().equals("AlergiaComponente")) {
                    // The option carries a null code and the literal text Si or No.
                    String allergyValue = hasAllergy ? "Si" : "No";
                    result.add(new ResponseWrapper(entry.getQuestion(), new SelectOption((String)null, allergyValue)));
                } else if (!CollectionUtils.isEmptyList(entry.getQuestion().getAnswers())) {
                    if (entry.getQuestion().getAnswerType() == QuestionFieldType.FILE) {
                        result.add(new FormFileItem(entry.getQuestion(), entry.getQuestion().getFirstAnswer().getMessage(), (Uri)null));
                    } else if (entry.getQuestion().getAnswerType() == QuestionFieldType.BOOLEAN) {
                        // An empty first answer maps to "false"; any other message is lowercased,
                        // so "True" becomes "true".
                        if (((CatalogProvider)entry.getQuestion().getAnswers().get(0)).getMessage().equals("")) {
                            result.add(new FormValue(entry.getQuestion(), "false"));
                        } else {
                            result.add(new FormValue(entry.getQuestion(), ((CatalogProvider)entry.getQuestion().getAnswers().get(0)).getMessage().toLowerCase()));
                        }
                    } else {
                        // Questions that are neither file nor boolean contribute every stored
                        // answer object unchanged.
                        result.addAll(entry.getQuestion().getAnswers());
                    }
                } else {
                    // Questions without answers still yield an entry, with an empty value.
                    result.add(new FormValue(entry.getQuestion(), ""));
                }
            }
        }

        return result;
    }
}

/*
 * Builds a ValidationRules object from one indicator JSON object. It first copies the scalar
 * fields, then fills value descriptions, default values and relational conditions from each
 * optional array that is present. The field type adds required keys: a contextual-search indicator
 * needs tableName, and a form indicator needs at least one of the two template code keys. A
 * missing required key aborts with a PARSE_ERROR DataSourceException that names the key.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ErrorCode;
import app.model3.FieldType;
import app.model3.ValidationRules;
import app.util2.ListConverter;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class IndicatorResponseMapper extends ResponseMapper<ValidationRules> {

    IndicatorResponseMapper() {}

    @Override
    protected ValidationRules mapResponse(JsonParams item) throws DataSourceException {
        ValidationRules rule = new ValidationRules();
        rule.setRuleId(item.getString("indicatorId"));
        rule.setMessage(item.getString("code"));
        rule.setName(item.getString("description"));
        rule.setFieldType(FieldType.fromLabel(item.getString("type")));
        rule.setEnabled(item.getBoolean("required"));
        // The tableName check runs before the key is read, so a CONTEXTUAL_SEARCH indicator
        // without it fails instead of getting a null title. Other field types may omit the key.
        if (rule.getFieldType() == FieldType.CONTEXTUAL_SEARCH) {
            if (!item.hasKey("tableName")) {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, "tableName");
            }
        }
        rule.setTitle(item.getNullableString("tableName"));
        if (rule.getFieldType() == FieldType.FORM) {
            // Either template code key is enough for a FORM indicator, and both are still read
            // below as optional strings.
            if (!item.hasKey("relatedTemplateCode") && !item.hasKey("indicatorRelatedTemplateCode")) {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, "relatedTemplateCode indicatorRelatedTemplateCode");
            }
        }
        rule.setLabel(item.getOptionalString("relatedTemplateCode"));
        rule.setHelp(item.getOptionalString("indicatorRelatedTemplateCode"));
        // Only the columnDescription of each entry in values is kept, in array order, and the
        // result is stored as the rule's errors list.
        if(item.hasKey("values")) {
            JsonArrayWrapper values = item.getArray("values");
            List<String> errors = new ArrayList<>();
            for (int j = 0; j < values.size(); j++) {
                JsonParams subItem = values.getObject(j);
                errors.add(subItem.getString("columnDescription"));
            }
            rule.setErrors(errors);
        }
        if(item.hasKey("defaultValues")) {
            JsonArrayWrapper defaults = item.getArray("defaultValues");
            ListConverter converter = new ListConverter();
            rule.setConditions(converter.toList(defaults));

        }

        // Conditions are set only when relations is present and non-empty, so an empty array
        // leaves the rule's rules untouched. A relationType that fromLabel maps to null aborts the
        // whole indicator rather than skipping that one relation.
        if (item.hasKey("relations")) {
            if (!item.getArray("relations").isEmpty()) {
                JsonArrayWrapper relations = item.getArray("relations");
                List<ValidationRules.Condition> conditions = new ArrayList<>();
                for (int j = 0; j < relations.size(); j++) {
                    JsonParams subItem = relations.getObject(j);
                    ValidationRules.RuleType ruleType = ValidationRules.RuleType.fromLabel(subItem.getString("relationType"));
                    if (ruleType == null) {
                        throw new DataSourceException(ErrorCode.PARSE_ERROR, "relationType");
                    }
                    conditions.add(new ValidationRules.Condition(ruleType,
                            subItem.getString("indicatorRelated"),
                            subItem.getString("indicatorRelatedValue")));
                }
                rule.setRules(conditions);
            }
        }

        return rule;
    }
}

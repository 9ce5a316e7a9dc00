package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DurationUnit;
import app.model3.FormItem;
import app.model3.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class DocumentRemoteSource extends ResponseMapper<FormItem> {
    @Override
    public FormItem mapResponse(JsonParams json) throws DataSourceException {
        FormItem entry = new FormItem();
        entry.setItemId(json.getString("identifier"));
        entry.setLabel(json.getString("name"));
        if (json.has("doseAmount")) {
            entry.setWeight((float) json.getDouble("doseAmount"));
        } else {
            entry.setWeight(1f);
        }
        // The default unit is set only when both its id and its name are present.
        if (json.has("defaultUnitId") && json.has("defaultUnit")) {
            entry.setValue(new SelectOption(json.getString("defaultUnitId"), json.getString("defaultUnit")));
        }
        if (json.has("foodPatern")) {
            entry.setCode(json.getString("foodPatern"));
        }
        if (json.has("value")) {
            entry.setPosition(json.getInt("value"));
        }
        if (json.has("ifPatientNeed")) {
            entry.setVisible(json.getBoolean("ifPatientNeed"));
        }
        if (json.has("programationtype")) {
            // Enabled is true only for "unica", and required only for "todas", both compared
            // case-insensitively.
            entry.setEnabled(
                    json.getString("programationtype").equalsIgnoreCase("unica"));
        }
        if (json.has("frequencyType")) {
            entry.setType(DurationUnit.fromText(json.getString("frequencyType")));
        } else {
            entry.setType(DurationUnit.DAY);
        }
        if (json.has("hours")) {
            JsonArrayWrapper times = json.getArray("hours");
            List<Integer> hours = new ArrayList<>();
            // Hours keep the server's order. An empty array gives an empty list, not null.
            for (int index = 0; index < times.size(); index++) {
                hours.add(times.getInt(index));
            }
            entry.setOptions(hours);
        }
        if (json.has("rangeDate")) {
            entry.setRequired(
                    json.getString("rangeDate").equalsIgnoreCase("todas"));
        }
        if (json.has("defaultVia")) {
            entry.setHint(json.getString("defaultVia"));
        }
        if (json.has("instructions")) {
            entry.setTitle(json.getString("instructions"));
        }
        entry.setMinLength(json.getIntOrDefault("containerAmount", 0));
        entry.setMaxLength(json.getIntOrDefault("containerAmountMax", 0));
        // "isContainerAmountUpdateable" is read unconditionally.
        entry.setActive(json.getBoolean("isContainerAmountUpdateable"));
        if (json.has("chronicRecipeDuration")) {
            entry.setLevel(json.getInt("chronicRecipeDuration"));
        }
        if (json.has("recipeType")) {
            entry.setDescription(json.getString("recipeType"));
        }
        if (json.has("recipeMode")) {
            entry.setUnit(json.getString("recipeMode"));
        }
        if (json.has("isMealTimeSchedule")) {
            entry.setReadOnly(json.getFlag("isMealTimeSchedule"));
        }
        if (json.has("recipeLongDurationTime")) {
            entry.setOrder(json.getInt("recipeLongDurationTime"));
        }
        if (json.has("recipeShortDurationTime")) {
            entry.setIndex(json.getInt("recipeShortDurationTime"));
        }
        if (json.has("longDuration")) {
            entry.setHidden(json.getFlag("longDuration"));
        }
        if (json.has("vias")) {
            List<String> list = new ArrayList<>();
            JsonArrayWrapper vias = json.getArray("vias");
            for (int index = 0; index < vias.size(); index++) {
                list.add(vias.getString(index));
            }
            entry.setAnswers(list);
        }
        if (json.has("units")) {
            List<SelectOption> list = new ArrayList<>();
            JsonArrayWrapper units = json.getArray("units");
            // Each unit needs both "id" and "name".
            for (int index = 0; index < units.size(); index++) {
                JsonParams unit = units.getObject(index);
                list.add(new SelectOption(unit.getString("id"),
                        unit.getString("name")));
            }
            entry.setChildren(list);
        }
        return entry;
    }

    public List parseIds(JsonArrayWrapper entries) throws DataSourceException {
        return super.mapList(entries);
    }

    DocumentRemoteSource() {
    }
}

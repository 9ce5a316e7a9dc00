/*
 * Maps JSON schedule arrays into StepInfo objects that hold an identifier, a name and a list of
 * hour values. parseSchedules builds the regular list, and parseMixSchedule returns the first
 * mixed entry. Both parse each object through parseSchedule. parseNames reads only the "name" of
 * each entry.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model3.FilterType;
import app.model3.StepInfo;

public class HourlyScheduleMapper {
    HourlyScheduleMapper() {
    }

    private StepInfo parseSchedule(JsonParams jsonObject) throws DataSourceException {

        StepInfo newSchedule = new StepInfo();

        newSchedule.setCode(jsonObject.getString("identifier"));
        newSchedule.setLabel(jsonObject.getString("name"));

        // Continued schedules get a single zero hour instead of the listed hours
        if (newSchedule.isContinued()) {
            List<Integer> list = Collections.singletonList(0);
            newSchedule.setValues(list);
        } else {
            JsonArrayWrapper jsonHours = jsonObject.getArray("hours");
            // When the "hours" array is missing, the values are left unset rather than set to an
            // empty list.
            if (jsonHours != null) {
                List<Integer> values = new ArrayList<>();
                for (int i = 0; i < jsonHours.size(); i++) {
                    values.add(jsonHours.getInt(i));
                }

                newSchedule.setValues(values);
            }
        }

        return newSchedule;
    }

    public List<StepInfo> parseSchedules(FilterType type, JsonArrayWrapper jsonArray) throws DataSourceException {

        List<StepInfo> schedulesOrig = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            JsonParams jsonObject = jsonArray.getObject(i);
            // An entry is skipped only when it is mixed and the filter is PHARMACOLOGICAL. For
            // example, an entry with isMix true is dropped for PHARMACOLOGICAL but kept for any
            // other FilterType.
            if (!jsonObject.getBoolean("isMix") || type != FilterType.PHARMACOLOGICAL) {
                StepInfo newSchedule = parseSchedule(jsonObject);
                schedulesOrig.add(newSchedule);
            }
        }

        return schedulesOrig;
    }

    public List<String> parseNames(JsonArrayWrapper names) throws DataSourceException {

        List<String> namesOrig2 = new ArrayList<>();

        // An empty array gives an empty list.
        for (int i = 0; i < names.size(); i++) {
            JsonParams jsonNamePlusKeyUnit = names.getObject(i);
            String namePlusKeyUnit = jsonNamePlusKeyUnit.getString("name");
            namesOrig2.add(namePlusKeyUnit);
        }

        return namesOrig2;
    }

    public StepInfo parseMixSchedule(JsonArrayWrapper jsonArray) throws DataSourceException {
        StepInfo mixSoFar = null;

        int i = 0;
        // The loop stops at the first entry whose isMix is true. It returns null when no entry is
        // mixed, including when the array is empty.
        while (mixSoFar == null && i < jsonArray.size()) {
            if (jsonArray.getObject(i).getBoolean("isMix")) {
                JsonParams jsonSchedule = jsonArray.getObject(i);
                mixSoFar = parseSchedule(jsonSchedule);
            }
            i++;
        }
        return mixSoFar;
    }
}

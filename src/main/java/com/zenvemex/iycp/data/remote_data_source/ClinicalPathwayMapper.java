/*
 * Turns one clinical pathway JSON object into a ReportBlock, storing ids, action and dates in
 * generic slots and flattening the window content into a single item list. The content is read
 * either as groups, each followed by its tasks, or as top-level tasks, each followed by its
 * prestation descriptions. Headings are stored as ScheduledEvent and children as
 * DefaultScheduledEvent, both with a label and an optional start date.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DefaultScheduledEvent;
import app.model3.ErrorCode;
import app.model3.ReportBlock;
import app.model3.ScheduledEvent;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClinicalPathwayMapper {

    /**
     * Creates one dated-less DefaultScheduledEvent per prestation from its "description". An empty
     * array gives an empty list.
     */
    private List parseDescriptions(JsonArrayWrapper jList) throws DataSourceException {

        List types = new ArrayList();

        for (int i = 0; i < jList.size(); i++){

            JsonParams jObject = jList.getObject(i);

            types.add(new DefaultScheduledEvent(jObject.getString("description"), null));
        }

        return types;

    }

    /**
     * Reads each task's "label" and optional "startDate". The date is parsed as ISO 8601 without a
     * zone, and a missing key gives a null date.
     */
    private List parseLabels(JsonArrayWrapper jList)  throws DataSourceException{

        List labels = new ArrayList();

        for (int i = 0; i < jList.size(); i++){

            JsonParams jObject = jList.getObject(i);

            Calendar startDate = jObject.hasKey("startDate") ?
                    CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, jObject.getString("startDate")) : null;

            labels.add(new DefaultScheduledEvent(jObject.getString("label"), startDate));
        }

        return labels;
    }

    /**
     * The code argument is stored as-is. Template id, template code and action are read with
     * getString, while additional data and both dates use optString and may be absent.
     */
    public ReportBlock mapPathway(String code, JsonParams jClinicalPathway) throws DataSourceException {

        ReportBlock clinicalPathway = new ReportBlock();

        clinicalPathway.setCode(code);
        clinicalPathway.setLabel(jClinicalPathway.getString("clinicalpathwayTemplateId"));
        clinicalPathway.setNote(jClinicalPathway.getString("clinicalpathwayTemplateCode"));
        clinicalPathway.setTitle(jClinicalPathway.getString("action"));
        clinicalPathway.setSubtitle(jClinicalPathway.optString("additionalData"));
        clinicalPathway.setHeader(jClinicalPathway.optString("clinicalpathwayDate"));
        clinicalPathway.setFooter(jClinicalPathway.optString("clinicalpathwayCalculatedDate"));

        JsonParams windowProperties = jClinicalPathway.getObject("windowProperties");

        // The type comes from the required "windowProperties" object, and the item content comes
        // from its "content" object.
        clinicalPathway.setType(windowProperties.getString("type"));

        JsonParams content = windowProperties.getObject("content");

        List elements;

        // Throws only when both keys are present and both arrays are empty. For example, groups=[]
        // with no tasks key throws nothing, matches neither branch below and leaves items unset.
        if(content.hasKey("groups") && content.getArray("groups").isEmpty() &&
                content.hasKey("tasks") && content.getArray("tasks").isEmpty())

            throw new DataSourceException(ErrorCode.PARSE_ERROR, "groups/tasks");

        // Groups take precedence: when "groups" has entries, any top-level "tasks" array is
        // ignored.
        if (content.hasKey("groups") && !content.getArray("groups").isEmpty()) {

            elements = new ArrayList();

            JsonArrayWrapper jGroups = content.getArray("groups");

            for (int i = 0; i < jGroups.size(); i++) {

                JsonParams jGroup = jGroups.getObject(i);

                Calendar startDate = jGroup.hasKey("startDate") ?
                        CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, jGroup.getString("startDate")) : null;

                ScheduledEvent group = new ScheduledEvent(jGroup.getString("label"), startDate);

                elements.add(group);

                // Each group must have a "tasks" array, and its tasks follow the group directly.
                // For example, two groups give [GroupA, t1, t2, GroupB, t3].
                List labels = parseLabels(jGroup.getArray("tasks"));

                elements.addAll(labels);
            }

            clinicalPathway.setItems(elements);

        } else if (content.hasKey("tasks") && !content.getArray("tasks").isEmpty()) {

            elements = new ArrayList();

            JsonArrayWrapper jTasks = content.getArray("tasks");

            for (int j = 0; j < jTasks.size(); j++) {

                JsonParams jTask = jTasks.getObject(j);

                Calendar startDate = jTask.hasKey("startDate") ?
                        CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, jTask.getString("startDate")) : null;

                ScheduledEvent task = new ScheduledEvent(jTask.getString("label"), startDate);

                elements.add(task);

                // Prestations are optional per task. A task without them is followed directly by
                // the next task.
                if(jTask.hasKey("prestations") && !jTask.getArray("prestations").isEmpty()){

                     List descriptions = parseDescriptions(jTask.getArray("prestations"));

                    elements.addAll(descriptions);

                }

            }

            clinicalPathway.setItems(elements);

        }

        return clinicalPathway;
    }
}

/*
 * Turns task responses into Task, TaskList and Scheduled objects. parseTask does the core mapping,
 * and the page and list methods call it for each element with isTarget true. As a result,
 * observationOrigin and the last-modification user are filled only when a caller passes false.
 * Patient objects are built by the injected PatientParser, using the centre id of the FormField
 * passed in.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ActivityStatus;
import app.model3.FormField;
import app.model3.Booking;
import app.model3.Scheduled;
import app.model3.SelectOption;
import app.model3.Task;
import app.model3.TaskList;
import app.util2.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskParser {
    private final PatientParser patientParser;

    public TaskParser(PatientParser patientParser) {
        this.patientParser = patientParser;
    }

    private List<SelectOption> parseTaskTypes(JsonParams json) throws DataSourceException {
        List<SelectOption> taskTypes = new ArrayList<>();
        // Task types come from the entry's taskTypes array, each object giving an id and a
        // description.
        JsonArrayWrapper taskTypeArray = json.getArray("taskTypes");
        for (int i = 0; i < taskTypeArray.size(); i++) {
            JsonParams taskTypeJson = taskTypeArray.getObject(i);
            taskTypes.add(new SelectOption(taskTypeJson.getString("id"), taskTypeJson.getString("description")));
        }
        return taskTypes;
    }

    private void applyLastModificationUser(JsonParams json, Task task) throws DataSourceException {
        if (json.has("lastModificationUser")) {
            JsonParams user = json.getObject("lastModificationUser");
            // The three name parts are joined with single spaces into the task label.
            task.setLabel(user.optString("name") + " " + user.optString("lastName1") + " " + user.optString("lastName2"));
        }
    }

    private void applyPatient(FormField center, JsonParams json, Task task) throws DataSourceException {
        if (json.has("patient")) {
            JsonParams patient = json.getObject("patient");
            task.setPriority(this.patientParser.parsePatient(center.getCenterId(), patient));
        }
    }

    private void applyState(JsonParams json, Task task) throws DataSourceException {
        if (json.has("state")) {
            // The state object's description is mapped to an ActivityStatus through fromLabel.
            task.setCategory(ActivityStatus.fromLabel(json.getObject("state").optString("description")));
        }
    }

    private void applyStateModificationDate(JsonParams json, Task task) throws DataSourceException {
        if (json.has("stateModificationDate")) {
            String value = json.getString("stateModificationDate");
            try {
                // The whole value is passed together with the segment that follows the first T. A
                // value with no T makes the index access throw, which is caught and printed,
                // leaving the date unset.
                task.setDate(CalendarUtils.parseIsoWithTime(value, value.split("T")[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyTaskType(JsonParams json, Task task) throws DataSourceException {
        if (json.has("taskType")) {
            task.setDescription(json.getObject("taskType").optString("description"));
        }
    }

    public List<Scheduled> parseTaskList(JsonArrayWrapper array) throws DataSourceException {
        List<Scheduled> entries = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonParams entry = array.getObject(i);
            // Each list entry becomes a Scheduled built from its id, its description and its
            // parsed task types.
            entries.add(new Scheduled(entry.getString("id"), entry.getString("description"), parseTaskTypes(entry)));
        }
        return entries;
    }

    public TaskList parseTaskPage(FormField center, JsonParams json) throws DataSourceException {
        TaskList page = new TaskList();
        // A null or empty response gives an empty TaskList with neither count nor items set.
        if (json != null && !json.isEmpty()) {
            // This page reads its total from rowCountTotal, while the patient page uses rowCount.
            int count = json.getInt("rowCountTotal");
            List<Task> tasks = new ArrayList<>();
            JsonArrayWrapper array = json.getArray("tasks");
            for (int i = 0; i < array.size(); i++) {
                // With isTarget true, observationOrigin and the last-modification user are skipped
                // for every task on the page.
                tasks.add(parseTask(center, array.getObject(i), true));
            }
            page.setCount(count);
            page.setItems(tasks);
        }
        return page;
    }

    public TaskList parsePatientTaskPage(FormField center, JsonParams json) throws DataSourceException {
        TaskList page = new TaskList();
        if (json != null && !json.isEmpty()) {
            int count = json.getInt("rowCount");
            List<Task> tasks = new ArrayList<>();
            // The patient is parsed once and assigned to every task after parseTask, replacing any
            // patient that parseTask set from a task's own patient key.
            Booking patient = this.patientParser.parsePatient(center.getCenterId(), json.getObject("patient"));
            JsonArrayWrapper array = json.getArray("tasks");
            for (int i = 0; i < array.size(); i++) {
                Task task = parseTask(center, array.getObject(i), true);
                task.setPriority(patient);
                tasks.add(task);
            }
            page.setCount(count);
            page.setItems(tasks);
        }
        return page;
    }

    public List<Task> parseTasks(FormField center, JsonParams json) throws DataSourceException {
        List<Task> items = new ArrayList<>();
        // Unlike the page parsers, this method has no null or empty check.
        JsonArrayWrapper tasksJson = json.getArray("tasks");
        for (int i = 0; i < tasksJson.size(); i++) {
            items.add(parseTask(center, tasksJson.getObject(i), true));
        }
        return items;
    }

    public Task parseTask(FormField center, JsonParams json, boolean isTarget) throws DataSourceException {
        Task task = new Task();
        task.setCode(json.getString("id"));
        applyTaskType(json, task);
        task.setTitle(json.optString("taskTypeAreaId"));
        task.setStatus(json.optString("observationTask"));
        task.setCompleted(json.optBoolean("assignedToUser"));
        task.setReference(json.optString("suspensionReason"));
        applyStateModificationDate(json, task);
        task.setOwner(json.optString("descriptionTaskNoPatient"));
        task.setAssignee(json.optString("location"));
        if (!isTarget) {
            task.setNote(json.optString("observationOrigin"));
            applyLastModificationUser(json, task);
        }
        // Patient and state are applied last; a missing key leaves that field unset.
        applyPatient(center, json, task);
        applyState(json, task);
        return task;
    }
}

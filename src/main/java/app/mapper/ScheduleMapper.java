/*
 * Converts a ListPayload of schedule entries to a ResultTake of ResultValue items and back. The
 * public toModel and toDto copy the header fields (first as title, second as code, and the
 * timestamp). They hand the entry list to the private list helpers, which work on raw Lists and
 * cast each element. Timestamps travel as epoch milliseconds in the DTO and as a Calendar in the
 * model.
 */
package app.mapper;

import app.model.ListPayload;
import app.model.ScheduleEntryDto;
import app.model3.ResultTake;
import app.model3.ResultValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleMapper {

    private List toModelList(final List dtoList) {
        final List objectList = new ArrayList();
        // Each element must be a ScheduleEntryDto, or the cast throws ClassCastException. A null
        // list throws NullPointerException, and an empty one gives an empty list.
        for (final Object obj : dtoList) {
            final ScheduleEntryDto s = (ScheduleEntryDto) obj;
            final ResultValue m = new ResultValue();
            m.setCode(s.getCode());
            m.setValue(s.getValue());
            m.setUpperLimit(s.getUpperLimit());
            m.setLowerLimit(s.getLowerLimit());
            m.setReference(s.getReference());
            m.setDescription(s.getDescription());
            m.setUnit(s.getUnit());
            // Each item gets a fresh Calendar set from the stored milliseconds, so items never
            // share a date object.
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(s.getTimestamp());
            m.setDate(c);
            objectList.add(m);
        }

        return objectList;
    }

    /**
     * index is the 0-based list position. Every ResultValue must have a non-null date.
     */
    private List toDtoList(final List measurementList) {
        final List dtoList = new ArrayList();
        for (int i = 0; i < measurementList.size(); i++) {
            final ScheduleEntryDto s = new ScheduleEntryDto();
            s.setCode(((ResultValue) measurementList.get(i)).getCode());
            s.setValue(((ResultValue) measurementList.get(i)).getValue());
            s.setUpperLimit(((ResultValue) measurementList.get(i)).getUpperLimit());
            s.setLowerLimit(((ResultValue) measurementList.get(i)).getLowerLimit());
            s.setReference(((ResultValue) measurementList.get(i)).getReference());
            s.setDescription(((ResultValue) measurementList.get(i)).getDescription());
            s.setName(((ResultValue) measurementList.get(i)).getName());
            s.setTimestamp(((ResultValue) measurementList.get(i)).getDate().getTimeInMillis());
            // For example, a list of three values gets indexes 0, 1 and 2 in list order.
            s.setIndex(i);
            dtoList.add(s);
        }

        return dtoList;
    }

    public ResultTake toModel(final ListPayload dto) {
        final ResultTake entry = new ResultTake();
        entry.setTitle(dto.getFirst());
        entry.setCode(dto.getSecond());
        entry.setTimestamp(dto.getTimestamp());
        entry.setItems(toModelList(dto.getEntries()));

        return entry;
    }

    public ListPayload toDto(final ResultTake entry) {
        final ListPayload dto = new ListPayload();
        dto.setSecond(entry.getCode());
        dto.setTimestamp(entry.getTimestamp());
        dto.setFirst(entry.getTitle());
        // getItems() must be non-null, because toDtoList calls size() on it.
        dto.setEntries(toDtoList(entry.getItems()));

        return dto;
    }

}

package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.model.ListPayload;
import app.model.RoleDto;
import app.model.TextFields;
import app.model3.ResultTake;
import app.model3.ResultValue;
import app.model3.Referral;
import app.model3.SelectOption;

public class LocalMappersTest {

    private static ResultValue measurement(String code, String value, String name, Calendar date) {
        ResultValue m = new ResultValue();
        m.setCode(code);
        m.setValue(value);
        m.setUpperLimit("9.5");
        m.setLowerLimit("2,5");
        m.setReference("r-" + code);
        m.setDescription("d-" + code);
        m.setName(name);
        m.setDate(date);
        return m;
    }

    @Test
    public void storedResultsComeBackAsTheyWereSaved() {
        ScheduleMapper mapper = new ScheduleMapper();
        Calendar taken = new GregorianCalendar(2024, Calendar.MARCH, 5, 8, 30);
        ResultTake episode = new ResultTake();
        episode.setTitle("Hemograma");
        episode.setCode("E1");
        episode.setTimestamp(1234L);
        episode.setItems(Arrays.asList(measurement("HB", "12", "g/dL", taken), measurement("PLT", "1", "mil", taken)));

        ListPayload stored = mapper.toDto(episode);
        ResultTake back = mapper.toModel(stored);
        assertEquals("Hemograma", back.getTitle());
        assertEquals("E1", back.getCode());
        assertEquals(1234L, back.getTimestamp());
        List<ResultValue> items = back.getItems();
        assertEquals(2, items.size());
        ResultValue second = items.get(1);
        assertEquals("PLT", second.getCode());
        assertEquals("1", second.getValue());
        assertEquals("9.5", second.getUpperLimit());
        assertEquals("2,5", second.getLowerLimit());
        assertEquals("r-PLT", second.getReference());
        assertEquals("d-PLT", second.getDescription());
        assertEquals("mil", second.getName());
        assertEquals(taken.getTime(), second.getDate().getTime());
    }

    @Test
    public void rolesAndReferralsSurviveTheirRows() {
        RoleMapper roles = new RoleMapper();
        RoleDto row = roles.toDto("hashedUser", "HOSP", new SelectOption("7", "Cardiology"));
        assertEquals("HOSP", row.getColumn1());
        assertEquals("hashedUser", row.getColumn2());
        SelectOption option = roles.toModel(row);
        assertEquals("7", option.getId());
        assertEquals("Cardiology", option.getLabel());

        DocumentMapper documents = new DocumentMapper();
        TextFields fields = documents.toDto("Title", "S-1", "icon", "EPISODE");
        Referral referral = documents.toModel(fields);
        assertEquals(Referral.ItemKind.EPISODE, referral.getKind());
        assertEquals("S-1", referral.getCode());
        assertNull(documents.toModel(documents.toDto("T", "S", "i", "episode")).getKind());
    }
}

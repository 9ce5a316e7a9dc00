package com.zenvemex.iycp.data.remote_data_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenvemex.iycp.domain.model.DataSourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.configuration.ConfigurationItemMapper;
import app.model.Item;
import app.model2.ArticleInfo;
import app.model3.DefaultScheduledEvent;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.ResultValue;
import app.model3.NonDrugItem;
import app.model3.ReportBlock;
import app.model3.Scheduled;
import app.model3.ScheduledEvent;
import app.model3.SelectOption;
import app.model3.FilterType;
import app.model3.StepInfo;
import app.model3.TreatmentItem;
import app.model3.Worker;
import app.sync.ItemUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteParsingTest {

    private static void assertParseError(String detail, ThrowingRunnable r) {
        try {
            r.run();
            fail("expected PARSE_ERROR");
        } catch (DataSourceException e) {
            assertEquals(ErrorCode.PARSE_ERROR, e.getSourceError().getType());
            assertEquals(detail, e.getSourceError().getValue());
        }
    }

    interface ThrowingRunnable {
        void run() throws DataSourceException;
    }

    @Test
    public void scheduleAnswerMapsToStepsAndDropsMixOnlyForDrugs() throws Exception {
        JsonArrayWrapper answer = new JsonParams("{\"schedules\":["
                + "{\"identifier\":\"1\",\"name\":\"8h\",\"isMix\":false,\"hours\":[8,16,0]},"
                + "{\"identifier\":\"2\",\"name\":\"CONTINUA\",\"isMix\":false,\"hours\":[3]},"
                + "{\"identifier\":\"3\",\"name\":\"Mix\",\"isMix\":true,\"hours\":[9]}]}")
                .getArray("schedules");
        HourlyScheduleMapper mapper = HourlyScheduleMapperFactory.create();

        List<StepInfo> drugs = mapper.parseSchedules(FilterType.PHARMACOLOGICAL, answer);
        assertEquals(2, drugs.size());
        assertEquals("1", drugs.get(0).getCode());
        assertEquals(Arrays.asList(8, 16, 0), drugs.get(0).getValues());
        assertEquals(Collections.singletonList(0), drugs.get(1).getValues());
        assertEquals(3, mapper.parseSchedules(FilterType.NON_PHARMACOLOGICAL, answer).size());
        assertEquals("3", mapper.parseMixSchedule(answer).getCode());
        assertNull(mapper.parseMixSchedule(new JsonArrayWrapper("[]")));
    }

    @Test
    public void malformedOrIncompleteAnswersRaiseParseError() throws Exception {
        assertParseError("{not json", () -> new JsonParams("{not json"));
        JsonParams p = new JsonParams("{\"id\":\"7\",\"n\":\"x\",\"gone\":null,\"txt\":\"null\"}");
        assertParseError("name", () -> p.getString("name"));
        assertParseError("n", () -> p.getInt("n"));
        assertParseError("list", () -> p.getArray("list"));
        assertParseError("n", () -> p.getIntOrDefault("n", 3));
        assertEquals(3, p.getIntOrDefault("missing", 3));
        assertNull(p.getOptionalString("missing"));
        assertNull(p.getStringOrNull("gone"));
        assertNull(p.getStringOrNull("txt"));
        assertNull(p.optStringOrNull("missing"));
        assertNull(p.optStringOrNull("gone"));
        assertEquals("", p.getStringOrEmpty("missing"));
    }

    /** A report's image with its bytes, or a document with its content, is one entry; an image with neither url nor bytes fails. */
    @Test
    public void reportEntriesWithContentAreKept() throws Exception {
        ReportParser parser = new ReportParser(null);
        assertEquals(1, parser.parseReport(new JsonParams("{\"htmlReport\":null,\"images\":[{\"text\":\"Torax\",\"url\":\"u\",\"imageByte\":\"AA==\"}]}")).getIncludedItems().size());
        assertEquals(1, parser.parseReport(new JsonParams("{\"htmlReport\":null,\"documentContent\":\"<p>ASA II</p>\"}")).getIncludedItems().size());
        assertParseError("imageByte", () -> parser.parseReport(new JsonParams("{\"htmlReport\":null,\"images\":[{\"text\":\"Torax\",\"url\":\"\"}]}")));
    }

    @Test
    public void pathwayGroupsFlattenWithTheirTasksAndEmptyContentFails() throws Exception {
        String head = "{\"clinicalpathwayTemplateId\":\"T\",\"clinicalpathwayTemplateCode\":\"TC\","
                + "\"action\":\"start\",\"windowProperties\":{\"type\":\"list\",\"content\":";
        ReportBlock block = new ClinicalPathwayMapper().mapPathway("F1", new JsonParams(head
                + "{\"groups\":[{\"label\":\"G1\",\"startDate\":\"2024-03-05T10:00:00\",\"tasks\":["
                + "{\"label\":\"T1\"},{\"label\":\"T2\"}]},{\"label\":\"G2\",\"tasks\":[]}],"
                + "\"tasks\":[{\"label\":\"ignored\"}]}}}"));
        assertEquals("F1", block.getCode());
        assertEquals("T", block.getLabel());
        List<?> items = block.getItems();
        assertEquals(4, items.size());
        assertEquals("G1", ((ScheduledEvent) items.get(0)).getName());
        assertEquals(5, ((ScheduledEvent) items.get(0)).getDate().get(Calendar.DAY_OF_MONTH));
        assertEquals("T2", ((DefaultScheduledEvent) items.get(2)).getName());
        assertEquals("G2", ((ScheduledEvent) items.get(3)).getName());

        List<?> tasks = new ClinicalPathwayMapper().mapPathway("F1", new JsonParams(head
                + "{\"tasks\":[{\"label\":\"T1\",\"prestations\":[{\"description\":\"P1\"}]},"
                + "{\"label\":\"T2\"}]}}}")).getItems();
        assertEquals(3, tasks.size());
        assertEquals("P1", ((DefaultScheduledEvent) tasks.get(1)).getName());
        assertEquals("T2", ((ScheduledEvent) tasks.get(2)).getName());

        assertParseError("groups/tasks", () -> new ClinicalPathwayMapper().mapPathway("F1",
                new JsonParams(head + "{\"groups\":[],\"tasks\":[]}}}")));
    }

    @Test
    public void resultValuesCarryTheRequestStampAndOptionalLimits() throws Exception {
        Calendar when = Calendar.getInstance();
        List<?> results = ResultValueMapperFactory.newInstance().parseResults("R1", when, new JsonArrayWrapper(
                "[{\"description\":\"Glucosa\",\"value\":\"90\",\"maxNormalValue\":\"110\",\"minNormalValue\":\"70\"},"
                + "{\"description\":\"Na\",\"value\":\"140\"}]"));
        ResultValue first = (ResultValue) results.get(0);
        assertEquals("Glucosa", first.getCode());
        assertEquals("90", first.getValue());
        assertEquals("110", first.getUpperLimit());
        assertEquals("70", first.getLowerLimit());
        assertEquals(when, first.getDate());
        assertNull(((ResultValue) results.get(1)).getUpperLimit());
        assertEquals(when, ((ResultValue) results.get(1)).getDate());
    }

    /** An assistance area's task types are the options its filter row numbers under its name. */
    @Test
    public void anAreasTaskTypesAreTheOptionsItsRowLists() throws Exception {
        Scheduled area = new TaskParser(null).parseTaskList(new JsonArrayWrapper("[{\"id\":\"A1\",\"description\":\"Urgencias\","
                + "\"taskTypes\":[{\"id\":\"T1\",\"description\":\"Traslado\"},{\"id\":\"T2\",\"description\":\"Acompanamiento\"}]}]")).get(0);
        assertEquals("Urgencias", area.getOption().getLabel());
        assertEquals("Acompanamiento", ((SelectOption) area.getOptions().get(1)).getLabel());
    }

    /** What the parsers write is what their readers read: a price rule's property and value (and the
     *  line over it marked), a clinical reason's id, the signed-in user's name and id, a diet line's
     *  flags, an isolation line's reason and type, and the unit its draft keeps. */
    @Test
    public void parsedValuesReachTheNamesTheirReadersUse() throws Exception {
        List<ArticleInfo> rules = new ConfigurationItemMapper().mapList(new JsonArrayWrapper(
                "[{\"id\":1,\"propiedad\":\"OTHER\",\"valor\":\"5\"},"
                + "{\"id\":2,\"propiedad\":\"VALUE_PRICES_ARTICLE\",\"valor\":\"hasta 25 euros\"}]"));
        Item line = new Item();
        line.setPrice(10.0);
        line.setAmount(2.0);
        assertFalse(ItemUtils.exceedsThresholdForList(line, rules));
        line.setAmount(3.0);
        assertTrue(ItemUtils.exceedsThresholdForList(line, rules));
        // The line lists mark the line that goes over its article's limit.
        ItemUtils.applyValue(rules.get(1), line);
        assertTrue(line.isHighlighted());

        TreatmentItem reason = (TreatmentItem) new ClinicalItemMapper().mapList(new JsonArrayWrapper(
                "[{\"id\":\"C7\",\"description\":\"Dolor\"}]")).get(0);
        assertEquals("C7", reason.getId());

        Worker user = new DoctorMapper().toDoctor(new JsonParams("{\"BriefinfoAgg\":{\"id\":\"u1\","
                + "\"username\":\"ana\",\"rol\":\"MED\"},\"SectionsByDoctoragg\":[],\"ServicesByDoctorAgg\":[]}"));
        assertEquals("ana", user.getIdentifier());
        assertEquals("u1", user.getDoctorId());

        // A listed diet line's flags and an isolation line's print reason and type go back as read when the line is saved.
        PrescriptionJsonParser lines = new PrescriptionJsonParser();
        PrescriptionRequestBuilder requests = new PrescriptionRequestBuilder();
        ExternalConsultation episode = new ExternalConsultation();
        JsonParams diet = requests.buildSingleRequest("ana", episode, lines.parsePrescription(new JsonParams("{\"prescription\":{\"id\":\"D1\","
                + "\"drugId\":\"DI\",\"drugDescription\":\"Dieta blanda\",\"diet\":{\"dietCompanion\":true,\"noSal\":true,\"richFiber\":false}}}")), true)
                .getObject("prescriptions").getObject("diet");
        assertTrue(diet.isTrue("dietCompanion") && diet.isTrue("noSal"));
        NonDrugItem kept = (NonDrugItem) lines.parsePrescription(new JsonParams("{\"prescription\":{\"id\":\"I1\","
                + "\"drugId\":\"AI\",\"drugDescription\":\"Aislamiento\",\"observation\":null,\"starDate\":\"01/02/2026 10:00:00\",\"isolation\":{\"comment\":null,\"typeIsolation\":\"Contacto\","
                + "\"printReason\":\"MRSA\"}}}"));
        JsonParams isolation = requests.buildSingleRequest("ana", episode, kept, true).getObject("prescriptions").getObject("isolation");
        assertEquals("MRSA", isolation.getString("printReason"));
        assertEquals("Contacto", isolation.getString("typeIsolation"));
        // Kept in the draft file with its start-within unit, the isolation line reads back with it.
        kept.setIsolationReason(new SelectOption("R1", "MRSA"));
        kept.setStartsWithinUnit(new SelectOption("Horas", "Horas"));
        TmpPrescriptionMapper drafts = new TmpPrescriptionMapper();
        NonDrugItem back = (NonDrugItem) drafts.fromParams(drafts.toParams(Arrays.asList(kept)).asString()).get(0);
        assertEquals("Horas", back.getStartsWithinUnit().getId());
    }
}

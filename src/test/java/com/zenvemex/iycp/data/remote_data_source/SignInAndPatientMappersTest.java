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

import java.util.List;

import app.model3.AccessFlags;
import app.model3.Encounter;
import app.model3.Episode;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Item;
import app.model3.TimeSlot;
import app.model3.Worker;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInAndPatientMappersTest {

    interface Action {
        void run() throws DataSourceException;
    }

    private static void assertParseError(String detail, Action action) {
        try {
            action.run();
            fail("expected PARSE_ERROR");
        } catch (DataSourceException e) {
            assertEquals(ErrorCode.PARSE_ERROR, e.getSourceError().getType());
            assertEquals(detail, e.getSourceError().getValue());
        }
    }

    private static JsonParams json(String text) throws DataSourceException {
        return new JsonParams(text.replace('\'', '"'));
    }

    @Test
    public void tokenAnswerFillsTheSessionAndMissingFieldsStayEmpty() throws Exception {
        AccountMapper mapper = AccountMapperFactory.newParams();
        TimeSlot session = mapper.mapResponse(json("{'access_token':'A','refresh_token':'R','expires_in':3600}"));
        assertEquals("A", session.getTitleText());
        assertEquals("R", session.getDescription());
        assertEquals(3600, session.getStart());
        TimeSlot empty = mapper.mapResponse(new JsonParams());
        assertNull(empty.getTitleText());
        assertFalse(empty.isValid());
        assertParseError("expires_in", () -> mapper.mapResponse(json("{'expires_in':'soon'}")));
    }

    @Test
    public void centersMapUnderEachColumnSet() throws Exception {
        List<FormField> all = new CenterMapper2(CenterMapper2.CenterColumns.ALL_CENTERS).mapList(new JsonArrayWrapper(
                "[{\"id\":\"1\",\"name\":\"A\",\"defaulCenter\":true,\"abbreviation\":\"AB\",\"externalId\":\"E1\","
                + "\"urlTag\":\"c3\",\"host\":\"h\",\"casiopeaVersion\":\"C2\"}]"));
        FormField center = all.get(0);
        assertEquals("1", center.getId());
        assertTrue(center.isRequired());
        assertEquals("AB", center.getTypeCode());
        assertEquals("E1", center.getDescription());
        assertEquals(FormField.FieldMode.C3, center.getMode());
        assertEquals("h", center.getHint());
        assertTrue(center.isVisible());

        CenterMapper2 users = new CenterMapper2(CenterMapper2.CenterColumns.USER_CENTERS);
        FormField own = (FormField) users.mapList(new JsonArrayWrapper("[{\"centerId\":\"2\",\"centerName\":\"B\","
                + "\"defaulCenter\":false,\"centerExternalId\":\"E2\",\"casiopeaVersion\":\"c3\"}]")).get(0);
        assertEquals("E2", own.getDescription());
        assertEquals(FormField.FieldMode.C2, own.getMode());
        assertFalse(own.isVisible());
        assertParseError("centerExternalId", () -> users.mapList(new JsonArrayWrapper(
                "[{\"centerId\":\"2\",\"centerName\":\"B\",\"defaulCenter\":false}]")));
    }

    @Test
    public void doctorAnswerCarriesUserSectionsAndServices() throws Exception {
        Worker doctor = new DoctorMapper().toDoctor(json("{'BriefinfoAgg':{'id':'7','username':'u','rol':'MED','name':'Ana'},"
                + "'SectionsByDoctoragg':[{'id':'s1','name':'S','workstation':'W','default':true}],"
                + "'ServicesByDoctorAgg':[{'id':'v1','name':'V','abbr':'VA','externalId':'X'}]}"));
        assertEquals("7", doctor.getId());
        JsonParams filter = new MessageParamsBuilder().buildUserFilterParams(doctor, "H2", new AccessFlags());
        assertEquals("u", filter.getString("userName"));
        assertEquals("v1", filter.getArray("authorizedServicesId").getString(0));
        assertEquals("MED", doctor.getRole());
        assertEquals("Ana", doctor.getFirstName());
        assertNull(doctor.getSurname());
        Item section = (Item) doctor.getAssignments().get(0);
        assertEquals("s1", section.getId());
        assertEquals("W", section.getDescription());
        assertTrue(section.isSelected());
        assertEquals("", section.getValue());
        Contact service = (Contact) doctor.getPermissions().get(0);
        assertEquals("v1", service.getAuthor());
        assertEquals("VA", service.getCode());
        assertEquals("X", service.getCategory());
        assertParseError("BriefinfoAgg", () -> new DoctorMapper().toDoctor(json("{'SectionsByDoctoragg':[]}")));
        assertParseError("ServicesByDoctorAgg", () -> new DoctorMapper().toDoctor(json(
                "{'BriefinfoAgg':{'id':'7','username':'u','rol':'MED'},'SectionsByDoctoragg':[]}")));
    }

    @Test
    public void patientIdFollowsPrecedenceAndBadAnswersFail() throws Exception {
        String contact = "'nhc':'N1','mobile':null,'telephone1':'600','telephone2':'null','telephone3':null,"
                + "'telephoneNursingHome':null,'residenceNumber':'5','otherResidenceInformation':null,"
                + "'postalCodeResidence':'28001','townResidence':'Madrid','provinceResidence':'Madrid'";
        PatientParser parser = new PatientParser();
        Booking patient = parser.parsePatient("C", json("{'identifier':'I','id':'D','patientId':'P','name':'Ana',"
                + "'typeOfRoadResidence':'Calle','residenceName':'Mayor'," + contact + "}"));
        assertEquals("I", patient.getId());
        assertEquals("N1", patient.getDisplayKey());
        assertEquals("", patient.getSecondName());
        assertNull(patient.getMobile());
        assertEquals("600", patient.getPhone());
        assertEquals("Calle Mayor ", patient.getAddress().getStreet());
        assertEquals("D", parser.parsePatient("C", json("{'id':'D','patientId':'P'," + contact + "}")).getId());
        Booking byPatientId = parser.parsePatient("C", json("{'patientId':'P'," + contact + "}"));
        assertEquals("P", byPatientId.getId());
        assertEquals("", byPatientId.getAddress().getStreet());

        assertParseError(null, () -> parser.parsePatient("C", json("{" + contact + "}")));
        assertParseError("nhc", () -> parser.parsePatient("C", json("{'id':'D'}")));
        assertParseError("isInZone", () -> parser.parsePatient("C", json("{'id':'D','isInZone':{}," + contact + "}")));
    }

    @Test
    public void episodeIdComesFromIdentifierOnlyWhenAskedAndFlagsAreRequired() throws Exception {
        String flags = "'videoCall':false,'isIsolated':false,'isNecessaryReconcile':false,'inICU':true,"
                + "'resolveInterconsultationMandatory':false,'emergencyConsultations':false,'surgeryReportMandatory':false,"
                + "'showHistoryByPatient':false,'notProtocolsAllowed':false,'notMixesAllowed':false,'notFavoritesAllowed':false,"
                + "'processId':'null','admissionDate':'05/03/2024 10:00:00','diagnostic':'Dx'";
        CommonEpisodeMapper mapper = new CommonEpisodeMapper();
        Encounter byIdentifier = new Episode("A");
        mapper.mapEpisodeWithId("C1", "P1", json("{'identifier':'E1','episodeId':'X'," + flags + "}"), byIdentifier, true);
        assertEquals("E1", byIdentifier.getEpisodeId());
        assertEquals("Dx", byIdentifier.getDiagnostic());
        Encounter byEpisodeId = new Episode("A");
        mapper.mapEpisodeWithId("C1", "P1", json("{'identifier':'E1','episodeId':'X'," + flags + "}"), byEpisodeId, false);
        assertEquals("X", byEpisodeId.getEpisodeId());
        assertParseError("identifier", () -> mapper.mapEpisodeWithId("C1", "P1", json("{" + flags + "}"), new Episode("A"), true));
        assertParseError("inICU", () -> mapper.mapEpisode("C1", "P1",
                json("{" + flags.replace("'inICU':true,", "") + "}"), new Episode("A")));
    }
}

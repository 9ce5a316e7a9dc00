package com.zenvemex.iycp.data.remote_data_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model3.FormField;
import app.model3.LoginInfo;
import app.model3.Referral;
import app.model3.ReportType;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestBuildersTest {

    private static void assertInvalid(String base, String path) {
        try {
            new HttpRequestFactory().buildGet(base, path, null, null).validate();
            fail("accepted " + base + " + " + path);
        } catch (HttpRequestBuildException expected) {
        }
    }

    @Test
    public void factoryRequestsValidateOnlyWithOneJoiningSlash() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        HttpRequestBuilder get = new HttpRequestFactory().buildGet("https://h/api/", "patients", query, null);
        get.validate();
        assertEquals(HttpRequestBuilder.HttpMethod.GET, get.getMethod());
        assertSame(query, get.getPathParams());
        assertInvalid("https://h/api", "patients");
        assertInvalid("https://h/api/", "/patients");
        assertInvalid("", "patients");
        assertInvalid("https://h/api/", "");

        JsonParams body = new JsonParams();
        HttpRequestBuilder post = new HttpRequestFactory().buildPost("https://h/", "save", body, null, null);
        assertSame(body, post.getParams());
        assertTrue(post.getPathParams().isEmpty());
    }

    @Test
    public void paramsBuildersSendTheirInputUnderTheServerKeys() throws Exception {
        JsonParams filter = new ServiceParamsBuilder().pagedOrderedFilterParams(20, 2,
                Arrays.asList(new SelectOption("a1", "A"), new SelectOption("a2", "B")),
                Collections.singletonList(new SelectOption("s1", "S")), ReportType.AREA);
        JsonParams f = new JsonParams(filter.toJson());
        assertEquals(20, f.getInt("buffer"));
        assertEquals(2, f.getInt("page"));
        assertEquals("Area", f.getString("orderByColumn"));
        assertEquals(false, f.getBoolean("orderByAscending"));
        assertEquals("a2", f.getArray("areas").getString(1));
        assertEquals("s1", f.getArray("states").getString(0));

        JsonParams q = new JsonParams(new PatientQueryBuilder().buildPagedQuery("N1", Arrays.asList(
                new Referral("E", "1", Referral.ItemKind.EPISODE),
                new Referral("S", "2", Referral.ItemKind.SERVICE)), 3).toJson());
        assertEquals("N1", q.getString("patientId"));
        assertEquals("E", q.getArray("episodeTypeIds").getString(0));
        assertEquals(1, q.getArray("episodeTypeIds").size());
        assertEquals("S", q.getArray("serviceIds").getString(0));
        assertEquals(3, q.getInt("page"));

        JsonParams w = new WorkstationParamsBuilder().buildWorkstationParams("W", null, null);
        assertEquals("W", w.getString("workstationId"));
        assertTrue(w.getArray("serviceIds").isEmpty());
        assertTrue(w.getArray("doctorIds").isEmpty());

        LoginInfo petition = new LoginInfo();
        petition.setUsername("P7");
        petition.setPhone("OK");
        petition.setActive(true);
        petition.setToken("obs1");
        petition.setEmail("obs2");
        JsonParams close = new JsonParams(new PetitionCloseRequestMapper().buildCloseRequest("nurse", petition).toJson());
        assertEquals("P7", close.getString("petitionId"));
        assertEquals("nurse", close.getString("userName"));
        assertEquals("OK", close.getString("result"));
        assertTrue(close.getBoolean("closePetition"));
        assertEquals("obs1", close.getString("mainObservation"));
        assertEquals("obs2", close.getString("secondObservation"));
    }

    /** What the filter screens choose (through the filter's own adders and flag) goes out in each area's search. */
    @Test
    public void eachAreasSearchSendsTheFilterChoices() throws Exception {
        SearchFilter filter = new SearchFilter();
        filter.addSurgeryRoom(new SelectOption("Q1", "Quirofano 1"));
        filter.addAnesthesiaRisk(new SelectOption("III", "III"));
        filter.addEpisodeState(new SelectOption("CITADO", "Citado"));
        filter.addTreatment(new SelectOption("P1", "Fisioterapia"));
        filter.addCexDiaryName(new SelectOption("D1", "Agenda 1"));
        filter.addDoctor(new SelectOption("DR1", "Dra. Gil"));
        filter.setFlagTwo(true);
        Worker doctor = new Worker();
        FormField center = new FormField();
        center.setCode("C7");

        HashMap surgery = new CenterSearchParams().toQueryMap(filter);
        assertEquals("Q1", surgery.get("theaters"));
        assertEquals("III", surgery.get("AsaValues"));
        JsonParams cex = new JsonParams(new CexParamsBuilder().buildSearchParams(doctor, center, "Consultas Externas", filter, 10, 0).toJson());
        assertTrue(cex.getBoolean("appointmented"));
        assertEquals("P1", cex.getArray("prestationIds").getString(0));
        assertEquals("D1", cex.getArray("diaryExternalIds").getString(0));
        JsonParams rehab = new JsonParams(new PatientListParams().buildParams(doctor, center, filter, 10, 0).toJson());
        assertEquals("DR1", rehab.getArray("therapists").getString(0));
        assertEquals("P1", rehab.getArray("treatmentTypes").getString(0));
        assertTrue(new JsonParams(new PackageSearchParamsBuilder().buildPackageSearchParams(doctor, "SNP", filter, 10, 0).toJson()).getBoolean("valorated"));
    }

    @Test
    public void headerInterceptorSetsHeadersOnTheWire() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{}"));
            server.start(java.net.InetAddress.getLoopbackAddress(), 0);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer t");
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(headers)).build();
            client.newCall(new Request.Builder().url(server.url("/x"))
                    .header("Authorization", "old").build()).execute().close();
            RecordedRequest recorded = server.takeRequest();
            assertEquals(Collections.singletonList("Bearer t"), recorded.getHeaders().values("Authorization"));
        }
    }
}

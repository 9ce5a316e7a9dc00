package com.mobile.signengine.comm.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentForOutsidersCallback;

import com.mobile.signengine.comm.helpers.requests.GetEndPointsEmpresaRequest;
import com.mobile.signengine.comm.helpers.requests.GetTimeStampRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.comm.helpers.tasks.DownloadFileForOutsiderTask;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.utilities.Utils;

import config.EndpointUrls;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The engine's SOAP requests: the envelope they build, their network checks and the parsing of the answer;
 *  and an outsider's document download, which is not SOAP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoapRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SignEngineCredentials credentials = new SignEngineCredentials("company", "user", "secret");

    @Test
    public void envelopeCarriesTheMethodAndItsParametersInOrder() throws Exception {
        WSRequest request = new WSRequest("urn:ts", EndpointUrls.ENDPOINTS_EMPRESA, "GetTimeStamp", "/ts",
                new String[] {"header", "guid"}, new Object[] {new SoapPrimitive("", "", "aW1w"), "g-1"}, context);
        String xml = request.getRequestDump();
        assertTrue(xml, xml.contains("<GetTimeStamp xmlns=\"urn:ts\"><header>aW1w</header><guid>g-1</guid></GetTimeStamp>"));
    }

    @Test
    public void withoutNetworkNoTimestampIsGiven() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        try {
            new TSAClient(context, "g-1", "SHA-256", 4096, EndpointUrls.ENDPOINTS_EMPRESA).getTimeStampToken(new byte[] {1});
            fail("a missing timestamp must stop the signature");
        } catch (Exception expected) {
        }
    }

    @Test
    public void withoutNetworkTheTimestampAnswerSaysSo() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        assertEquals(-700, new GetTimeStampRequest(context, new byte[] {1}, "g-1", EndpointUrls.ENDPOINTS_EMPRESA).getTimeStamp().getCode());
    }

    @Test
    public void aFailedCallIsReportedAsANetworkError() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // Robolectric leaves the type name empty
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        GetEndPointsEmpresaResponse response = new GetEndPointsEmpresaRequest(context).getEndPointsEmpresa(credentials);
        assertEquals(-700, response.getCode());
        assertNotNull(response.getException());
    }

    private static GetEndPointsEmpresaResponse answer(String code) {
        GetEndPointsEmpresaResponse response = new GetEndPointsEmpresaResponse();
        SoapObject soap = new SoapObject("urn:ts", "Result");
        response.processResponseObject(code == null ? soap : soap.n("", code));
        return response;
    }

    @Test
    public void answerCodesAreMapped() {
        assertEquals(-1, answer(null).getCode());
        assertEquals(401, answer("510").getCode());
        GetEndPointsEmpresaResponse bad = answer("x");
        assertEquals(-3, bad.getCode());
        assertNotNull(bad.getException());
        GetEndPointsEmpresaResponse refused = answer("7");
        assertEquals(7, refused.getCode());
        assertEquals("7", refused.getException().getMessage());
    }

    /** A document the server does not give (404) is reported as an error, not as downloaded.
     *  The task reads its document only to report progress, so none is given. */
    @Test
    public void anOutsiderDownloadTheServerRefusesIsAnError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start(InetAddress.getLoopbackAddress(), 0);
        List<String> outcomes = new ArrayList<>();
        DownloadDocumentForOutsidersCallback callback = new DownloadDocumentForOutsidersCallback() {
            @Override public void onDownloadDocumentProgressUpdate(UtilsDocument document, int step, int totalSteps) { }
            @Override public void onDownloadDocumentProgressCompleted(UtilsDocument document, String filePath) { outcomes.add("completed"); }
            @Override public void onDownloadDocumentProgressError(String errorMsg) { outcomes.add(errorMsg); }
        };
        new DownloadFileForOutsiderTask(context, callback, server.url("/doc").toString(), null, false).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        assertEquals(Collections.singletonList(context.getString(R.string.errorFicheroNoEncontrado)), outcomes);
    }

    @Test
    public void anActiveWifiIsNotAnsweredAsMissingBeforeTheProbe() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        Context engineContext = new ContextWrapper(context) { // the engine asks for the service by a hidden name
            @Override public Object getSystemService(String name) { return manager; }
        };
        Thread caller = Thread.currentThread();
        List<Boolean> answeredAtOnce = new ArrayList<>();
        assertTrue(Utils.isDataConnectionAvailable(engineContext, connected -> {
            if (Thread.currentThread() == caller) answeredAtOnce.add(connected);
        }));
        assertTrue(answeredAtOnce.isEmpty()); // the probe answers later, on its own thread
    }
}

package com.mobile.signengine.comm.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mobile.signengine.comm.helpers.requests.GetEndPointsEmpresaRequest;
import com.mobile.signengine.comm.helpers.requests.GetTimeStampRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.model.SignEngineCredentials;

import config.EndpointUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The engine's SOAP requests: the envelope they build, their network checks and the parsing of the answer. */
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
}

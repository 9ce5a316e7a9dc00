/*
 * Sends a document signed while offline, together with its signature data, to a SOAP endpoint and
 * returns the outcome as a SyncOutsiderOfflineSignedDocResponse that is never null.
 * syncOfflineSignedDoc builds nested SoapObjects from the pending signature, the signature bytes
 * and an image, then reads the original document from a decrypted copy of filePath. It calls the
 * service through WSRequest only when the device has network. Failures are reported as codes
 * rather than thrown: -700 when offline, -500 when the call or response processing fails, and -800
 * when anything fails while the request is being built.
 */
package com.mobile.signengine.comm.helpers.requests;

import org.ksoap2.serialization.SoapPrimitive;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOutsiderOfflineSignedDocResponse;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.Utils;
import com.welrotix.utilities.SystemUtils;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapObject;

public class SyncOutsiderOfflineSignedDocRequest extends Request {
    private final String constantText1 = Application.GBF("");
    private String tag = SyncOutsiderOfflineSignedDocRequest.class.getSimpleName();
    private final String endpoint;
    private final String constantText2 = Application.GBF("");
    private final String constantText3 = Application.GBF("");
    private final String constantText4 = Application.GBF("");
    private final String constantText5 = Application.GBF("");
    private final String constantText6 = Application.GBF("");
    private final String constantText7 = Application.GBF("");
    private final String constantText8 = Application.GBF("");
    private final String constantText9 = Application.GBF("");
    private final String constantText10 = Application.GBF("");
    private final String constantText11 = Application.GBF("");
    private final String constantText12 = Application.GBF("");
    private final String constantText13 = Application.GBF("");
    private final String constantText14 = Application.GBF("");
    private final String constantText15 = Application.GBF("");
    private final String constantText16 = Application.GBF("");
    private final String constantText17 = Application.GBF("");
    private final String constantText18 = Application.GBF("");
    private final String constantText19 = Application.GBF("");
    private final String constantText20 = Application.GBF("");
    private final String constantText21 = Application.GBF("");
    private final String constantText22 = Application.GBF("");
    private final String constantText23 = Application.GBF("");
    private final String constantText24 = Application.GBF("");
    private final String constantText25 = Application.GBF("");
    private final String constantText26 = Application.GBF("");
    private final String constantText27 = Application.GBF("");
    private final String constantText28 = Application.GBF("");
    /**
     * Seven names that pair by position with the seven values built in syncOfflineSignedDoc, so
     * adding or reordering one means changing the other to match.
     */
    private final String[] paramNames = new String[]{
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF("")};
    /**
     * Used for the network check, for the offline message resource and by WSRequest.
     */
    private Context context;

    /**
     * The endpoint is fixed per instance, and methodName is set here; namespace comes from
     * Request.
     */
    public SyncOutsiderOfflineSignedDocRequest(Context context, String endpoint) {
        this.context = context;
        this.methodName = Application.GBF("");
        this.endpoint = endpoint;
    }

    public SyncOutsiderOfflineSignedDocResponse syncOfflineSignedDoc(
            String pin,
            UtilsDocument doc,
            FirmaPendiente firmaPendiente,
            byte[] signature,
            String typeSignature,
            String filePath,
            byte[] imageByteArray) {
        SystemUtils.Companion.logEmpty();
        SyncOutsiderOfflineSignedDocResponse docResponse = new SyncOutsiderOfflineSignedDocResponse();

        // This outer try covers every building step, so a null or unreadable argument ends up as
        // code -800 instead of an exception reaching the caller.
        try {
            // Parameters SOAP request
            SoapObject firmaExternaPendienteRequest = new SoapObject();

            // Apart from the order taken from firmaPendiente, every field here is filled with a
            // fixed default such as an empty string, -1, 0 or false.
            SoapObject firmaPendienteSO = new SoapObject();
            firmaPendienteSO.n(Application.GBF(""), firmaPendiente.getOrden());
            firmaPendienteSO.n(Application.GBF(""), "");
            firmaPendienteSO.n(Application.GBF(""), -1);
            firmaPendienteSO.n(Application.GBF(""), 0);
            firmaPendienteSO.n(Application.GBF(""), 0);
            firmaPendienteSO.n(Application.GBF(""), "");
            firmaPendienteSO.n(Application.GBF(""), false);
            firmaPendienteSO.n(Application.GBF(""), "");
            firmaPendienteSO.n(Application.GBF(""), -1);
            firmaPendienteSO.n(Application.GBF(""), -1);
            firmaPendienteSO.n(Application.GBF(""), -1);
            firmaPendienteSO.n(Application.GBF(""), -1);

            SoapObject firmaExternaSO = new SoapObject();
            firmaExternaSO.n(Application.GBF(""), "");
            firmaExternaSO.n(Application.GBF(""), "");
            firmaExternaSO.n(Application.GBF(""), "");
            firmaExternaSO.n(Application.GBF(""), typeSignature);

            // The signature bytes go into the request as Base64 text.
            SoapPrimitive securityIp = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(signature));
            firmaExternaSO.n(Application.GBF(""), securityIp);

            firmaExternaSO.n(Application.GBF(""), "");
            firmaExternaSO.n(Application.GBF(""), Application.GBF(""));

            SoapPrimitive securityImage = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(imageByteArray));
            // firmaExternaSO is passed into firmaPendienteSO only after its own fields are set,
            // and firmaPendienteSO then goes into the outer request object.
            firmaPendienteSO.n(Application.GBF(""), securityImage);
            firmaPendienteSO.n(Application.GBF(""), firmaExternaSO);
            firmaExternaPendienteRequest.n(Application.GBF(""), firmaPendienteSO);

            SystemUtils.Companion.logMessage(Application.GBF(""));
            // The stored file is first decrypted using the document id as an int and then read; a
            // null id makes intValue() throw, which gives -800.
            byte[] documentoOriginalByteArray = FilesManager.readFile(FilesManager.decrypt(filePath, doc.getIdDocumento().intValue()));

            SoapPrimitive securityOriginalDocument = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(documentoOriginalByteArray));
            // The positions must match paramNames: the nested request, the encoded original
            // document, the pin, an empty string, the device brand and model, and the document id.
            Object[] parameterValues = new Object[]{firmaExternaPendienteRequest, securityOriginalDocument, pin, "", Utils.getMarcaTerminal(), Utils.getModeloTerminal(), doc.getIdDocumento()};

            String soapAction = Application.GBF("");

            WSRequest request = new WSRequest(
                    this.namespace,
                    this.endpoint,
                    methodName,
                    soapAction,
                    paramNames,
                    parameterValues,
                    context);
            // Network is checked only after the request is built, so the file is still read and
            // encoded when the device is offline.
            if (!SystemUtils.Companion.isNetworkConnected(context)) {
                // This replaces the default response with a new one carrying -700, and a readable
                // no-connection message is attached.
                docResponse = new SyncOutsiderOfflineSignedDocResponse(-700);
                docResponse.setMessage(context.getString(R.string.comm_error_no_connection));
            } else {
                try {
                    SystemUtils.Companion.logMessage(Application.GBF(""));
                    SoapObject objectResponse = request.call();
                    SystemUtils.Companion.logMessage(Application.GBF(""));
                    docResponse.processResponseObject(objectResponse);
                    SystemUtils.Companion.logMessage(Application.GBF("") + docResponse.getCode() + Application.GBF("") + docResponse.getMessage());
                } catch (Exception e) {
                    SystemUtils.Companion.logError(Application.GBF(""), e);
                    docResponse.setCode(-500);
                    // The exception text is copied into the response only when it starts with the
                    // given prefix. Otherwise the message keeps whatever value it already had.
                    if (e.getMessage() != null && e.getMessage().startsWith(Application.GBF(""))) {
                        docResponse.setMessage(e.getMessage());
                    }
                    docResponse.setException(e);
                }
            }
        } catch (Exception e) {
            // Reached only for failures before the network check or the call, and no message is
            // set here.
            docResponse.setCode(-800);
            docResponse.setException(e);
        }
        return docResponse;
    }
}

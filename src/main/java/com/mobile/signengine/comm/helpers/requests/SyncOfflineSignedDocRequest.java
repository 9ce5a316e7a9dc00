/*
 * Builds a SOAP request that syncs a Document's offline biometric signatures to the company's
 * sync-devices endpoint. For documents flagged GDPR, the request also carries the stored draft
 * values, clause answers and the decrypted document file. Both public methods build the same
 * nested SoapObject tree from the document's FirmaBiometricaOffline list. Each pairs a positional
 * value array with a name array and hands both to WSRequest, using the endpoint currently held in
 * SignEnginePreferences. generateRequestDump only renders the request text, prefixed by any
 * per-item errors it collected. syncOfflineSignedDoc checks connectivity, calls the service and
 * fills a SyncOfflineSignedDocResponse; on a failed call it refreshes the company endpoints once
 * per instance and re-enters itself.
 */
package com.mobile.signengine.comm.helpers.requests;

import org.ksoap2.serialization.SoapPrimitive;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineSignedDocResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.DraftValue;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DraftValuesBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.Utils;
import com.welrotix.utilities.SystemUtils;
import com.welrotix.utilities.SystemUtilsKt;

import java.util.ArrayList;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds a Context used for database, file and string lookups, plus retry state. endpointsRefreshed
 * is never cleared, so after one failed call any later failure on the same instance goes straight
 * to the -500 path without another endpoint refresh.
 */
public class SyncOfflineSignedDocRequest extends Request {

    /**
     * Every key field and both name arrays are filled from Application.GBF once, when the instance
     * is constructed, and stay fixed for the object's life.
     */
    private final String keyL = Application.GBF("");

    private final String keyM = Application.GBF("");

    private final String keyN = Application.GBF("");

    private final String keyO = Application.GBF("");

    private String tagName = SyncOfflineSignedDocRequest.class.getSimpleName();

    private final String keyS = Application.GBF("");

    private final String keyT = Application.GBF("");

    private final String keyU = Application.GBF("");

    private final String keyV = Application.GBF("");

    private final String keyW = Application.GBF("");

    private final String keyX = Application.GBF("");

    private final String keyY = Application.GBF("");

    private final String keyZ = Application.GBF("");

    private final String keyA = Application.GBF("");

    private final String keyB = Application.GBF("");

    private final String keyC = Application.GBF("");

    private final String keyD = Application.GBF("");

    private final String keyE = Application.GBF("");

    private final String keyF = Application.GBF("");

    private final String keyG = Application.GBF("");

    private final String keyH = Application.GBF("");

    private final String keyI = Application.GBF("");

    private final String keyJ = Application.GBF("");

    private final String keyK = Application.GBF("");

    private final String keyLUpper = Application.GBF("");

    private final String keyMUpper = Application.GBF("");

    private final String keyNUpper = Application.GBF("");

    private final String keyOUpper = Application.GBF("");

    private final String keyP = Application.GBF("");

    private final String keyQ = Application.GBF("");

    private final String keyR = Application.GBF("");

    private final String keySUpper = Application.GBF("");

    private final String keyTUpper = Application.GBF("");

    private final String keyUUpper = Application.GBF("");

    private final String keyVUpper = Application.GBF("");

    private final String keyWUpper = Application.GBF("");

    private final String keyXUpper = Application.GBF("");

    private final String keyYUpper = Application.GBF("");

    private final String keyZUpper = Application.GBF("");

    private final String keyA0 = Application.GBF("");

    private final String keyB0 = Application.GBF("");

    private final String keyC0 = Application.GBF("");

    private final String keyD0 = Application.GBF("");

    private final String keyE0 = Application.GBF("");

    private final String keyF0 = Application.GBF("");

    private final String keyG0 = Application.GBF("");

    private final String keyH0 = Application.GBF("");

    private final String keyI0 = Application.GBF("");

    /**
     * Parameter names for the plain sync call. WSRequest receives this array together with
     * parameterValues, so both hold nine entries and their order must stay in step with the value
     * arrays built below.
     */
    private final String[] docRequestParamNames = { Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF("") };

    /**
     * Names for the GDPR variant. Its nine values match the plain call for the first five
     * positions and differ from the sixth onward (file package, document id, draft values, clause
     * rows), so reordering either side breaks the pairing.
     */
    private final String[] signedDocRequestParamNames = { Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF("") };

    private Context context;

    /**
     * tertiaryText set here is passed as the third WSRequest argument only by the plain variant;
     * the GDPR variant passes a separate GBF value in that slot.
     */
    public SyncOfflineSignedDocRequest(Context context) {
        this.context = context;
        this.tertiaryText = Application.GBF("");
    }

    /**
     * Set on the first failed call so the endpoint refresh and retry happen at most once per
     * instance. The recursive retry sees it as true and takes the error branch if it also fails.
     */
    private boolean endpointsRefreshed;

    /**
     * Credentials from the latest syncOfflineSignedDoc call that got past the empty-signatures
     * check; the retry passes this field back into the method.
     */
    private SignEngineCredentials credentials;

    /**
     * Builds the same request as syncOfflineSignedDoc without sending it and returns the error
     * text, two line separators, then the WSRequest dump. Each signature, draft value and clause
     * row is built in its own try block. A bad item therefore adds a numbered error line and is
     * left out, while the remaining items are still added. The fourth value is an empty string
     * where the sending method places the encrypted password.
     */
    public String generateRequestDump
    (
        SignEngineCredentials credentials,
        Document document
    )
    {
        SystemUtils.Companion.logEmpty();

        String requestDump = "";

        String errorMessage = "";

        try
        {
            // The signature list is read through the Context; a failure here is caught by the
            // outer handler, which leaves the dump empty.
            ArrayList<FirmaBiometricaOffline> listaFirmasOffline = document.getListaFirmasOffline(context);

            // With no offline signatures nothing is built, so the result is the error line, two
            // separators and an empty dump.
            if (listaFirmasOffline.size() == 0)
            {
                errorMessage += Application.GBF("") + System.lineSeparator();
            }
            else
            {
                SoapObject firmasOfflineElement = new SoapObject();

                // counter is 1-based and advances whether or not the item succeeded, so error
                // lines give the item's position in the list. For example, a failure on the third
                // signature reports 3 even if the second also failed.
                int counter = 1;

                for (FirmaBiometricaOffline firmaOffline : listaFirmasOffline)
                {
                    try
                    {
                        SoapObject firmaOfflineElement = new SoapObject();

                        // The order comes first, then fixed placeholder values (empty strings, -1
                        // and 0) and the omitted flag. The sending method uses the same sequence,
                        // so both produce identically shaped elements.
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getOrden());
                        firmaOfflineElement.n(Application.GBF(""), "");
                        firmaOfflineElement.n(Application.GBF(""), -1);
                        firmaOfflineElement.n(Application.GBF(""), 0);
                        firmaOfflineElement.n(Application.GBF(""), 0);
                        firmaOfflineElement.n(Application.GBF(""), "");
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getOmitida());
                        firmaOfflineElement.n(Application.GBF(""), "");
                        firmaOfflineElement.n(Application.GBF(""), -1);
                        firmaOfflineElement.n(Application.GBF(""), -1);
                        firmaOfflineElement.n(Application.GBF(""), -1);
                        firmaOfflineElement.n(Application.GBF(""), -1);

                        SoapObject biometricoElementOffline = null;

                        // A signature that is not omitted carries its account, id, instance,
                        // Base64 biometric state, provider parameter and URI on the biometrico
                        // element, and its Base64 screenshot on the signature element itself.
                        if (!firmaOffline.getOmitida())
                        {
                            biometricoElementOffline = new SoapObject();

                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getAccount());
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getId());
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getInstance());

                            // The encoded biometric state is wrapped in a SoapPrimitive whose
                            // namespace and name come from GBF, as is the screenshot below.
                            SoapPrimitive firmaOfflineBiometricState = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(firmaOffline.getOfflineBiometricState()));

                            biometricoElementOffline.n(Application.GBF(""), firmaOfflineBiometricState);
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getProviderParameter());
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getUri());

                            SoapPrimitive firmaOfflineScreenshot = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(firmaOffline.getScreenshoot()));

                            firmaOfflineElement.n(Application.GBF(""), firmaOfflineScreenshot);
                        }
                        else
                        {
                            // An omitted signature still gets a biometrico element. Both branches
                            // make seven n calls on it and one n call for the screenshot slot;
                            // here the slot receives an empty string, and only the provider
                            // parameter is real data.
                            biometricoElementOffline = new SoapObject();

                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), Application.GBF(""));
                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), "");
                            biometricoElementOffline.n(Application.GBF(""), firmaOffline.getProviderParameter());

                            firmaOfflineElement.n(Application.GBF(""), "");
                        }

                        // Signer name, both surnames, DNI and email follow the screenshot slot in
                        // both branches, and the biometrico element comes last before the finished
                        // element is passed to firmasOfflineElement.
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getNombreFirmante());
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getApellido1Firmante());
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getApellido2Firmante());
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getDniFirmante());
                        firmaOfflineElement.n(Application.GBF(""), firmaOffline.getEmailFirmante());

                        firmaOfflineElement.n(Application.GBF(""), biometricoElementOffline);

                        firmasOfflineElement.n(Application.GBF(""), firmaOfflineElement);
                    }
                    catch (Exception exception)
                    {
                        // The line handed to firmasOfflineElement is the last step of the try, so
                        // a signature that throws is never passed in. The dump can then list fewer
                        // signatures than the document has.
                        errorMessage += Application.GBF("") + counter + Application.GBF("") + exception.getMessage() + System.lineSeparator();
                    }

                    ++counter;
                }

                // Values for the plain variant, in the same order as docRequestParamNames. The
                // last three are terminal brand, terminal model and the document's integer id.
                Object[] parameterValues = {
                                                firmasOfflineElement,
                                                credentials.getCompany(),
                                                credentials.getUser(),
                                                "",
                                                Application.GBF(""),
                                                "",
                                                Utils.getMarcaTerminal(),
                                                Utils.getModeloTerminal(),
                                                document.getIdInt()
                                            };

                // The endpoint is read from SignEnginePreferences at build time, so endpoints
                // stored by a refresh in syncOfflineSignedDoc change the URL for later builds.
                WSRequest wsRequest = new WSRequest(this.namespace, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, Application.GBF(""), docRequestParamNames, parameterValues, context);

                // For GDPR documents wsRequest is replaced entirely by the signed-document
                // variant; only that second request is dumped.
                if (document.isGDPR())
                {
                    DraftValuesBdHelper draftValuesBdHelper = new DraftValuesBdHelper();

                    // Draft values are looked up by the document's local id, whereas clause
                    // answers and file decryption below use getIdInt.
                    ArrayList<DraftValue> storedDraftValues = draftValuesBdHelper.getStoredData(context, document.getLocalIdInt());

                    SoapObject draftValuesElement = new SoapObject();

                    // Reset so draft error lines number from 1; the clause loop resets it the same
                    // way.
                    counter = 1;

                    for (DraftValue draftValue : storedDraftValues)
                    {
                        try
                        {
                            SoapObject rowElement = new SoapObject();

                            rowElement.n(Application.GBF(""), draftValue.getTipoCampoExt());
                            rowElement.n(Application.GBF(""), draftValue.getNombreCampo());
                            // Each draft row passes the field type, field name and the value after
                            // removeGroupSeparator.
                            rowElement.n(Application.GBF(""), SystemUtilsKt.removeGroupSeparator(draftValue.getValorCampoExt()));

                            draftValuesElement.n(Application.GBF(""), rowElement);
                        }
                        catch (Exception exception)
                        {
                            errorMessage += Application.GBF("") + counter + Application.GBF("") + exception.getMessage() + System.lineSeparator();
                        }

                        ++counter;
                    }

                    ArrayList<RespuestaClausula> listaRespuestaClausula = RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(context, document.getIdInt());

                    SoapObject rowsElement = new SoapObject();

                    counter = 1;

                    for (RespuestaClausula respuestaClausula : listaRespuestaClausula)
                    {
                        try
                        {
                            SoapObject rowElement = new SoapObject();

                            rowElement.n(Application.GBF(""), respuestaClausula.getOrden());
                            // The captured clause bytes go in as a plain Base64 string, not
                            // wrapped in a SoapPrimitive as the signature state and screenshot
                            // are.
                            rowElement.n(Application.GBF(""), Base64.encode(respuestaClausula.getCaptura()));

                            rowsElement.n(Application.GBF(""), rowElement);
                        }
                        catch (Exception exception)
                        {
                            errorMessage += Application.GBF("") + counter + Application.GBF("") + exception.getMessage() + System.lineSeparator();
                        }

                        ++counter;
                    }

                    // Starts null, so if decrypting or reading the file fails, the GDPR request is
                    // still built with a null package value and the failure shows in the error
                    // text.
                    SoapPrimitive paqueteContent = null;

                    try
                    {
                        GeneralData generalData = SignEnginePreferences.getGeneralData();

                        // decrypt takes the stored file path, the GeneralData from preferences and
                        // the document id, and returns a path whose whole contents are read into
                        // memory before Base64 encoding.
                        String filePath = FilesManager.decrypt(document.getFilePath(context), generalData, document.getIdInt());

                        byte[] fileContents = FilesManager.readFile(filePath);

                        paqueteContent = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(fileContents));
                    }
                    catch (Exception exception)
                    {
                        errorMessage += Application.GBF("") + exception.getMessage() + System.lineSeparator();
                    }

                    // GDPR values, in the same order as signedDocRequestParamNames. Terminal brand
                    // and model are not sent in this variant.
                    parameterValues = new Object[] {
                                                        firmasOfflineElement,
                                                        credentials.getCompany(),
                                                        credentials.getUser(),
                                                        "",
                                                        Application.GBF(""),
                                                        paqueteContent,
                                                        document.getIdInt(),
                                                        draftValuesElement,
                                                        rowsElement
                                                   };

                    // Unlike the plain variant, this WSRequest gets GBF values for both its third
                    // and fourth arguments instead of tertiaryText.
                    wsRequest = new WSRequest(this.namespace, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), Application.GBF(""), Application.GBF(""), signedDocRequestParamNames, parameterValues, context);
                }

                requestDump = wsRequest.getRequestDump();
            }
        }
        catch (Exception exception)
        {
            // An exception outside the per-item handlers, for example from getListaFirmasOffline
            // or from building a WSRequest, ends the build, and a dump not yet reached stays
            // empty.
            errorMessage += Application.GBF("") + exception.getMessage() + System.lineSeparator();
        }

        // Example: two failed signatures give two error lines, each ending in a separator, then
        // two more separators, then the dump of the request built from the remaining signatures.
        return errorMessage + System.lineSeparator() + System.lineSeparator() + requestDump;
    }

    /**
     * Builds the request as generateRequestDump does, but without per-item catches, so any build
     * failure lands in the outer catch. With at least one signature and a network connection, it
     * calls the service and processes the reply. A failed call triggers one endpoint refresh and a
     * recursive retry; later failures set -500.
     */
    public SyncOfflineSignedDocResponse syncOfflineSignedDoc
    (
        SignEngineCredentials credentials,
        Document document
    )
    {
        SystemUtils.Companion.logEmpty();

        SyncOfflineSignedDocResponse syncOfflineSignedDocResponse = new SyncOfflineSignedDocResponse();

        // Attached first so the 440 return and the outer-catch return carry the document back. The
        // no-network path builds a new response without it.
        syncOfflineSignedDocResponse.setDocument(document);

        try
        {
            ArrayList<FirmaBiometricaOffline> listaFirmasOffline = document.getListaFirmasOffline(context);

            // An empty list returns code 440 at once, before credentials are stored and before any
            // request is built.
            if (listaFirmasOffline.size() == 0)
            {
                syncOfflineSignedDocResponse.setCode(440);

                return syncOfflineSignedDocResponse;
            }

            // Stored for the retry after an endpoint refresh; because this runs after the empty
            // check, an early return leaves the previous value in place.
            this.credentials = credentials;

            SoapObject firmasOfflineElement = new SoapObject();

            // Logs the signature count, and each loop pass logs once more, which traces how far
            // the build got if it throws.
            SystemUtils.Companion.logMessage(Application.GBF("") + listaFirmasOffline.size());

            for (FirmaBiometricaOffline firmaOffline : listaFirmasOffline)
            {
                SoapObject firmaOfflineElement = new SoapObject();

                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getOrden());
                firmaOfflineElement.n(Application.GBF(""), "");
                firmaOfflineElement.n(Application.GBF(""), -1);
                firmaOfflineElement.n(Application.GBF(""), 0);
                firmaOfflineElement.n(Application.GBF(""), 0);
                firmaOfflineElement.n(Application.GBF(""), "");
                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getOmitida());
                firmaOfflineElement.n(Application.GBF(""), "");
                firmaOfflineElement.n(Application.GBF(""), -1);
                firmaOfflineElement.n(Application.GBF(""), -1);
                firmaOfflineElement.n(Application.GBF(""), -1);
                firmaOfflineElement.n(Application.GBF(""), -1);

                SoapObject biometricoElementOffline = null;

                // Same two-branch layout as in generateRequestDump, so omitted and signed entries
                // receive the same number of n calls.
                if (!firmaOffline.getOmitida())
                {
                    biometricoElementOffline = new SoapObject();

                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getAccount());
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getId());
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getInstance());

                    SoapPrimitive firmaOfflineBiometricState = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(firmaOffline.getOfflineBiometricState()));

                    biometricoElementOffline.n(Application.GBF(""), firmaOfflineBiometricState);
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getProviderParameter());
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getUri());

                    SoapPrimitive firmaOfflineScreenshot = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(firmaOffline.getScreenshoot()));

                    firmaOfflineElement.n(Application.GBF(""), firmaOfflineScreenshot);
                }
                else
                {
                    biometricoElementOffline = new SoapObject();

                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), Application.GBF(""));
                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), "");
                    biometricoElementOffline.n(Application.GBF(""), firmaOffline.getProviderParameter());

                    firmaOfflineElement.n(Application.GBF(""), "");
                }

                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getNombreFirmante());
                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getApellido1Firmante());
                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getApellido2Firmante());
                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getDniFirmante());
                firmaOfflineElement.n(Application.GBF(""), firmaOffline.getEmailFirmante());

                firmaOfflineElement.n(Application.GBF(""), biometricoElementOffline);

                firmasOfflineElement.n(Application.GBF(""), firmaOfflineElement);

                SystemUtils.Companion.logMessage(Application.GBF(""));
            }

            // Same positional layout as the plain variant in generateRequestDump, but the fourth
            // value is the encrypted password from the credentials.
            Object[] parameterValues = {
                                            firmasOfflineElement,
                                            credentials.getCompany(),
                                            credentials.getUser(),
                                            credentials.getEncryptedPassword(),
                                            Application.GBF(""),
                                            "",
                                            Utils.getMarcaTerminal(),
                                            Utils.getModeloTerminal(),
                                            document.getIdInt()
                                        };

            WSRequest wsRequest = new WSRequest(this.namespace, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, Application.GBF(""), docRequestParamNames, parameterValues, context);

            // Unlike generateRequestDump, a failure reading drafts, clauses or the file throws to
            // the outer catch, so no partial GDPR request is sent.
            if (document.isGDPR())
            {
                DraftValuesBdHelper draftValuesBdHelper = new DraftValuesBdHelper();

                ArrayList<DraftValue> storedDraftValues = draftValuesBdHelper.getStoredData(context, document.getLocalIdInt());

                SoapObject draftValuesElement = new SoapObject();

                for (DraftValue draftValue : storedDraftValues)
                {
                    SoapObject rowElement = new SoapObject();

                    rowElement.n(Application.GBF(""), draftValue.getTipoCampoExt());
                    rowElement.n(Application.GBF(""), draftValue.getNombreCampo());
                    rowElement.n(Application.GBF(""), SystemUtilsKt.removeGroupSeparator(draftValue.getValorCampoExt()));

                    draftValuesElement.n(Application.GBF(""), rowElement);

                    SystemUtils.Companion.logMessage(Application.GBF(""));
                }

                // Clause answers are fetched by getIdInt while draft values use getLocalIdInt;
                // both lists may be empty, which still yields an element for each.
                ArrayList<RespuestaClausula> listaRespuestaClausula = RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(context, document.getIdInt());

                SoapObject rowsElement = new SoapObject();

                for (RespuestaClausula respuestaClausula : listaRespuestaClausula)
                {
                    SoapObject rowElement = new SoapObject();

                    rowElement.n(Application.GBF(""), respuestaClausula.getOrden());
                    rowElement.n(Application.GBF(""), Base64.encode(respuestaClausula.getCaptura()));

                    rowsElement.n(Application.GBF(""), rowElement);

                    SystemUtils.Companion.logMessage(Application.GBF(""));
                }

                SystemUtils.Companion.logMessage(Application.GBF(""));

                GeneralData generalData = SignEnginePreferences.getGeneralData();

                // Decrypts to a path before reading; a null or failing path surfaces as an
                // exception handled by the outer catch.
                String filePath = FilesManager.decrypt(document.getFilePath(context), generalData, document.getIdInt());

                SystemUtils.Companion.logMessage(Application.GBF(""));

                byte[] fileContents = FilesManager.readFile(filePath);

                // The whole decrypted file is Base64-encoded into one SoapPrimitive, so memory use
                // grows with file size.
                SoapPrimitive paqueteContent = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(fileContents));

                parameterValues = new Object[] {
                                                    firmasOfflineElement,
                                                    credentials.getCompany(),
                                                    credentials.getUser(),
                                                    credentials.getEncryptedPassword(),
                                                    Application.GBF(""),
                                                    paqueteContent,
                                                    document.getIdInt(),
                                                    draftValuesElement,
                                                    rowsElement
                                               };

                // The GDPR request replaces the plain one built above, with GBF values in the
                // third and fourth argument slots.
                wsRequest = new WSRequest(this.namespace, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), Application.GBF(""), Application.GBF(""), signedDocRequestParamNames, parameterValues, context);
            }

            // Connectivity is checked only after the whole request, including the encoded file for
            // GDPR documents, has been built.
            if (SystemUtils.Companion.isNetworkConnected(context))
            {
                try
                {
                    SystemUtils.Companion.logMessage(Application.GBF(""));

                    // The returned root SoapObject is parsed by processResponseObject, and the
                    // code and message it leaves are logged next.
                    SoapObject rootElement = wsRequest.call();

                    SystemUtils.Companion.logMessage(Application.GBF(""));

                    syncOfflineSignedDocResponse.processResponseObject(rootElement);

                    SystemUtils.Companion.logMessage(Application.GBF("") + syncOfflineSignedDocResponse.getCode() + Application.GBF("") + syncOfflineSignedDocResponse.getMessage());
                }
                catch (Exception exception)
                {
                    SystemUtils.Companion.logException(exception);

                    // On the first failure, refresh the company endpoints and retry once
                    if (!endpointsRefreshed)
                    {
                        SystemUtils.Companion.logMessage(Application.GBF(""));

                        // Set before the refresh request so that the nested retry, and any later
                        // call on this instance, cannot trigger another refresh.
                        endpointsRefreshed = true;

                        GetEndPointsEmpresaRequest getEndPointsEmpresaRequest = new GetEndPointsEmpresaRequest(context);

                        // Fetched with the credentials passed to this call; only a code of 0 leads
                        // to storing new endpoints and retrying.
                        GetEndPointsEmpresaResponse getEndPointsEmpresaResponse = getEndPointsEmpresaRequest.getEndPointsEmpresa(credentials);

                        if (getEndPointsEmpresaResponse.getCode() == 0)
                        {
                            SystemUtils.Companion.logMessage(Application.GBF(""));

                            // The three endpoints from the reply are saved to preferences, and the
                            // retry reads getEpSyncDevices afresh when it rebuilds its WSRequest.
                            EndPointsEmpresa endPointsEmpresa = new EndPointsEmpresa(getEndPointsEmpresaResponse.endPointSynDevices, getEndPointsEmpresaResponse.endPointFirma, getEndPointsEmpresaResponse.endPointFirmaElectronica);

                            SignEnginePreferences.setCompanyEndpoints(context, endPointsEmpresa);

                            SystemUtils.Companion.logMessage(Application.GBF(""));

                            // The retry rebuilds the whole request and its response replaces this
                            // one. If the refresh returned a nonzero code, the response is
                            // returned without a code set in this branch.
                            syncOfflineSignedDocResponse = syncOfflineSignedDoc(this.credentials, document);
                        }
                    }
                    else
                    {
                        // Error path for a failure after the refresh was already used: code -500,
                        // with the exception attached.
                        SystemUtils.Companion.logError(Application.GBF(""), exception);

                        syncOfflineSignedDocResponse.setCode(-500);

                        // getMessage can be null, so it is checked before startsWith. The message
                        // is copied only when it begins with the GBF prefix.
                        if (exception.getMessage() != null && exception.getMessage().startsWith(Application.GBF("")))
                        {
                            syncOfflineSignedDocResponse.setMessage(exception.getMessage());
                        }

                        syncOfflineSignedDocResponse.setException(exception);
                    }
                }
            }
            else
            {
                // The new response carries only -700 and the localized no-connection text; the
                // document set earlier is not carried over.
                syncOfflineSignedDocResponse = new SyncOfflineSignedDocResponse(-700);

                syncOfflineSignedDocResponse.setMessage(context.getString(R.string.comm_error_no_connection));

                SystemUtils.Companion.logMessage(context.getString(R.string.comm_error_no_connection));
            }
        }
        catch (Exception exception)
        {
            // Any build failure lands here, including decryption or file read errors for GDPR
            // documents; the response returns with the document but without a code set by this
            // method.
            SystemUtils.Companion.logException(exception);

            SystemUtils.Companion.logMessage(Application.GBF(""));

            return syncOfflineSignedDocResponse;
        }

        // Reached after a send, a retry, a -500 error or the no-network branch, each of which
        // leaves its result in syncOfflineSignedDocResponse.
        SystemUtils.Companion.logMessage(Application.GBF(""));

        return syncOfflineSignedDocResponse;
    }

}

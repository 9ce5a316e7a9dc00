/*
 * Hosts a biometric signature pad that signs a locally decrypted document, either for a logged-in
 * user's pending signature or for an outsider's document. One of the start methods loads the
 * document and its current pending signature, decrypts the file and fetches an NTP time for the
 * on-screen label. Tapping sign takes a screenshot through GetScreenShotFragment, whose callbacks
 * route into completeBiometricSignature or syncOutsiderSignature. The internal path stores the
 * signature offline, updates the document state and, when no further signature can be made
 * locally, starts a sync task. The start method must run first, because the sign, cancel and error
 * paths read the document, callbacks and decrypted content it fills in.
 */
package com.mobile.signengine.ui.fields;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.SignDocumentCallback;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback;
import com.mobile.signengine.comm.helpers.callbacks.SyncOutsiderSignatureCallback;
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineGeneratedSignedDocTask;
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineOutsiderSignedDocTask;
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineSignedDocTask;
import com.mobile.signengine.model.DetalleTipoDocumento;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.ServerResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTypesBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.FirmaOfflineBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.GraphicsUtilities;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.SntpClient;
import com.mobile.signengine.utilities.Utils;
import com.welrotix.utilities.SystemUtils;

import es.dorrodor.sealsignbss.SealSignBSSView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.NoSuchPaddingException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * A LinearLayout that inflates its own pad layout and acts as the screenshot callback.
 * outsiderMode decides whether cancel and error reports go to signDocumentCallback or to
 * outsiderCallback.
 */
public class BiometricSignaturePanel extends LinearLayout implements GetScreenShotFragment.SignaturePanelScreenshotCallback
{
    View panelView;

    AppCompatButton signButton;
    AppCompatButton clearButton;
    AppCompatButton cancelButton;
    SealSignBSSView signatureView;
    RelativeLayout signatureViewContainer;
    TextView signatureTextView;

    Context context;
    /**
     * Set by a start method from FilesManager.decrypt and later passed to FilesManager.readFile to
     * obtain the bytes to sign. It stays empty until a start method succeeds.
     */
    private String decryptedContent = "";
    /**
     * Receives every outcome of the internal flow: cancel, error, wrong engine, partial success
     * and full success.
     */
    public SignDocumentCallback signDocumentCallback;
    /**
     * Handed to the sync tasks that completeBiometricSignature starts once local signing has to
     * stop.
     */
    private SyncOfflineSignedDocCallback syncCallback;
    private SyncOutsiderSignatureCallback outsiderCallback;

    private Document document;
    private UtilsDocument outsiderDocument;
    /**
     * The pending signature being captured now. saveOfflineSignature persists it, and
     * deletePendingSignature then removes its row.
     */
    private FirmaPendiente currentSignature;
    private FirmaPendiente previousSignature;
    /**
     * Set to true only by startBiometricSignatureForOutsider, and nothing in this class sets it
     * back to false.
     */
    private boolean outsiderMode;
    private String outsiderExtra;
    private Activity activity;
    /**
     * Static, so this value and outsiderReason are shared by every panel instance, and the last
     * outsider start wins.
     */
    private static String outsiderName;
    private static String outsiderReason;
    /**
     * Read only by saveOfflineSignature through describeLocation. While it is null, the location
     * part of the provider parameters is just the base string.
     */
    protected Location location;

    static
    {
        // Inserting at position 1 puts the BouncyCastle provider ahead of the platform providers,
        // so later JCA lookups prefer it. A failure is logged and class loading goes on.
        try
        {
            // Insertamos el provider de bouncycastle de forma que nos aseguremos de que es el primero
            Security.insertProviderAt(new BouncyCastleProvider(), 1);
        } catch(Exception ex)
        {
            SystemUtils.Companion.logError(Application.GBF(""), ex);
        }
    }

    public BiometricSignaturePanel(Context context)
    {
        // Chains through the two-argument constructor to the three-argument one, which already
        // runs initViews. The extra assignment sets the same context again.
        this(context, null);
        this.context = context;
    }

    public BiometricSignaturePanel(Context context, AttributeSet attrs)
    {
        // A defStyle of 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    public BiometricSignaturePanel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // In the layout editor preview the inflation and the Activity cast are skipped, so the
        // panel renders empty there.
        if (!isInEditMode())
        {
            initViews(context);
        }
    }

    private void initViews(Context context) 
    {
        this.context = context;
        // Precondition: the panel must be built with an Activity context. Any other context throws
        // ClassCastException here, and hidePanel and the screenshot fragment depend on this
        // Activity.
        activity = (Activity) context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Application.GBF(""));
        // The inflated layout is added as the only child, so the findViewById calls below search
        // inside it.
        panelView = li.inflate(R.layout.biometricsignaturepanel, null);
        addView(panelView);

        cancelButton = (AppCompatButton) findViewById(R.id.cancelButton);
        clearButton = (AppCompatButton) findViewById(R.id.clearButton);
        signButton = (AppCompatButton) findViewById(R.id.signButton);

        signatureView = (SealSignBSSView) findViewById(R.id.signatureView);
        signatureViewContainer =  findViewById(R.id.signatureViewContainer);
        signatureTextView =  findViewById(R.id.textSignaturePanel);

        cancelButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cancelSignature();
            }
        });

        clearButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearSignature();
            }
        });

        signButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Signing does not happen in the click handler. It continues in
                // onScreenshotOkInternal or onScreenshotOkExternal once the screenshot is ready.
                captureScreenshot();
            }
        });
    }

    private void makeSignatureTransparent() {

        // Applied on every start, before the pad is refreshed.
        signatureView.setTransparentSignature(true);

    }

    private void cancelSignature()
    {
        // Wipes the strokes before hiding, so a later start begins on a blank pad.
        signatureView.refreshView();
        hidePanel();
        if(!outsiderMode)
            signDocumentCallback.onSignDocumentCanceled(document);
        else
            outsiderCallback.onSyncOutsiderSignatureCancelled();
    }

    private void clearSignature()
    {
        // Only the strokes are cleared. The panel stays open and the document is not reported as
        // canceled.
        signatureView.refreshView();

    }

    private void captureScreenshot() {

        try
        {
            // The outsider flag tells the fragment which success callback to call back into.
            GetScreenShotFragment getScreenShotFragment = new GetScreenShotFragment(activity, this, outsiderMode);
            getScreenShotFragment.getScreenShoot();

        }
        catch(Exception ex)
        {
            // Only a failure to build or start the fragment arrives here. Later screenshot
            // failures come through onScreenshotError.
            if(!outsiderMode)
                signDocumentCallback.onSignDocumentError(document, ex.getMessage());
            else
                outsiderCallback.onSyncOutsiderSignatureError(outsiderDocument);
        }
    }


    /**
     * Signs the outsider document's decrypted bytes and passes the result, the biometric instance
     * string, the static outsider name and reason, and the screenshot to the outsider sync task.
     * Nothing is stored locally on this path.
     */
    void syncOutsiderSignature(byte[] signatureImage) throws Exception
    {
        byte[] signedDocument = signatureView.signDocument(FilesManager.readFile(decryptedContent));
        String hash = signatureView.getBiometricInstance();
        new SyncOfflineOutsiderSignedDocTask(context, outsiderCallback, outsiderDocument, outsiderName, currentSignature, signedDocument, hash, outsiderReason, activity, outsiderExtra, signatureImage, true).execute();
    }

    /**
     * Internal path: signs and saves locally, then decides whether to sync. Exceptions go up to
     * onScreenshotOkInternal, which only logs them.
     */
    void completeBiometricSignature(byte[] signatureImage) throws Exception
    {
        byte[] signedDocument = signatureView.signDocument(FilesManager.readFile(decryptedContent));
        String hash = signatureView.getBiometricInstance();
        saveOfflineSignature(signedDocument, hash, signatureImage);

//      COMPROBAR SI QUEDAN MÁS FIRMAS Y NOS PERMITEN SEGUIR FIRMANDO. SI TODO ESTÁ BIEN NO SINCRONIZAMOS Y LO DEJAMOS PARCIALFIRMADO

        boolean faltanFirmas = document.faltanFirmas();
        document.getFlujoFirma();
        document.sePuedeOmitir(context);
        Boolean sePuedeSeguirFirmando = document.sePuedeSeguirFirmandoSinSincronizar(context, true);
        currentSignature.getOrden();
        // Read after saveOfflineSignature has replaced document with a fresh copy from the
        // database, so this counter already reflects the signature just saved.
        int nextSignature = document.getNumFirmaActual();
        Boolean tocaFirmarListaPendientes = true;

        // In a sequential flow, local signing may go on only if the next pending signature
        // (counter + 1, so 3 when the counter is 2) belongs to the logged-in user. A missing row
        // also stops it.
        if (document.getFlujoFirma() == Document.FlujoFirma.SECUENCIAL) {
            ArrayList<FirmaPendiente> firmaPendiente = PendingSignaturesBDHelper.getPendingSignatureFromBD(context, document.getIdInt(), nextSignature + 1,null);
            if(firmaPendiente!=null && firmaPendiente.size()>0)
            {
                if (firmaPendiente.get(0).getIdUsuario() != SignEnginePreferences.getGeneralData().getIdUsuario())
                    tocaFirmarListaPendientes = false;
            }
            else tocaFirmarListaPendientes = false;
        }

        // Local signing stops when nothing is left, offline continuation is not allowed, or the
        // next signer is someone else. Otherwise the method returns with the document left
        // partially signed and the panel still shown.
        if (!faltanFirmas || !sePuedeSeguirFirmando || !tocaFirmarListaPendientes)
        {//No hay más firmas que puedan realizarse sin sincronizar
            // The pending rows move to the sync-pending state before the task starts, so the task
            // sees them as ready to send.
            document.moveSignaturePendingToSyncPending(context);
            SignEngineCredentials credentials = SignEnginePreferences.getSignEngineCredentials();
            // Documents generated offline use a different sync task from those that came from the
            // server.
            if(document.getGeneradoOffline())
                new SyncOfflineGeneratedSignedDocTask(context, syncCallback, document, credentials, true).execute();
            else
                new SyncOfflineSignedDocTask(context, syncCallback, document, credentials, true).execute();

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    hidePanel();
                }
            });

            // Listeners have already received the partial-success report from saveOfflineSignature
            // before this. The only case reported as partial here is when offline continuation is
            // disallowed while signatures remain.
            if(!faltanFirmas || !tocaFirmarListaPendientes)
                signDocumentCallback.onSignDocumentOK(document);
            else
                signDocumentCallback.onSignDocumentPartiallyOK(document);
        }
    }

    // En firma offline, podemos dar a firmar y si todo va bien se queda el documento parcialfirmado pendiente de sincronizar

    private void saveOfflineSignature(byte[] signedDocument, String hash, byte[] signatureImage) throws UnsupportedEncodingException {
        SystemUtils.Companion.empty();
        SignEngineCredentials credentials = SignEnginePreferences.getSignEngineCredentials();

        // The provider parameters are the document provider, the location description and the
        // device make and model, joined by separator strings.
        String layerParameters =  document.getProvider(credentials, currentSignature) + Application.GBF("") + describeLocation(location);
        String providerParameters = layerParameters + Application.GBF("") + Utils.getMarcaAndModeloTerminal();
        SystemUtils.Companion.logMessage(Application.GBF("") + providerParameters);
        String layer = document.getAccount(credentials, currentSignature);
        document.getUri();

        try
        {
            ArrayList<FirmaBiometricaOffline> alFirmasOffline = new ArrayList<FirmaBiometricaOffline>();
            // The document's existing offline signatures are loaded and the new one is appended,
            // so updateBD receives the full list and not just this entry.
            alFirmasOffline = document.getListaFirmasOffline(context);

            FirmaBiometricaOffline firmaOffline = new FirmaBiometricaOffline();
            if(currentSignature!=null ) //Si existe una firma pendiente (documento no externo):
            {
                firmaOffline = new FirmaBiometricaOffline(currentSignature);
            }else{
                firmaOffline.setIdDoc(document.getIdInt());
                firmaOffline.setModoFirma(FirmaPendiente.ModoFirma.BIOMETRICA);
                firmaOffline.setOrden(currentSignature.getOrden());
                firmaOffline.setOmitida(false);
                firmaOffline.setProviderParameter(providerParameters);
                firmaOffline.setLoginUsuario(credentials.getUser());
            }

            String message = Application.GBF("");
            firmaOffline.setOfflineBiometricSignature("", layer, document.getGeneradoOffline() ? Application.GBF("") : message, providerParameters, hash, signedDocument, signatureImage);

            alFirmasOffline.add(firmaOffline);

            FirmaOfflineBdHelper.updateBD(context,alFirmasOffline,false);
            // Deletion happens only after the offline record is written. If that write fails, the
            // pending row is kept for another try.
            deletePendingSignature(); // Eliminamos la firma que acabamos de firmar de la base de datos
            document.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, document.getIdInt())); //Obtenemos las firmas que quedan por firmar
            document.setContadorFirmasNext();
            // The state is chosen from the refreshed pending list: none left gives ESTADO_FIRMADO,
            // any left gives ESTADO_FIRMADO_PARCIAL.
            if(!document.faltanFirmas())
            {
                document.setEstado(Document.ESTADO_FIRMADO);
            }
            else
            {
                document.setEstado(Document.ESTADO_FIRMADO_PARCIAL);
            }


            // When the stored engine field is empty, the value from getEngine is written through
            // setEngine, so the update below stores it.
            if(document.getDBEngine().equals(""))
            {
                document.setEngine(document.getEngine());
            }
            ArrayList<Document> docs = new ArrayList<Document>();
            docs.add(document);
            DocumentsBdHelper.updateDocsOnBD(context, docs, false, null); //Actualizamos el controlDocumento con la firma realizada y el nuevo estado

            // Replaces the field with the stored copy, which completeBiometricSignature then uses
            // for its counter and flow checks.
            document = DocumentsBdHelper.getDocumentoPorId(context, document.getIdInt());
            signDocumentCallback.onSignDocumentPartiallyOK(document);
        } catch(Exception ex)
        {
            signDocumentCallback.onSignDocumentError(document, ex.getMessage());
        }
    }
    private void hidePanel()
    {
        // Always posted to the UI thread, so it can be called from the screenshot or sync
        // callbacks whatever thread they run on.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                setVisibility(View.GONE);
            }
        });


    }
    @Override
    public void onScreenshotOkInternal(byte[] imageBytes) {
        try {
            // A failure here is only logged. No error callback is sent and the panel stays
            // visible.
            completeBiometricSignature(imageBytes);
        }catch(Exception ex)
        {
            SystemUtils.Companion.logException(ex);

        }
    }

    @Override
    public void onScreenshotOkExternal(byte[] imageBytes) {

        try {

            syncOutsiderSignature(imageBytes);


        }catch(Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
    }

    @Override
    public void onScreenshotError(String error) {
        if(!outsiderMode)
            signDocumentCallback.onSignDocumentError(document, context.getString(R.string.error_screenshot));
        else {
            // The outsider error carries code -500, the current date, the localized screenshot
            // message plus the detail, and a string built from the current time in milliseconds.
            error = context.getString(R.string.error_screenshot)+ Application.GBF("")+error;
            ServerResponse serverResponse = new ServerResponse(outsiderDocument.getIdDocumento().intValue(),new Date(),-500, error ,Application.GBF("") + System.currentTimeMillis());
            outsiderCallback.onSyncOutsiderSignatureError(outsiderDocument,serverResponse);
        }

    }

    /**
     * Entry point for a logged-in user's next pending signature, looked up by the document
     * counter. The document is always reloaded from the database by id, so the caller's copy only
     * supplies the id.
     */
    @SuppressLint("RestrictedApi")
    public void startBiometricSignature(Document document, SignDocumentCallback signDocumentCallback, SyncOfflineSignedDocCallback syncCallback, final Activity activity, int identifier)
    {
        this.activity = activity;

        this.document = DocumentsBdHelper.getDocumentoPorId(context, document.getIdInt());
        // Documents on the SPHERESIGN engine are refused before any callback is stored, so later
        // cancel or error paths would use whatever callbacks an earlier start left behind.
        if (this.document.getEngine().equals(Document.SPHERESIGN)) {
            signDocumentCallback.onSignDocumentIncorrectEngine(this.document);
            hidePanel();

        } else {
            this.signDocumentCallback = signDocumentCallback;
            this.syncCallback = syncCallback;


            // One color state list tints all three buttons.
            ColorStateList colorForBackground = GraphicsUtilities.getColorStateList(identifier);
            cancelButton.setSupportBackgroundTintList(colorForBackground);
            clearButton.setSupportBackgroundTintList(colorForBackground);
            signButton.setSupportBackgroundTintList(colorForBackground);


            // The NTP request runs on its own thread with a 1000 ms timeout. If it fails, the time
            // label keeps its previous text. Decryption below does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SntpClient sntpClient = new SntpClient();
                    if (sntpClient.requestTime(Application.GBF(""), 1000)) {
                        // The server time is taken at the reference tick and moved forward by the
                        // ticks since then. For example, NTP time 1,000,000 ms at reference 5,000
                        // with elapsedRealtime now 5,400 gives 1,000,400.
                        long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
                        final Date refTime = new java.sql.Date(now);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);
                        final String formatDate = sdf.format(refTime);

                        // The last two characters of the formatted date are split off and a
                        // separator string is put before them. For example, "ABCDEF" becomes
                        // "ABCD", the separator, then "EF".
                        final String txt = formatDate.substring(0, formatDate.length() - 2) + Application.GBF("") +
                                formatDate.substring(formatDate.length() - 2, formatDate.length());
                        SystemUtils.Companion.logMessage(Application.GBF("") + txt);
                        SystemUtils.Companion.logMessage(Application.GBF("") + refTime.toString());
                        TextView peticionTime = (TextView) signatureView.findViewById(R.id.ntpTime);
                        // TextViews may only be changed on the UI thread, so the update is posted
                        // from the worker thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                peticionTime.setText(txt);
                            }
                        });
                    }
                }

            }).start();

            try {
                GeneralData generalData = SignEnginePreferences.getGeneralData();
                decryptedContent = FilesManager.decrypt(document.getFilePath(context), generalData, document.getIdInt());
                makeSignatureTransparent();
                signatureView.refreshView();
                SystemUtils.Companion.logMessage(Application.GBF("") + (document.getNumFirmaActual() + 1) + Application.GBF("") + document.getNumFirmas());

                // The signature from the previous start is kept before being replaced.
                previousSignature = currentSignature;
                int nextSignature = document.getNumFirmaActual() + 1;
                ArrayList<FirmaPendiente> firmaPendiente = PendingSignaturesBDHelper.getPendingSignatureFromBD(activity, document.getIdInt(), nextSignature,null);
                // If no pending row exists for the next order, get(0) throws
                // IndexOutOfBoundsException. The generic catch then reports an error and hides the
                // panel.
                currentSignature = firmaPendiente.get(0);
                String signatureType = getTextoTipoFirma();
                signatureTextView.setText(signatureType);
            } catch (IOException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            } catch (NoSuchAlgorithmException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            } catch (NoSuchPaddingException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            } catch (InvalidKeyException e)
            {
                //En esta excepción no se avisa al callback
                hidePanel();
            }
            catch(Exception ex)
            {
                signDocumentCallback.onSignDocumentError(document, ex.getMessage());
                hidePanel();
            }
        }

    }
    /**
     * Entry point for an outsider document. Pending signatures come from the document object
     * itself, not from the database, and all failures go to outsiderCallback without a message.
     */
    public void startBiometricSignatureForOutsider(final Activity activity, UtilsDocument document, String nombreFirmante, SyncOutsiderSignatureCallback signDocumentCallback, String reason, String extra, Boolean edit)
    {
        this.activity = activity;

        this.outsiderDocument = document;
        if (this.outsiderDocument.getEngine().equals(Document.SPHERESIGN)) {
            signDocumentCallback.onSyncOutsiderSignatureIncorrectEngine(this.outsiderDocument);
            hidePanel();

        } else {
            this.outsiderCallback = signDocumentCallback;
            this.outsiderExtra = extra;


            new Thread(new Runnable() {
                @Override
                public void run() {
                    SntpClient sntpClient = new SntpClient();
                    if (sntpClient.requestTime(Application.GBF(""), 1000)) {
                        long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
                        final Date refTime = new java.sql.Date(now);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);
                        final String formatDate = sdf.format(refTime);

                        final String txt = formatDate.substring(0, formatDate.length() - 2) + Application.GBF("") +
                                formatDate.substring(formatDate.length() - 2, formatDate.length());
                        SystemUtils.Companion.logMessage(Application.GBF("") + txt);
                        SystemUtils.Companion.logMessage(Application.GBF("") + refTime.toString());
                        TextView peticionTime = (TextView) signatureView.findViewById(R.id.ntpTime);
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                peticionTime.setText(txt);
                            }
                        });
                    }
                }

            }).start();

            try {

                // Set before decryption, so even if decryption fails, cancel and error routing
                // already goes to outsiderCallback.
                outsiderMode=true;

                outsiderName = nombreFirmante;
                outsiderReason = reason;
                decryptedContent = FilesManager.decrypt(document.getDownloadedPath(), document.getIdDocumento().intValue());

                makeSignatureTransparent();
                signatureView.refreshView();
                SystemUtils.Companion.logMessage(Application.GBF("") + (document.getNumFirmaActual() + 1) + Application.GBF("") + document.getNumFirmasPendientes());

                previousSignature = currentSignature;

                // The counter is advanced as the pad opens, before signing. The next signature is
                // then taken as the first entry of the document's pending list.
                document.increaseFirmaActual();
                currentSignature = (FirmaPendiente) document.getFirmasPendientes().get(0);
                String signatureType = getTextoTipoFirma();
                signatureTextView.setText(signatureType);
            } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                outsiderCallback.onSyncOutsiderSignatureError(outsiderDocument);
                hidePanel();
            }
            catch(Exception ex)
            {
                outsiderCallback.onSyncOutsiderSignatureError(outsiderDocument);
                hidePanel();
            }
        }

    }
    /**
     * Same as the counter-based start, except the caller supplies the pending signature to
     * capture, and InvalidKeyException is also reported to the callback.
     */
    @SuppressLint("RestrictedApi")
    public void startBiometricSignature(Document document, SignDocumentCallback signDocumentCallback, SyncOfflineSignedDocCallback syncCallback, final Activity activity, FirmaPendiente firmaPendiente, int colorRes)
    {
        this.activity = activity;

        this.document = DocumentsBdHelper.getDocumentoPorId(context, document.getIdInt());
        if (this.document.getEngine().equals(Document.SPHERESIGN)) {
            signDocumentCallback.onSignDocumentIncorrectEngine(this.document);
            hidePanel();

        } else {
            this.signDocumentCallback = signDocumentCallback;
            this.syncCallback = syncCallback;


            ColorStateList colorForBackground = GraphicsUtilities.getColorStateList(colorRes);
            cancelButton.setSupportBackgroundTintList(colorForBackground);
            clearButton.setSupportBackgroundTintList(colorForBackground);
            signButton.setSupportBackgroundTintList(colorForBackground);


            new Thread(new Runnable() {
                @Override
                public void run() {
                    SntpClient sntpClient = new SntpClient();
                    if (sntpClient.requestTime(Application.GBF(""), 1000)) {
                        long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
                        final Date refTime = new java.sql.Date(now);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);
                        final String formatDate = sdf.format(refTime);

                        final String txt = formatDate.substring(0, formatDate.length() - 2) + Application.GBF("") +
                                formatDate.substring(formatDate.length() - 2, formatDate.length());
                        SystemUtils.Companion.logMessage(Application.GBF("") + txt);
                        SystemUtils.Companion.logMessage(Application.GBF("") + refTime.toString());
                        TextView peticionTime = (TextView) signatureView.findViewById(R.id.ntpTime);
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                peticionTime.setText(txt);
                            }
                        });
                    }
                }

            }).start();

            try {
                GeneralData generalData = SignEnginePreferences.getGeneralData();
                decryptedContent = FilesManager.decrypt(document.getFilePath(context), generalData, document.getIdInt());
                makeSignatureTransparent();
                signatureView.refreshView();
                SystemUtils.Companion.logMessage(Application.GBF("") + (document.getNumFirmaActual() + 1) + Application.GBF("") + document.getNumFirmas());

                previousSignature = currentSignature;
                int nextSignature = document.getNumFirmaActual() + 1;
                ArrayList<FirmaPendiente> firmas = PendingSignaturesBDHelper.getPendingSignatureFromBD((Context) signDocumentCallback, document.getIdInt(), nextSignature,null);
                // The signature passed in is used as the current one, whatever order the counter
                // points to.
                currentSignature = firmaPendiente;
                String signatureType = getTextoTipoFirma();
                signatureTextView.setText(signatureType);
            } catch (IOException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            } catch (NoSuchAlgorithmException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            } catch (NoSuchPaddingException e) {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            }catch (InvalidKeyException e)
            {
                signDocumentCallback.onSignDocumentError(document, e.getMessage());
                hidePanel();
            }
            catch(Exception ex)
            {
                signDocumentCallback.onSignDocumentError(document, ex.getMessage());
                hidePanel();
            }
        }

    }

    //---------------------------------------------------------------------------------------------
    //----------------------------------------- AUXILIARES ----------------------------------------
    //---------------------------------------------------------------------------------------------

    private String getTextoTipoFirma()
    {
        // Label resolution: the signature's own literal text if it is non-empty, otherwise the
        // document type's signature text at position orden - 1 (order 1 gives index 0). An
        // exception while reading the literal returns the empty string at once.
        SystemUtils.Companion.empty();
        String out = "";
        //Primero intentamos coger el literal
        try
        {
            out = currentSignature.getLiteralFirma();
            if(out!=null && !out.equals(""))return out;
        }catch(Exception ex)
        {
            SystemUtils.Companion.logError(Application.GBF(""), ex);
            return out;
        }
        //A continuación intentamos encontrarlo mediante el orden en los tipos de firma del tipo de documento
        try
        {
            // A missing document type, an order outside the list or an empty text all end in the
            // catch below, and the method returns what it held before.
            ArrayList<DetalleTipoDocumento> firmas = DocumentTypesBdHelper.getFromBD(document.getIdTipoDocumento(),context).getTiposFirma();
            out = currentSignature.getLiteralFirma();
            out = firmas.get(currentSignature.getOrden()-1).getTexto();

            if(out.equals("")) throw new Exception();
        }catch(Exception ex)
        {
            // Si no se encuentra, se devuelve lo obtenido hasta ahora
        }

        return out;

    }

    /**
     * Returns the base string when there is no location. Otherwise it joins the provider,
     * accuracy, latitude, longitude and formatted fix time with separator strings.
     */
    private String describeLocation(Location location)
    {
            SystemUtils.Companion.empty();
            String out = Application.GBF("");

            if(location!=null)
            {
                Date refTime = new java.sql.Date(location.getTime());
                SimpleDateFormat sdf = new SimpleDateFormat(Application.GBF(""));
                String formatDate = sdf.format(refTime);
                out = location.getProvider()+Application.GBF("")+location.getAccuracy()+Application.GBF("")+location.getLatitude()+Application.GBF("")+location.getLongitude()+Application.GBF("")+formatDate;
            }

        return out;
    }
    //Método que borra la firma actual de la base de datos
    private void deletePendingSignature()
    {
        SystemUtils.Companion.empty();
    	// Removes the row for currentSignature. saveOfflineSignature calls it only after the
    	// offline record has been written.
    	PendingSignaturesBDHelper.deleteItem(context,currentSignature);
    }

}

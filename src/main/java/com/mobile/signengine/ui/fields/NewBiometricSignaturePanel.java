/*
 * Shows an on-screen panel where a signer draws a biometric signature, for either a document
 * stored on the device or a document held in OutsidersDataHolder. One of the start methods
 * prepares a session: it checks the hash and engine, decrypts the document content, picks the
 * pending signature slot, shows its literal, asks an NTP server for the time on a background
 * thread and, if enabled, requests a current location. The sign button asks GetScreenShotFragment
 * for a screenshot, and its callback sends the result to submitSignature for stored documents or
 * to submitOutsiderSignature otherwise. Both submit paths build signature data from the drawn
 * strokes and encrypt it with RSA-wrapped AES. A start method must run before any button is used,
 * because document, pendingSignature, hash, the callbacks and isOutsider are set only there.
 */
package com.mobile.signengine.ui.fields;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CancellationTokenSource;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.SignDocumentCallback;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback;
import com.mobile.signengine.comm.helpers.callbacks.SyncOutsiderSignatureCallback;
import com.mobile.signengine.comm.helpers.tasks.SyncSignaturesOutsiderTask;
import com.mobile.signengine.comm.helpers.tasks.SyncSignaturesTask;
import com.mobile.signengine.model.DetalleTipoDocumento;
import com.mobile.signengine.model.Device;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.GpsLocation;
import com.mobile.signengine.model.ServerResponse;
import com.mobile.signengine.model.SignData;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.SignExtendedData;
import com.mobile.signengine.model.SignatureGraph;
import com.mobile.signengine.model.Signer;
import com.mobile.signengine.model.TagFirma;
import com.mobile.signengine.model.User;
import com.mobile.signengine.model.helpers.bir.CaptureDevice;
import com.mobile.signengine.model.helpers.bir.Record;
import com.mobile.signengine.model.helpers.bir.SamplePoint;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTagsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTypesBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.FirmaOfflineBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper;
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper;
import com.mobile.signengine.model.helpers.databasehelpers.SignatureGraphBDHelper;
import com.mobile.signengine.model.outsiders.OutsidersDataHolder;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.ui.helpers.SignatureViewAppearance;
import com.mobile.signengine.utilities.CryptoUtilities;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.GraphicsUtilities;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.SntpClient;
import com.welrotix.utilities.SystemUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.NoSuchPaddingException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Screenshot results come back through onScreenshotOkInternal, onScreenshotOkExternal and
 * onScreenshotError, which this panel implements.
 */
public class NewBiometricSignaturePanel extends LinearLayout implements GetScreenShotFragment.SignaturePanelScreenshotCallback {
	/**
	 * Filled by a completed location request or by setLastLocation. Stored documents use it only
	 * when it is at most three minutes old; outsider documents use it at any age.
	 */
	protected Location lastLocation;

	/**
	 * Set to true only by startBiometricSignatureForOutsider and never set back in this class. It
	 * decides which callback and submit path cancel, startSigning, buildSignData and
	 * onScreenshotError use.
	 */
	private boolean isOutsider;
	private Activity activity;
	/**
	 * Created once per panel, so every getCurrentLocation call from this panel shares the same
	 * cancellation token.
	 */
	private CancellationTokenSource locationRequest = new CancellationTokenSource();
	private FusedLocationProviderClient locationClient;

	ConstraintLayout biometricPanelLayout;
	RelativeLayout signViewContainer;
	AppCompatButton signButton;
	AppCompatButton cancelButton;
	AppCompatButton clearButton;
	SignView signView;
	TextView textSignaturePanel;
	TextView ntpTimeView;
	SwitchCompat colorSwitch;
	private Document document;
	private UtilsDocument outsiderDocument;
	Context context;
	View contentView;
	public SignDocumentCallback signDocumentCallback;
	private SyncOfflineSignedDocCallback offlineSyncCallback;
	private SyncOutsiderSignatureCallback outsiderSyncCallback;
	private Date signDate;
	/**
	 * Filled by the start methods from the decrypted file. The outsider submit path hands it to
	 * the sync task as the document path.
	 */
	private String decryptedContent = "";
	/**
	 * Checked to be neither null nor empty by the start methods, then passed unchanged into
	 * SignData.
	 */
	private String hash;
	/**
	 * Holds the slot that pendingSignature had before the current start method replaced it.
	 */
	private FirmaPendiente previousSignature;
	/**
	 * The slot being signed. It feeds the literal, the Signer, the offline record, the
	 * pending-record deletion and the SignatureGraph key.
	 */
	private FirmaPendiente pendingSignature;
	private AppCompatDialog dialog;
	private String syncDevicesEndpoint;
	/**
	 * Static, so the value copied from OutsidersDataHolder is shared by every panel instance until
	 * the next outsider start overwrites it.
	 */
	private static String outsiderParam;
	private static String outsiderPath;

	static {
		// Inserts the BouncyCastle provider at position 1, so it comes first when JCA looks up
		// algorithms. A failure is only logged and the class still loads.
		try {
			Security.insertProviderAt(new BouncyCastleProvider(), 1);
		} catch (Exception ex) {
			SystemUtils.Companion.logError(Application.GBF(""), ex);
		}
	}

	public NewBiometricSignaturePanel(Context context) {
		// Chains through to the three-argument constructor, which inflates the views.
		this(context, null);
	}

	public NewBiometricSignaturePanel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reloads the document from the database by id, rejects an empty hash and any engine other
	 * than SPHERESIGN, and stores the callbacks and theme. It then starts location and NTP lookups
	 * and decrypts the file. Finally it loads the pending signature whose order is one past the
	 * current counter. For example, if getNumFirmaActual is 2, it loads order 3. Any exception
	 * here is reported through onSignDocumentError and hides the panel.
	 */
	public void startBiometricSignature(Document documento, String hash, SignDocumentCallback callback, SyncOfflineSignedDocCallback offlineCallback, Activity actividad, SignatureViewAppearance theme) {
		this.activity = actividad;
		// From here on the database copy is used, so the engine check and later counters come from
		// stored values rather than from the caller's object.
		this.document = DocumentsBdHelper.getDocumentoPorId(context, documento.getIdInt());
		if (hash == null || hash.equals("")) {
			callback.onSignDocumentError(documento, activity.getString(R.string.error_invalid_hash));
			return;
		}

		if (!document.getEngine().equals(Document.SPHERESIGN)) {
			callback.onSignDocumentIncorrectEngine(documento);
			hidePanel();

			return;
		}

		startLocationIfEnabled();

		this.hash = hash;
		signDocumentCallback = callback;
		offlineSyncCallback = offlineCallback;

		setPanelAppearance(theme);

		// Fetches network time off the UI thread with a 1000 ms timeout. If the request fails, the
		// time label keeps its previous text.
		Thread t = new Thread(new Runnable() {
			public void run() {
				SntpClient sntpClient = new SntpClient();
				if (sntpClient.requestTime(Application.GBF(""), 1000)) {
					// Adds the elapsed time since the NTP answer to the server time. For example,
					// NTP time 1,000,000 ms taken at elapsedRealtime 5,000, read now at 8,000,
					// gives 1,003,000. Changes to the device clock do not affect the result.
					long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
					Date resDate = new Date(now);
					SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);

					String date = oSimpleDateFormat.format(resDate);
					// Inserts a fixed string before the last two characters of the formatted date.
					// The formatted text must have at least two characters, or substring throws.
					final String temp = date.substring(0, date.length()-2) + Application.GBF("") + date.substring(date.length()-2);
					SystemUtils.Companion.logMessage(Application.GBF("") + resDate.toString() + Application.GBF("") + temp);

					// Views may only be changed on the UI thread, so the text is posted to it
					// through the activity.
					actividad.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ntpTimeView.setText(temp);
						}
					});
				}
			}
		});

		t.start();

		try {
			GeneralData generalData = SignEnginePreferences.getGeneralData();
			decryptedContent = FilesManager.decrypt(documento.getFilePath(context), generalData, documento.getIdInt());

			signView.setTransparentSignature(true);
			signView.cleanSignature();

			SystemUtils.Companion.logMessage(Application.GBF("") + (documento.getNumFirmaActual() + 1) + Application.GBF("") + documento.getNumFirmas());

			previousSignature = pendingSignature;
			ArrayList<FirmaPendiente> nextSig = PendingSignaturesBDHelper.getPendingSignatureFromBD(actividad, documento.getIdInt(), documento.getNumFirmaActual() + 1,
					null);

			// An empty result makes get(0) throw. The catch below turns that into
			// onSignDocumentError and hides the panel.
			pendingSignature = nextSig.get(0);
			String literal = getTextoTipoFirma();
			textSignaturePanel.setText(literal);
		} catch (Exception e) {
			callback.onSignDocumentError(documento, e.getMessage());
			hidePanel();
		}
	}

	/**
	 * Builds a default appearance with only the button colour changed, then delegates to the theme
	 * overload.
	 */
	@SuppressLint("RestrictedApi")
	public void startBiometricSignature(Document documento, String hash, SignDocumentCallback callback, SyncOfflineSignedDocCallback offlineCallback, Activity actividad, int colorthemeIndex) {
		SignatureViewAppearance signatureViewAppearance = new SignatureViewAppearance(context);
		signatureViewAppearance.setButtonsBackgroundColor(colorthemeIndex);
		startBiometricSignature(documento, hash, callback, offlineCallback, actividad, signatureViewAppearance);
	}

	@SuppressLint("RestrictedApi")
	public void startBiometricSignatureForOutsider(Activity actividad, String hash, SyncOutsiderSignatureCallback outsiderCallback, int colorthemeIndex, Boolean isOutside) {
		SignatureViewAppearance signatureViewAppearance = new SignatureViewAppearance(context, true);
		signatureViewAppearance.setButtonsBackgroundColor(colorthemeIndex);
		startBiometricSignatureForOutsider(actividad, hash, outsiderCallback, signatureViewAppearance, isOutside);
	}

	/**
	 * Outsider session: takes the document, sync endpoint and parameter from OutsidersDataHolder
	 * instead of the database. It decrypts the downloaded file, advances the document's signature
	 * counter and signs the first entry of its pending list.
	 */
	public void startBiometricSignatureForOutsider(Activity actividad, String hash, SyncOutsiderSignatureCallback callback, SignatureViewAppearance theme, Boolean isOutside) {
		this.activity = actividad;
		this.outsiderDocument = OutsidersDataHolder.documentoEnCurso;
		if (hash == null || hash.equals("")) {
			signDocumentCallback.onSignDocumentError(document, activity.getString(R.string.error_invalid_hash));
			return;
		}

		if (!outsiderDocument.getEngine().equals(Document.SPHERESIGN)) {
			callback.onSyncOutsiderSignatureIncorrectEngine(outsiderDocument);
			hidePanel();

			return;
		}

		startOutsiderLocationIfEnabled();

		this.hash = hash;
		syncDevicesEndpoint = OutsidersDataHolder.endpoints.getEpSyncDevices();
		outsiderSyncCallback = callback;

		setPanelAppearance(theme);

		Thread t = new Thread(new Runnable() {
			public void run() {
				SntpClient sntpClient = new SntpClient();
				if (sntpClient.requestTime(Application.GBF(""), 1000)) {
					long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
					Date resDate = new Date(now);
					SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);

					String date = oSimpleDateFormat.format(resDate);
					final String temp = date.substring(0, date.length()-2) + Application.GBF("") + date.substring(date.length()-2);
					SystemUtils.Companion.logMessage(Application.GBF("") + resDate.toString() + Application.GBF("") + temp);

					actividad.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ntpTimeView.setText(temp);
						}
					});
				}
			}
		});

		t.start();

		try {
			// Set before anything can fail inside the try, so later cancel, sign and error
			// handling take the outsider routes.
			isOutsider = true;
			outsiderParam = OutsidersDataHolder.param;
			outsiderPath = OutsidersDataHolder.path;

			decryptedContent = FilesManager.decrypt(outsiderDocument.getDownloadedPath(), outsiderDocument.getIdDocumento());

			signView.setTransparentSignature(true);
			signView.cleanSignature();

			SystemUtils.Companion.logMessage(Application.GBF("") + (outsiderDocument.getNumFirmaActual() + 1) + Application.GBF("") + outsiderDocument.getNumFirmasPendientes());

			previousSignature = pendingSignature;
			// The counter is advanced on every outsider start. Index 0 of the pending list is
			// taken whatever the counter is.
			outsiderDocument.increaseFirmaActual();
			pendingSignature = outsiderDocument.getFirmasPendientes().get(0);
			String literal = getTextoTipoFirma();
			textSignaturePanel.setText(literal);
		} catch (Exception e) {
			signDocumentCallback.onSignDocumentError(document, e.getMessage());
			hidePanel();
		}
	}

	/**
	 * Discards the strokes, hides the panel and sends the cancel event to whichever callback
	 * matches the current mode.
	 */
	private void cancelSignature() {
		signView.cleanSignature();
		hidePanel();
		if (!isOutsider) {
			signDocumentCallback.onSignDocumentCanceled(document);
		} else {
			outsiderSyncCallback.onSyncOutsiderSignatureCancelled();
		}
	}

	private void clearSignature() {
		signView.cleanSignature();
	}

	/**
	 * Posts the change to the UI thread, so it can be called from background work such as sync or
	 * screenshot callbacks.
	 */
	private void hidePanel() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setVisibility(GONE);
			}
		});
	}

	/**
	 * Outsider signing always needs a network connection. A stored document needs one only when it
	 * is in online mode, so offline-capable documents go on without one.
	 */
	private void startSigning() {
		if (!SystemUtils.Companion.isNetworkConnected(context)) {
			if (isOutsider) {
				outsiderSyncCallback.onSyncOutsiderSignatureError(outsiderDocument);
				return;
			}

			if (document.isOnline()) {
				showMessage(context.getString(R.string.comm_error_no_connection));
				return;
			}
		}

		// Captured when the button is pressed, before the screenshot, so the biometric Record
		// timestamps the moment of signing and not the later submit.
		signDate = new Date();

		try {
			// Signing continues asynchronously in the screenshot callbacks. Only exceptions thrown
			// while starting the capture are reported here.
			new GetScreenShotFragment(activity, this, isOutsider).getScreenShoot();
		} catch (Exception e) {
			if (!isOutsider) {
				signDocumentCallback.onSignDocumentError(document, e.getMessage());
			} else {
				outsiderSyncCallback.onSyncOutsiderSignatureError(outsiderDocument);
			}
		}
	}

	/**
	 * Builds the signature XML for the logged-in user, encrypts it against the bundled public
	 * certificate and stores it offline. It then decides whether to keep the panel open for
	 * another local signature or to sync. The panel stays open only when signatures remain, the
	 * document allows signing without syncing and the next signer is this user. Otherwise the
	 * panel is hidden and the result is reported.
	 */
	void submitSignature(byte[] screenshotData) throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException, NoSuchPaddingException {
		String str;
		SignEngineCredentials signEngineCredentials = SignEnginePreferences.getSignEngineCredentials();
		GeneralData generalData = SignEnginePreferences.getGeneralData();
		GpsLocation gpsLocation;
		String company = signEngineCredentials.getCompany();
		String usuario = generalData.getLogin();
		String instancia = generalData.getInstancia();
		// A location older than three minutes is dropped, and the signature is built without one.
		if (lastLocation != null && isRecentLocation(lastLocation)) {
			gpsLocation = new GpsLocation(lastLocation);
		} else {
			gpsLocation = null;
		}
		str = buildSignData(company, usuario, null, instancia, gpsLocation, screenshotData).getXML();
		CryptoUtilities.AESWithRSAData result = CryptoUtilities.Companion.encryptAESWithRSA(context, str, R.raw.public_cert);
		// Must run before the reads below, because it deletes the pending record, advances the
		// counter and reloads the document. The flags and counter read afterwards therefore
		// describe the state after this signature.
		saveOfflineSignature(result);
		boolean siguienteUsuarioEsElMismo = false;
		boolean faltanFirmas = document.faltanFirmas();
		boolean sePuedeSeguirFirmandoSinSinc = document.sePuedeSeguirFirmandoSinSincronizar(context, true);
		int numFirmaActual = document.getNumFirmaActual();

		// For a sequential flow, the next signer counts as the same user only if the next pending
		// order belongs to the current user id. Any other flow always counts as the same user.
		if (document.getFlujoFirma() == Document.FlujoFirma.SECUENCIAL) {
			ArrayList<FirmaPendiente> firmasSiguientes = PendingSignaturesBDHelper.getPendingSignatureFromBD(context,document.getIdInt(), numFirmaActual + 1, null);

			if (firmasSiguientes.size() > 0 && firmasSiguientes.get(0).getIdUsuario() == SignEnginePreferences.getGeneralData().getIdUsuario()) {
				siguienteUsuarioEsElMismo = true;
			}
		} else {
			siguienteUsuarioEsElMismo = true;
		}

		// Traces: remaining, allowed and same user leaves the panel open with nothing else done.
		// Remaining and same user but not allowed syncs and reports PartiallyOK. No signatures
		// remaining syncs and reports OK. Remaining but a different next user also syncs and
		// reports OK.
		if (faltanFirmas && sePuedeSeguirFirmandoSinSinc && siguienteUsuarioEsElMismo) {
		} else {
			// Moves the document's pending signatures into the sync queue before the sync task
			// runs, so the task has them to send.
			document.moveSignaturePendingToSyncPending(context);
			new SyncSignaturesTask(context, offlineSyncCallback, document, true).execute();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hidePanel();
				}
			});

			if (faltanFirmas && siguienteUsuarioEsElMismo) {
				signDocumentCallback.onSignDocumentPartiallyOK(document);
			} else {
				signDocumentCallback.onSignDocumentOK(document);
			}
		}
		// Cleared so a later Record cannot reuse this press time.
		signDate = null;
	}

	/**
	 * Outsider submit: identifies the signer by the pending slot's email instead of a login and
	 * uses the document engine as the instance. It attaches the encrypted result to the outsider
	 * document and starts SyncSignaturesOutsiderTask. Nothing is written to the local signature
	 * tables on this path.
	 */
	void submitOutsiderSignature(byte[] screenshotData) throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException,
			NoSuchPaddingException {
		String email = pendingSignature.getEmailDestino();
		pendingSignature.setIdDoc(outsiderDocument.getIdDocumento());
		String instancia = outsiderDocument.getEngine();
		String str;
		GpsLocation gpsLocation;
		if (lastLocation != null) {
			gpsLocation = new GpsLocation(lastLocation);
		} else {
			gpsLocation = null;
		}

		str = buildSignData(outsiderDocument.getEmpresa(), null, email, instancia, gpsLocation, screenshotData).getXML();
		CryptoUtilities.AESWithRSAData data = CryptoUtilities.Companion.encryptAESWithRSA(context, str, R.raw.public_cert);

		FirmaBiometricaOffline firmaOffline = new FirmaBiometricaOffline(pendingSignature);
		firmaOffline.setEmailFirmante(email);
		firmaOffline.setNewOfflineSignature(data.getEncryptedKey(), data.getEncryptedData());
		outsiderDocument.setOfflineSignature(firmaOffline);
		// The sync task receives the decrypted content through the document's path field, together
		// with the endpoint and parameter saved at start.
		outsiderDocument.setPath(decryptedContent);
		outsiderDocument.setEndPoint(syncDevicesEndpoint);
		outsiderDocument.setParam(outsiderParam);
		new SyncSignaturesOutsiderTask(context, outsiderSyncCallback, outsiderDocument, true).execute();
		signDate = null;
	}

	@SuppressLint("RestrictedApi")
	public void startBiometricSignature(Document documento, String hash, SignDocumentCallback callback, SyncOfflineSignedDocCallback offlineCallback,
			Activity actividad, FirmaPendiente p, int colorthemeIndex) {
		SignatureViewAppearance signatureViewAppearance = new SignatureViewAppearance(context);
		signatureViewAppearance.setButtonsBackgroundColor(colorthemeIndex);
		startBiometricSignature(documento, hash, callback, offlineCallback, actividad, p, signatureViewAppearance);
	}

	/**
	 * Same flow as the first stored-document start, but the slot to sign is the FirmaPendiente
	 * passed in. The database lookup result is discarded, and that lookup casts the callback to
	 * Context. A callback that is not a Context makes the cast throw, which the catch reports as
	 * an error.
	 */
	public void startBiometricSignature(Document documento, String hash, SignDocumentCallback callback, SyncOfflineSignedDocCallback offlineCallback,
			Activity actividad, FirmaPendiente p, SignatureViewAppearance theme) {
		this.activity = actividad;
		this.document = DocumentsBdHelper.getDocumentoPorId(context, documento.getIdInt());
		if (hash == null || hash.equals("")) {
			callback.onSignDocumentError(documento, activity.getString(R.string.error_invalid_hash));
			return;
		}

		if (!document.getEngine().equals(Document.SPHERESIGN)) {
			callback.onSignDocumentIncorrectEngine(documento);
			hidePanel();

			return;
		}

		startLocationIfEnabled();

		this.hash = hash;
		signDocumentCallback = callback;
		offlineSyncCallback = offlineCallback;

		setPanelAppearance(theme);

		Thread t = new Thread(new Runnable() {
			public void run() {
				SntpClient sntpClient = new SntpClient();
				if (sntpClient.requestTime(Application.GBF(""), 1000)) {
					long now = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
					Date resDate = new Date(now);
					SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(Application.GBF(""), Locale.ENGLISH);

					String date = oSimpleDateFormat.format(resDate);
					final String temp = date.substring(0, date.length()-2) + Application.GBF("") + date.substring(date.length()-2);
					SystemUtils.Companion.logMessage(Application.GBF("") + resDate.toString() + Application.GBF("") + temp);

					actividad.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ntpTimeView.setText(temp);
						}
					});
				}
			}
		});

		t.start();

		try {
			GeneralData generalData = SignEnginePreferences.getGeneralData();
			decryptedContent = FilesManager.decrypt(documento.getFilePath(context), generalData, documento.getIdInt());

			signView.setTransparentSignature(true);
			signView.cleanSignature();

			SystemUtils.Companion.logMessage(Application.GBF("") + (documento.getNumFirmaActual() + 1) + Application.GBF("") + documento.getNumFirmas());
			previousSignature = pendingSignature;
			PendingSignaturesBDHelper.getPendingSignatureFromBD((Context) callback, documento.getIdInt(), documento.getNumFirmaActual() + 1,
					null);

			pendingSignature = p;

			String literal = getTextoTipoFirma();
			textSignaturePanel.setText(literal);
		} catch (Exception e) {
			callback.onSignDocumentError(documento, e.getMessage());
			hidePanel();
		}
	}

	/**
	 * Shows at most one message at a time. It does nothing while a dialog is tracked or when the
	 * message is null or empty. The dialog cannot be cancelled; its accept button dismisses it and
	 * clears the field, so the next message can appear.
	 */
	public void showMessage(String message) {
		if (dialog != null || message == null || message.equals("")) {
			return;
		}

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Dialog);
			builder.setMessage(message).setCancelable(false).setPositiveButton(context.getString(R.string.button_accept), (dlg, which) -> dismissDialog(dlg, which));

			activity.runOnUiThread(() -> showDialog(builder));
		} catch (Exception ex) {
			SystemUtils.Companion.logException(ex);
		}
	}

	/**
	 * Skips inflation in edit mode, so a layout preview does not need an Activity or the child
	 * views.
	 */
	public NewBiometricSignaturePanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			initViews(context);
		}
	}

	/**
	 * The context must be an Activity, because it is cast and kept for UI-thread posting,
	 * permission checks and the location client.
	 */
	private void initViews(Context context) {
		this.context = context;
		activity = (Activity) context;
		LayoutInflater inf = (LayoutInflater) context.getSystemService(Application.GBF(""));
		// Inflated with no root, so the layout parameters of the XML root are dropped and addView
		// applies LinearLayout defaults.
		contentView = inf.inflate(R.layout.newbiometricsignaturepanel, null);
		addView(contentView);

		cancelButton =  findViewById(R.id.cancelButton);
		clearButton =  findViewById(R.id.clearButton);
		signButton =  findViewById(R.id.signButton);
		signView =  findViewById(R.id.signatureView);
		signViewContainer =  findViewById(R.id.signatureViewContainer);
		textSignaturePanel =  findViewById(R.id.textSignaturePanel);
		colorSwitch =  findViewById(R.id.switch_color);
		ntpTimeView =  findViewById(R.id.ntpTime);
		biometricPanelLayout =  findViewById(R.id.biometricsignaturepanel);

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelSignature();
			}
		});

		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSignature();
			}
		});

		signButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startSigning();
			}
		});

		// The ink switch toggles between blue when checked and black when unchecked. It tints the
		// thumb and track with MULTIPLY filters and sets the stroke colour to match.
		final int blackColor = ContextCompat.getColor(context, android.R.color.black);
		final int lightBlackColor = ContextCompat.getColor(context, R.color.light_black_ink);
		final int blueColor = ContextCompat.getColor(context, R.color.blue_ink);
		final int lightBlueColor = ContextCompat.getColor(context, R.color.light_blue_ink);

		colorSwitch.getThumbDrawable().setColorFilter(blackColor, PorterDuff.Mode.MULTIPLY);
		colorSwitch.getTrackDrawable().setColorFilter(lightBlackColor, PorterDuff.Mode.MULTIPLY);
		colorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					colorSwitch.getThumbDrawable().setColorFilter(blueColor, PorterDuff.Mode.MULTIPLY);
					colorSwitch.getTrackDrawable().setColorFilter(lightBlueColor, PorterDuff.Mode.MULTIPLY);
					signView.setStrokeColor(blueColor);
				} else {
					colorSwitch.getThumbDrawable().setColorFilter(blackColor, PorterDuff.Mode.MULTIPLY);
					colorSwitch.getTrackDrawable().setColorFilter(lightBlackColor, PorterDuff.Mode.MULTIPLY);
					signView.setStrokeColor(blackColor);
				}
			}
		});
	}

	/**
	 * Assembles the signature. User, Signer and Device feed the extended-data XML. That XML,
	 * signDate and the stroke sample points form the biometric Record, serialised to bytes.
	 * SignData then combines these with the screenshot, the rendered stroke image, the hash and
	 * the location.
	 */
	private SignData buildSignData(String empresa, String usuario, String email, String instancia, GpsLocation location, byte[] screenShot) throws IOException {
		User oUser = new User(empresa, usuario, email);
		Signer oSigner = new Signer(context, pendingSignature, document);
		Device oDevice = new Device(context);

		String dataAdditional = new SignExtendedData(oSigner, oDevice, location).getXML();
		List<SamplePoint> samplePointList = signView.getSamplePointList();

		// Relies on signDate having been set by startSigning. Each submit path clears it
		// afterwards.
		Record oRecord = new Record(signDate, new CaptureDevice(), samplePointList, dataAdditional);

		// The free-user flag comes from isLocal for stored documents and is always false for
		// outsider documents.
		boolean isFreeUser = (!isOutsider) ? document.isLocal() : false;
		SignData zignData = new SignData(oUser, oSigner, isFreeUser, pendingSignature, location, instancia, hash, screenShot, oRecord.getBIRByteArray(),
				getSignatureViewImage());

		return zignData;
	}

	private byte[] getSignatureViewImage() {
		return signView.getBiometricImage();
	}

	/**
	 * Returns the slot's own literal when it is non-empty. If reading it throws, for example when
	 * there is no slot, it returns the empty string.
	 */
	private String getTextoTipoFirma() {
		SystemUtils.Companion.logEmpty();
		String literal = "";
		try {
			literal = pendingSignature.getLiteralFirma();
			if (literal != null && !literal.equals("")) {
				return literal;
			}
		} catch (Exception ex) {
			SystemUtils.Companion.logError(Application.GBF(""), ex);
			return literal;
		}

		// No literal on the signature: use the text of the document type for this signature's position
		try {
			ArrayList<DetalleTipoDocumento> detalles = DocumentTypesBdHelper.getFromBD(document.getIdTipoDocumento(), context).getTiposFirma();
			literal = pendingSignature.getLiteralFirma();
			// Orders start at 1, so order 2 selects entry 1 of the type's signature details.
			int index = pendingSignature.getOrden()-1;
			literal = detalles.get(index).getTexto();
			// An empty text, a missing type or an index out of range ends in the empty catch. The
			// method then returns whatever literal held when the failure happened.
			if (literal.equals("")) {
				throw new Exception();
			}
		} catch (Exception ex2) {
		}

		return literal;
	}

	@Override
	public void onScreenshotOkInternal(byte[] shot) {
		try {
			if (shot == null || shot.length == 0) {
				onScreenshotError("");
				return;
			}

			submitSignature(shot);
		} catch (Exception e) {
			SystemUtils.Companion.logException(e);
		}
	}

	@Override
	public void onScreenshotOkExternal(byte[] shot) {
		try {
			if (shot == null || shot.length == 0) {
				onScreenshotError("");
				return;
			}

			submitOutsiderSignature(shot);
		} catch (Exception e) {
			SystemUtils.Companion.logException(e);
		}
	}

	@Override
	public void onScreenshotError(String errorMessage) {
		if (!isOutsider) {
			hidePanel();
			int messageCode = R.string.error_screenshot;
			ServerResponse sr = new ServerResponse(document.getIdInt(), new Date(), -800, context.getString(messageCode),
					 Application.GBF("") + System.currentTimeMillis());

			ServerResponseBDHelper.Companion.updateServerResponse(context, sr);
			signDocumentCallback.onSignDocumentError(document, context.getString(messageCode));
		} else {
			String strErrorScreenshot = context.getString(R.string.error_screenshot);
			strErrorScreenshot += Application.GBF("");
			strErrorScreenshot += errorMessage;
			ServerResponse response = new ServerResponse(outsiderDocument.getIdDocumento(), new Date(), -500, strErrorScreenshot,
					Application.GBF("") + System.currentTimeMillis());
			outsiderSyncCallback.onSyncOutsiderSignatureError(outsiderDocument, response);
		}
	}

	/**
	 * Lets the host supply a location. The next submit then uses it under the same age rule as a
	 * fetched one.
	 */
	public void setLastLocation(Location location) {
		lastLocation = location;
	}

	/**
	 * Appends the new encrypted entry to the document's stored offline signatures and writes the
	 * list back. It then removes the signed slot from the pending table, refreshes the pending
	 * list and counter, and sets the state to fully or partially signed. Finally it writes and
	 * reloads the document and stores the rendered image as a SignatureGraph keyed by document id
	 * and order. It reports PartiallyOK to the callback, and submitSignature may then report
	 * another result.
	 */
	private void saveOfflineSignature(CryptoUtilities.AESWithRSAData encryptedDataAndKey) {
		SystemUtils.Companion.logEmpty();
		SignEngineCredentials signEngineCredentials = SignEnginePreferences.getSignEngineCredentials();
		String ek = encryptedDataAndKey.getEncryptedKey();
		String ed = encryptedDataAndKey.getEncryptedData();

		try {
			ArrayList<FirmaBiometricaOffline> offlineBiometricSignatures = new ArrayList<>();
			offlineBiometricSignatures = this.document.getListaFirmasOffline(context);

			FirmaBiometricaOffline offlineSignature = new FirmaBiometricaOffline();

			if (pendingSignature != null)
				offlineSignature = new FirmaBiometricaOffline(pendingSignature);
			else {
				offlineSignature.setIdDoc(document.getIdInt());
				offlineSignature.setModoFirma(FirmaPendiente.ModoFirma.BIOMETRICA);
				offlineSignature.setOrden(pendingSignature.getOrden());
				offlineSignature.setOmitida(false);
				offlineSignature.setLoginUsuario(signEngineCredentials.getUser());
			}

			offlineSignature.setNewOfflineSignature(ek, ed);
			offlineBiometricSignatures.add(offlineSignature);

			FirmaOfflineBdHelper.updateBD(context, offlineBiometricSignatures, false);
			SystemUtils.Companion.logMessage(Application.GBF(""));
			PendingSignaturesBDHelper.deleteItem(context, pendingSignature);
			document.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, document.getIdInt()));
			document.setContadorFirmasNext();
			document.setTieneAdjuntos(document.checkAdjuntos());
			// With no signatures left the state becomes ESTADO_FIRMADO; otherwise it becomes
			// ESTADO_FIRMADO_PARCIAL.
			if (!document.faltanFirmas()) {
				document.setEstado(Document.ESTADO_FIRMADO);
			} else {
				document.setEstado(Document.ESTADO_FIRMADO_PARCIAL);
			}

			if (document.getDBEngine().equals("")) {
				document.setEngine(document.getEngine());
			}
			ArrayList<Document> lista = new ArrayList<>();
			lista.add(document);
			DocumentsBdHelper.updateDocsOnBD(context, lista, false, null);
			// Reloaded so that submitSignature's later checks read the stored counter and pending
			// list.
			document = DocumentsBdHelper.getDocumentoPorId(context, document.getIdInt());

			try {
				SignatureGraphBDHelper.Companion sgbdh = SignatureGraphBDHelper.Companion;
				SignatureGraph sg = sgbdh.getSignatureGraphFromBD(context, pendingSignature.getIdDoc(),pendingSignature.getOrden());

				byte[] img = getSignatureViewImage();

				// A new graph takes its tag from the database for native documents. Otherwise it
				// gets a fresh tag holding only the order and document id. An existing graph just
				// has its image replaced.
				if (sg == null) {
					TagFirma tag;
					if (document.isNative())
						tag = DocumentTagsBdHelper.getTagFirmaFromBd(context, pendingSignature.getIdDoc(), pendingSignature.getOrden());
					else {
						tag = new TagFirma();
						tag.setOrdenFirma(pendingSignature.getOrden());
						tag.setIdDoc(pendingSignature.getIdDoc());
					}

					sg = new SignatureGraph(tag, img);
				}
				else
					sg.setGraphBytes(img);

				sgbdh.updateBD(context, sg);
			}
			catch (Exception ex) {
				SystemUtils.Companion.logMessage(Application.GBF(""));
			}

			signDocumentCallback.onSignDocumentPartiallyOK(document);
		} catch (Exception e) {
			signDocumentCallback.onSignDocumentError(document, e.getMessage());
		}
	}

	/**
	 * Both permission checks must pass. requestLocationUpdates needs only one, so through the
	 * start methods both are in practice required.
	 */
	private boolean hasLocationPermissions() {
		int locationPermissionFine = ContextCompat.checkSelfPermission(activity, Application.GBF(""));
		int locationPermissionCoarse = ContextCompat.checkSelfPermission(activity, Application.GBF(""));

		return locationPermissionFine == PackageManager.PERMISSION_GRANTED && locationPermissionCoarse == PackageManager.PERMISSION_GRANTED;
	}

	private void requestLocationUpdates() {
		int locationPermissionFine = ContextCompat.checkSelfPermission(activity, Application.GBF(""));
		int locationPermissionCoarse = ContextCompat.checkSelfPermission(activity, Application.GBF(""));

		if (locationPermissionFine == PackageManager.PERMISSION_GRANTED || locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) {
			// Asks for a single current fix. Priority 100 is the fused location API's
			// high-accuracy priority. The result arrives asynchronously, so a quick signer may
			// submit before lastLocation is set.
			locationClient.getCurrentLocation(100, locationRequest.getToken())
					.addOnCompleteListener(task -> onLocationResult(task));
		}
	}

	/**
	 * On success the result replaces lastLocation, and it can be null when no fix was available.
	 * On failure lastLocation is left unchanged.
	 */
	private void onLocationResult(Task task) {
		if (task.isSuccessful()) {
			lastLocation = (Location) task.getResult();
		} else {
			Exception e = task.getException();
			String message = e.getMessage();
			message = Application.GBF("");
		}
	}

	/**
	 * Does nothing when the stored general data disables location. The client is created on first
	 * use and then reused.
	 */
	private void startLocationIfEnabled() {
		if (!SignEnginePreferences.getGeneralData().getTieneLocalizacion())
			return;

		if (locationClient == null)
			locationClient = LocationServices.getFusedLocationProviderClient(activity);

		if (hasLocationPermissions()) {
			requestLocationUpdates();
		}
	}

	/**
	 * Ignores its arguments and acts only on the tracked dialog. Clearing the field lets
	 * showMessage display again.
	 */
	private void dismissDialog(DialogInterface dialog, int which) {
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	/**
	 * Runs on the UI thread through showMessage. Storing the dialog blocks further messages until
	 * it is dismissed.
	 */
	private void showDialog(AlertDialog.Builder builder) {
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Same as startLocationIfEnabled, except the enable flag comes from OutsidersDataHolder.
	 */
	private void startOutsiderLocationIfEnabled() {
		if (!OutsidersDataHolder.tieneLocalizacion)
			return;

		if (locationClient == null)
			locationClient = LocationServices.getFusedLocationProviderClient(activity);

		if (hasLocationPermissions()) {
			requestLocationUpdates();
		}
	}

	/**
	 * Accepts fixes at most 180,000 ms old. For example, a fix taken 200,000 ms ago is rejected. A
	 * fix stamped later than the device clock gives a negative difference and is accepted.
	 */
	private boolean isRecentLocation(Location location) {
		if (location == null) {
			return false;
		}
		long currentTime = System.currentTimeMillis();
		long difference = currentTime - location.getTime();
		return difference <= 3 * 60 * 1000;
	}

	/**
	 * Applies the theme's font, colour and size to the signature literal and the three buttons,
	 * then tints the panel background.
	 */
	private void setPanelAppearance(SignatureViewAppearance theme) {
		ColorStateList signLiteralColor = GraphicsUtilities.getColorStateList(theme.getSignatureLiteralColor());
		textSignaturePanel.setTypeface(theme.getSignatureLiteralFont());
		textSignaturePanel.setTextColor(signLiteralColor);
		textSignaturePanel.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.getSignatureLiteralSize());

		ColorStateList buttonsBackgroundColor = GraphicsUtilities.getColorStateList(theme.getButtonsBackgroundColor());
		ColorStateList buttonsTextColor = GraphicsUtilities.getColorStateList(theme.getButtonsTextColor());

		cancelButton.setSupportBackgroundTintList(buttonsBackgroundColor);
		clearButton.setSupportBackgroundTintList(buttonsBackgroundColor);
		signButton.setSupportBackgroundTintList(buttonsBackgroundColor);

		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.getButtonsTextSize());
		clearButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.getButtonsTextSize());
		signButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.getButtonsTextSize());

		cancelButton.setTypeface(theme.getButtonsTextFont());
		clearButton.setTypeface(theme.getButtonsTextFont());
		signButton.setTypeface(theme.getButtonsTextFont());

		cancelButton.setTextColor(buttonsTextColor);
		clearButton.setTextColor(buttonsTextColor);
		signButton.setTextColor(buttonsTextColor);

		// Any value other than -1 fixes the ink colour, so the switch is hidden. With -1 the
		// signer keeps the black/blue choice.
		if (theme.getSignatureColor() != -1) {
			colorSwitch.setVisibility(INVISIBLE);
			signView.setStrokeColor(theme.getSignatureColor());
		}

		ColorStateList panelColor = GraphicsUtilities.getColorStateList(theme.getBackgroundColor());
		biometricPanelLayout.setBackgroundTintList(panelColor);
	}

}

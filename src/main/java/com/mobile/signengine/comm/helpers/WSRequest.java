package com.mobile.signengine.comm.helpers;

import app.util.StringPair;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback;
import com.mobile.signengine.comm.helpers.transport.CustomHttpTransportSE;
import com.mobile.signengine.comm.helpers.transport.CustomHttpTransportSEProgress;
import com.mobile.signengine.comm.helpers.transport.CustomHttpsTransportSE;
import com.mobile.signengine.comm.helpers.transport.CustomHttpsTransportSEProgress;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.SystemUtilities;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

/**
 * Helper for SOAP calls. Uses{@link SoapSerializationEnvelope}
 * 
 */
public class WSRequest {
	private ProgressCallback progressCallback;
	// web service data
	private String namespace;
	private String baseUrl;
	private String path;
	private String methodName;
	private String[] parameterNames;
	private Object[] parameterValues;

	// app info
	private Context context = null;

	// various constants
	public final static String HEADER_OS_TYPE = Application.GBF("");

	public WSRequest(String namespace, String baseUrl, String methodName, String path, String[] parameterNames,
						 Object[] parameterValues, Context context) {
		this.namespace = namespace;
		this.baseUrl = baseUrl;
		this.path = path;
		this.methodName = methodName;
		this.parameterNames = parameterNames;
		this.parameterValues = parameterValues;
		this.context = context;
	}

	/**
	 * Creates the SOAP transport layer
	 * 
	 * @param url
	 *            WebService URL
	 * @return SOAP transport layer
	 */
	private CustomHttpTransportSE createTransport(String url) {
		CustomHttpTransportSE customHttpTransportSE = new CustomHttpTransportSE(url);
		customHttpTransportSE.setXmlVersionTag(Application.GBF(""));
		return customHttpTransportSE;
	}

	private CustomHttpTransportSEProgress createProgressTransport(String url) {
		CustomHttpTransportSEProgress customHttpTransportSEProgress = new CustomHttpTransportSEProgress(url);
		customHttpTransportSEProgress.setXmlVersionTag(Application.GBF(""));
		customHttpTransportSEProgress.setProgressCallback(progressCallback);
		return customHttpTransportSEProgress;
	}

	/**
	 * Creates the SOAP transport layer that enables HTTPS requests
	 * 
	 * @param url
	 *            WebService URL
	 * @return SOAP transport layer
	 */
	private CustomHttpsTransportSE createHttpsTransport(String url) {
		url = url.substring(8);
		String domain = url.substring(0, url.indexOf(Application.GBF("")));
		String file = url.substring(url.indexOf(Application.GBF("")) + 1);
		CustomHttpsTransportSE customHttpsTransportSE = new CustomHttpsTransportSE(domain, 443, file, 120 * 1000);
		customHttpsTransportSE.setXmlVersionTag(Application.GBF(""));
		return customHttpsTransportSE;
	}

	private CustomHttpsTransportSEProgress createHttpsProgressTransport(String url) {
		url = url.substring(8);
		String domain = url.substring(0, url.indexOf(Application.GBF("")));
		String file = url.substring(url.indexOf(Application.GBF("")) + 1);
		CustomHttpsTransportSEProgress customHttpsTransportSEProgress = new CustomHttpsTransportSEProgress(domain, 443, file, 120 * 1000);
		customHttpsTransportSEProgress.setXmlVersionTag(Application.GBF(""));
		customHttpsTransportSEProgress.setProgressCallback(progressCallback);
		return customHttpsTransportSEProgress;
	}

	/**
	 * Performs the SOAP request and returns the web service response or an
	 * error. It is a synchronous call.
	 * 
	 * @return web service response
	 * @throws Exception
	 *             if the response headers are not the expected ones or some
	 *             other exception occurs
	 */
	public SoapObject call() throws Exception {

		SystemUtilities.getSystemID(this.context);

		SoapObject soap = new SoapObject(namespace, methodName);
		String url = null;
		int i = 0;

		for (i = 0; i < parameterNames.length; i++) {
			soap.n(parameterNames[i], parameterValues[i]);
		}

		SoapSerializationEnvelope envelope = createEnvelope(soap);
		url = joinUrl(this.baseUrl, this.path);
		List headerList = buildHeaders();

		List responseList;
		if (progressCallback == null) {
			CustomHttpTransportSE customHttpTransportSE = createTransport(url);

			if (url.startsWith(Application.GBF(""))) {
				customHttpTransportSE.debug = true; // to capture XML data
				customHttpTransportSE = createHttpsTransport(url);
			}

			responseList = customHttpTransportSE.call(getSoapAction(soap), envelope, headerList);
		} else {
			CustomHttpTransportSEProgress customHttpTransportSEProgress = createProgressTransport(url);
			if (url.startsWith(Application.GBF(""))) {
				customHttpTransportSEProgress = createHttpsProgressTransport(url);
			}
			responseList = customHttpTransportSEProgress.call(getSoapAction(soap), envelope, headerList);
		}

		/***** ERROR HANDLING *****/
		if (!hasError(responseList)) {
			String httpMsg = extractError(responseList);
			throw new Exception(httpMsg);
		}
		/**************************/

		return (SoapObject) envelope.getResponse();
	}

	/**
	 * Performs a SOAP request without the custom headers and returns the web
	 * service response. It is a synchronous call.
	 * 
	 * @return web service response
	 * @throws Exception
	 *             if some exception occurs during the request
	 */
	public SoapObject callForm() throws Exception {
		SoapObject soap = new SoapObject(namespace, methodName);
		int i = 0;
		String url = null;

		for (i = 0; i < parameterNames.length; i++) {
			soap.n(parameterNames[i], parameterValues[i]);
		}

		SoapSerializationEnvelope envelope = createEnvelope(soap);
		url = joinUrl(this.baseUrl, this.path);

		if (progressCallback == null) {
			CustomHttpTransportSE customHttpTransportSE = createTransport(url);

			if (url.startsWith(Application.GBF(""))) {
				customHttpTransportSE = createHttpsTransport(url);
			}
			customHttpTransportSE.call(getSoapAction(soap), envelope);
		} else {
			CustomHttpTransportSEProgress customHttpTransportSEProgress = createProgressTransport(url);
			if (url.startsWith(Application.GBF(""))) {
				customHttpTransportSEProgress = createHttpsProgressTransport(url);
			}
			customHttpTransportSEProgress.call(getSoapAction(soap), envelope);
		}

		return (SoapObject) envelope.getResponse();
	}

	/**
	 * This method returns the request XML without sending it to the web service.
	 * 
	 * @return request XML
	 * @throws Exception
	 *             if there is an error creating the XML request
	 */
	public String getRequestDump() throws Exception {
		SoapObject soap = new SoapObject(namespace, methodName);
		int i = 0;

		for (i = 0; i < parameterNames.length; i++) {
			soap.n(parameterNames[i], parameterValues[i]);
		}

		SoapSerializationEnvelope envelope = createEnvelope(soap);
		CustomHttpsTransportSE customHttpsTransportSE = createHttpsTransport(joinUrl(this.baseUrl, this.path));
		byte data[] = customHttpsTransportSE.createRequestData(envelope);
		return new String(data);
	}

	/**
	 * Sets the progress callback passed to the progress transports.
	 * 
	 * @param progressCallback
	 *            progress callback to be notified. Can be null.
	 */
	public void setProgressCallback(ProgressCallback progressCallback) {
		this.progressCallback = progressCallback;
	}

	/**
	 * Creates the SOAP envelope.
	 * 
	 * @param soap
	 *            is the soap object
	 * @return SOAP envelope
	 */
	private SoapSerializationEnvelope createEnvelope(SoapObject soap) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(soap);
		return envelope;
	}

	/**
	 * Returns true if a response header value starts with the expected prefix
	 * and contains the expected marker
	 * 
	 * @param responseList
	 *            is the list of headers from the server response
	 * @return true if such a header was found
	 */
	private boolean hasError(List responseList) {
		for (StringPair header : (List<StringPair>) responseList) {
			String message = header.getSecond();

			if (message.startsWith(Application.GBF("")) && message.contains(Application.GBF(""))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Extracts the error message from the response headers
	 * 
	 * @param responseList
	 *            is the list of headers from the server response
	 * @return the last matching header value, or an empty string
	 */
	private String extractError(List responseList) {
		String addMessage = "";
		for (StringPair header : (List<StringPair>) responseList) {
			String message = header.getSecond();
			if (message.startsWith(Application.GBF(""))) {
				addMessage = message;
			}
		}
		return addMessage;
	}

	/**
	 * The SOAP action, built from the SOAP object's namespace and name.
	 * 
	 * @param soap
	 *            is the SOAP object to be analysed
	 * @return SOAP action for this web service
	 */
	private String getSoapAction(SoapObject soap) {
		return soap.s() + soap.r();
	}

	/**
	 * Builds the custom HTTP headers for the HTTP request
	 * 
	 * @return list with the custom HTTP headers
	 */
	private List buildHeaders() {
		List headerList = new ArrayList();

		// prepare the header values
		String terminalModel = SystemUtils.Companion.getManufacturer()
				+ Application.GBF("")
				+ SystemUtils.Companion.getDeviceModel();
		String androidVersion = SystemUtils.Companion.getAndroidVersion();
		String appVersion = VersionHelper.getVersion();
		String lang = Locale.getDefault().getLanguage();
		String imeiAndroid = SignEnginePreferences.getImei();
		String macAndroid = SignEnginePreferences.getMacAddress();
		String androidId = SignEnginePreferences.getAndroidId();
		// assign header values
		headerList.add(new StringPair(Application.GBF(""), Application.GBF("")));
		headerList.add(new StringPair(Application.GBF(""), terminalModel));
		headerList.add(new StringPair(Application.GBF(""), androidVersion));
		headerList.add(new StringPair(Application.GBF(""), appVersion));
		headerList.add(new StringPair(Application.GBF(""), lang));

		// device identifier: IMEI first, then MAC address, then Android ID
		if (!imeiAndroid.equals("")) {
			headerList.add(new StringPair(Application.GBF(""), imeiAndroid));
			headerList.add(new StringPair(Application.GBF(""), Application.GBF("")));
		} else {

			if (!macAndroid.equals("")) {
				headerList.add(new StringPair(Application.GBF(""), macAndroid));
				headerList.add(new StringPair(Application.GBF(""), Application.GBF("")));

			}
			else {
				if (!androidId.equals("")) {
					headerList.add(new StringPair(Application.GBF(""), androidId));
					headerList.add(new StringPair(Application.GBF(""), Application.GBF("")));
				}
			}
		}

		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			String packageName = info.versionName;
			headerList.add(new StringPair(Application.GBF(""), packageName));
		} catch (PackageManager.NameNotFoundException e) {
			SystemUtils.Companion.logException(e);
		}

		return headerList;
	}

	/**
	 * Joins the url and path
	 * 
	 * @param baseUrl
	 * @param path
	 * @return the joined url and path
	 */
	private String joinUrl(String baseUrl, String path) {
		return baseUrl + path;
	}


}

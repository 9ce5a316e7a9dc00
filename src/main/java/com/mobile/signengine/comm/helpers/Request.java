/*
 * Holds the text values, namespace, method name and Context that request subclasses use; it has no
 * methods of its own. The final texts stay fixed, while the others may be reassigned by
 * subclasses.
 */
package com.mobile.signengine.comm.helpers;

import android.content.Context;

import com.mobile.signengine.Application;

public abstract class Request {

	/** The primary text. */
	protected String primaryText = Application.GBF("");
	/** The secondary text. */
	protected final String secondaryText = Application.GBF("");
	/** The tertiary text. */
	protected String tertiaryText = "";
	
	protected String quaternaryText = Application.GBF("");
	
	protected final String quinaryText =  Application.GBF("");
	
	protected final String senaryText =  Application.GBF("");
	
	protected final String septenaryText =  Application.GBF("");
	
	protected final String octonaryText =  Application.GBF("");
	
	protected final String nonaryText =  Application.GBF("");

	protected final String denaryText =  Application.GBF("");
	
	protected String namespace = Application.GBF("");

	protected String methodName = Application.GBF("");

	/** The context. */
	protected Context context;
}

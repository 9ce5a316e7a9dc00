package com.mobile.signengine.comm.helpers;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public abstract class Response {
	/** The code. */
	protected int code;
	
	/** The message. */
	protected String message;
	
	/** The exception. */
	protected Exception exception;
	
	/** The Constant RESPONSE_CODE_OK. */
	public static final int RESPONSE_CODE_OK = 0;

	/**
	 * Constructor
	 */
	public Response(){
		code = -1;
		message = "";
	}

	public static final int RESPONSE_CODE_LOGIN_ERROR = -1;
	public static final int RESPONSE_CODE_ERROR_DB_CREATION = -2;
	public static final int RESPONSE_CODE_ERROR_DB_QUERY = -3;
	
	public static final int RESPONSE_CODE_INIT_ERROR = -400;
	public static final int RESPONSE_CODE_CALL_ERROR = -500;
	public static final int RESPONSE_CODE_PROCESS_ERROR = -600;
	public static final int RESPONSE_CODE_NETWORK_ERROR = -700;
	public static final int RESPONSE_CODE_ERROR = -800;
	
	
	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * Gets the exception.
	 *
	 * @return the exception
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * Gets the message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		if ((message == null || message.equals("")) && exception != null){
			message = exception.getMessage();		
		}
		return message;
	}
	
	/**
	 * Sets the code.
	 *
	 * @param newCode the new code
	 */
	public void setCode(int newCode){
		code=newCode;
	}
	
	/**
	 * Sets the exception.
	 *
	 * @param newException the new exception
	 */
	public void setException(Exception newException){
		exception=newException;
		SystemUtils.Companion.logMessage(Application.GBF("") + newException);
	}
	
	/**
	 * Sets the message.
	 *
	 * @param newMessage the new message
	 */
	public void setMessage(String newMessage){
		message=newMessage;
	}

	/**
	 * Reads the fields of the response from the object that the web service returned.
	 */
	public void processResponseObject(SoapObject soapObject) {
	}
}

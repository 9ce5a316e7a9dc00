package com.mobile.signengine.comm.helpers;

import org.ksoap2.serialization.SoapPrimitive;

public abstract class ResponsePrimitive {
    /** The code. */
    protected int code = -1;

    /** The message. */
    protected String message = "";

    /** The exception. */
    protected Exception exception;


    public static final int RESPONSE_CODE_ERROR_DB_CREATION = -2;
    public static final int RESPONSE_CODE_ERROR_DB_QUERY = -3;

    public static final int RESPONSE_CODE_OK = 0;
    public static final int RESPONSE_CODE_LOGIN_ERROR = -1;
    public static final int RESPONSE_CODE_INIT_ERROR = -400;
    public static final int RESPONSE_CODE_PROCESS_ERROR = -600;
    public static final int RESPONSE_CODE_CALL_ERROR = -500;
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
        code = newCode;
    }

    /**
     * Sets the exception.
     *
     * @param newException the new exception
     */
    public void setException(Exception newException){
        exception = newException;
    }

    /**
     * Sets the message.
     *
     * @param newMessage the new message
     */
    public void setMessage(String newMessage){
        message = newMessage;
    }


    /**
     * Reads the fields of the response from the primitive that the web service returned.
     */
    public void processResponsePrimitive(SoapPrimitive responsePrimitive) {
    }
}

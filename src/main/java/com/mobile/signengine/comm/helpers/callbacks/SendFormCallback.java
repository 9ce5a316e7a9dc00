/*
 * Declares no methods, so implementing it places no obligations on a class.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface SendFormCallback {
}

/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.mobile.signengine.comm.helpers.responses;

public class LoginUserResponse {
}

/*
 * Carries the company, user and password used to log in, and produces the password form to send.
 * The password is returned unchanged when SystemUtilities.isSSO accepts it and is otherwise
 * encrypted with Utils.encrypt.
 */
package com.mobile.signengine.model;

import androidx.annotation.Keep;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.SystemUtilities;
import com.mobile.signengine.utilities.Utils;
import com.welrotix.utilities.SystemUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class SignEngineCredentials implements Serializable {

	private String company;
	private String user;
	private String password;

	@Keep
	public SignEngineCredentials(String company, String user, String password) {
		this.company = company;
		this.user = user;
		this.password = password;
	}

	public String getCompany() {
		return company;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Returns null when encryption throws UnsupportedEncodingException, after logging the
	 * exception.
	 */
	public String getEncryptedPassword() {
		String cifrado = null;
		if( SystemUtilities.isSSO(password) ) {
			// con SSO la contraseña se devuelve sin cifrar
			cifrado = password;
		} else {
			try {
				cifrado = Utils.encrypt(password);
			} catch (UnsupportedEncodingException e) {
				SystemUtils.Companion.logException(e);
			}
		}

		return cifrado;
	}

	/**
	 * Matches on company and user only, so two credentials with different passwords compare equal;
	 * company must be non-null.
	 */
	public boolean equals(SignEngineCredentials credentials) {
		return company.equals(credentials.getCompany()) && user.equals(credentials.getUser());
	}

	@Override
	public String toString() {
		return Application.GBF("f195W_0") + company + Application.GBF("f196W_0") + user + Application.GBF("f197W_0") + password;
	}

}

/*
 * Checks whether fingerprint authentication is usable and starts it, binding the scan to a cipher
 * built on a newly generated keystore key. authenticate generates the key with createKey,
 * initialises the cipher for encryption with initCipher, wraps it in a CryptoObject and hands it
 * to the shared FingerprintHandler. That handler reports the outcome to the caller's
 * AuthenticationHandler. canUseFingerprint reports, as one of the status constants, the first
 * unmet requirement, and cancelAuthentication stops a scan started through the same handler.
 */
package com.mobile.signengine.utilities.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.core.content.ContextCompat;

public class FingerprintUtilities
{
	/**
	 * Status codes returned by canUseFingerprint; only CAN_USE_FINGERPRINT means every check
	 * passed.
	 */
	public static final int CAN_USE_FINGERPRINT			= 0;
	public static final int NO_FINGERPRINT				= 1;
	public static final int NO_SCREEN_SECURITY			= 2;
	public static final int NO_FINGERPRINT_PERMISSION	= 3;
	public static final int NO_FINGERPRINT_ENROLLED		= 4;

	private Context context;

	private KeyStore keyStore;
	private Cipher cipher;
	private FingerprintManagerCompat.CryptoObject cryptoObject;
	private FingerprintManagerCompat fingerprintManagerCompat;
	private FingerprintHandler fingerprintHandler;
	private KeyguardManager keyguardManager;
	private KeyGenerator keyGenerator;

	public FingerprintUtilities(Context context)
	{
		this.context				= context;
		this.keyguardManager		= (KeyguardManager) context.getSystemService(Application.GBF(""));
		this.fingerprintManagerCompat	= FingerprintManagerCompat.from(context);
		this.fingerprintHandler		= new FingerprintHandler(context);
	}

	/**
	 * Loading the keystore with null parameters initialises it before the generator runs. The key
	 * requires user authentication, so a cipher built on it can only finish its work after a
	 * successful fingerprint check. Any failure is rethrown unchecked.
	 */
	protected void createKey()
	{
		try
		{
			// Obtenha uma instância do KeyStore.
			this.keyStore = KeyStore.getInstance(Application.GBF(""));

			// Geração da chave.
			this.keyStore.load(null);

			this.keyGenerator = KeyGenerator.getInstance(Application.GBF(""), Application.GBF(""));

			this.keyGenerator.init(new KeyGenParameterSpec.Builder( Application.GBF(""),
					KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(Application.GBF(""))
					.setUserAuthenticationRequired(true)
					.setEncryptionPaddings(Application.GBF(""))
					.build());

			this.keyGenerator.generateKey();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns false when key generation, cipher setup or starting the scan throws. The scan result
	 * itself arrives later through the handler, not in this return value.
	 */
	public boolean authenticate(FingerprintHandler.AuthenticationHandler handler)
	{
		boolean result = false;

		try
		{
			createKey();

			if( initCipher() )
			{
				// Cria um objeto com o cripty, para ser usado na autenticação.
				this.cryptoObject = new FingerprintManagerCompat.CryptoObject(this.cipher);

				this.fingerprintHandler.startAuth(this, this.cryptoObject, handler);
			}

			result = true;
		}
		catch( Exception ignored )
		{ }

		return result;
	}

	/**
	 * Either returns true or throws. The key is looked up by alias in the reloaded keystore, and
	 * the cipher is put in encrypt mode, which the handler later completes with doFinal.
	 */
	protected boolean initCipher()
	{
		try
		{
			// Obtenha uma instância do cipher.
			this.cipher = Cipher.getInstance(Application.GBF(""));
		}
		catch( NoSuchAlgorithmException | NoSuchPaddingException e )
		{
			throw new RuntimeException(Application.GBF(""), e);
		}

		try
		{
			// Obtenha  a chave que foi gerada anteriormente.
			this.keyStore.load(null);

			SecretKey key = (SecretKey) this.keyStore.getKey(Application.GBF(""), null);

			// Inicialize o cipher para que ele possa ser utilizado.
			this.cipher.init(Cipher.ENCRYPT_MODE, key);

			return true;
		}
		catch( Exception e )
		{
			SystemUtils.Companion.logException(e);

			throw new RuntimeException(Application.GBF(""), e);
		}
	}

	/**
	 * Checks run in this order: hardware, secure lock screen, permission, enrolled fingerprints.
	 * The first check that fails decides the code.
	 */
	public int canUseFingerprint()
	{
		int result;

		// Verifique se o dispositivo possui um leitor biométrico.
		if( this.fingerprintManagerCompat.isHardwareDetected() )
		{
			// Verifique a segurança da tela.
			if( !this.keyguardManager.isKeyguardSecure() )
			{
				result = NO_SCREEN_SECURITY;
			}
			else
			{
				// This early return skips the enrollment check, so a missing permission is
				// reported before a missing enrolled fingerprint.
				if( ContextCompat.checkSelfPermission(this.context, Application.GBF("")) != PackageManager.PERMISSION_GRANTED )
					return NO_FINGERPRINT_PERMISSION;

				// Verifique a inscrição de pelo menos um leitor biométrico.
				if( !this.fingerprintManagerCompat.hasEnrolledFingerprints() )
				{
					result = NO_FINGERPRINT_ENROLLED;
				}
				else
					result = CAN_USE_FINGERPRINT;
			}
		}
		else
			result = NO_FINGERPRINT;

		return result;
	}

	public void cancelAuthentication()
	{
		this.fingerprintHandler.cancelAuth();
	}

	public FingerprintManagerCompat getFingerprintManagerCompat()
	{
		return this.fingerprintManagerCompat;
	}
}

package com.mobile.signengine.utilities.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

import androidx.core.os.CancellationSignal;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import androidx.core.content.ContextCompat;

public class FingerprintHandler extends FingerprintManagerCompat.AuthenticationCallback
{
	public static final int AUTHENTICATION_ERROR	= 0;
	public static final int AUTHENTICATION_HELP		= 1;
	public static final int AUTHENTICATION_FAILED	= 2;
	public static final int AUTHENTICATION_SUCCEDED = 3;
	public static final int AUTHENTICATION_WAIT	= 4;

	private static byte [] challengeBytes = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09};

	private Context context;
	private CancellationSignal cancellationSignal;
	private boolean canceled = false;
	private AuthenticationHandler authenticationHandler = null;

	public FingerprintHandler(Context context)
	{
		this.context = context;
	}

	public void cancelAuth()
	{
		if( this.cancellationSignal != null )
		{
			this.canceled = true;

			//noinspection AndroidLintNewApi
			this.cancellationSignal.cancel();

			this.cancellationSignal = null;
		}
	}

	@Override
	public void onAuthenticationError(final int errMsgId, final CharSequence errString)
	{
		if( !this.canceled && this.authenticationHandler != null )
			this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_ERROR);
	}

	@Override
	public void onAuthenticationFailed()
	{
		if( this.authenticationHandler != null )
			this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_FAILED);
	}

	@Override
	public void onAuthenticationHelp(final int helpMsgId, final CharSequence helpString)
	{
		if( this.authenticationHandler != null )
			this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_HELP);
	}

	@Override
	public void onAuthenticationSucceeded(final FingerprintManagerCompat.AuthenticationResult result)
	{
		if( this.authenticationHandler != null )
		{
			if( result.getCryptoObject().getCipher() != null )
			{
				// Obter algo do cryptObject
				try
				{
					result.getCryptoObject().getCipher().doFinal(challengeBytes);

					this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_SUCCEDED);
				}
				catch( BadPaddingException | IllegalBlockSizeException e )
				{
					SystemUtils.Companion.logError(Application.GBF(""), e);

					this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_FAILED);
				}
			}
			else
				this.authenticationHandler.setAuthenticationResult(AUTHENTICATION_FAILED);
		}
	}

	@SuppressLint("MissingPermission") // Uso é somente depois da verificação de autorização.
	public void startAuth(FingerprintUtilities fingerprintUtilities, FingerprintManagerCompat.CryptoObject cryptoObject, AuthenticationHandler handler)
	{
		this.authenticationHandler	= handler;
		this.canceled				= false;
		this.cancellationSignal		= new CancellationSignal();

		//noinspection AndroidLintInlinedApi
		if( ContextCompat.checkSelfPermission(this.context, Application.GBF("")) != PackageManager.PERMISSION_GRANTED )
			return;

		if( cryptoObject == null )
		{
			// Nesse caso o cryptoObject nunca deverá ser nulo, por isso, avisamos sobre a falha na autenticação.
			if( handler != null )
				handler.setAuthenticationResult(AUTHENTICATION_FAILED);
		}
		else
		{
			// Inicia a varredura do dedo.
			fingerprintUtilities.getFingerprintManagerCompat().authenticate(
					cryptoObject, // Esse objeto encapculará a forma de criptografica utilizada para o aspecto biométrico.
					0, // Opção que pode ser utilizada em conjunto com o uso do cryptoObject, porém no nosso caso não é necessário, e o valor deve ser zero.
					this.cancellationSignal, // Estado de cancelamento, caso seja necessário.
					this, // Essa classe deverá ser a responsável por receber os callbacks da autenticação sobre sucesso ou falha.
					null // O manipulador de thread que irá lidar com o processo biométrico. Null para manipular isso na thread principal. Usualmente utilizado em casos onde existe a preferência por uma thread monitorando o processo biométrico.
			);
		}
	}

	/**
	 * Interface utilizada como um callback para a classe FingerprintHandler.
	 * Deve ser utilizada para saber o resultado de um callback realizado por um uso biométrico do dispositivo.
	 */
	public interface AuthenticationHandler
	{
		void setAuthenticationResult(int authenticationResultCode);
	}
}

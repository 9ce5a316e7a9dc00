package es.dorrodor.sealsignbss;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings.Secure;
import android.util.Log;

import app.dialog.Container;
import app.dialog.PromptActivity;
import app.dialog.Slot;

import com.mobile.signengine.Application;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.UUID;

import encoding.ByteEncoder;

/**
 * Actividad que recoge la firma y devuelve el resultado firmado a la
 * aplicación que la ha llamado.
 */
public class SealSignBSSPanel extends PromptActivity {

	/**
	 * Cadenas de texto descifradas al cargar la clase.
	 */
	private static final String[] STRINGS;

	static {
		final String[] decoded = new String[20];
		int count = decodeChunks(Application.GBF(""), '!', 408, 0x63, decoded, 0);
		decodeChunks(Application.GBF(""), '\u0005', 21, 0xaf, decoded, count);
		STRINGS = decoded;
	}

	/**
	 * Descifra los trozos consecutivos de {@code source}. Cada trozo va
	 * seguido del carácter que indica la longitud del siguiente.
	 */
	private static int decodeChunks(String source, int firstLength, int limit, int mask, String[] target, int index) {
		int length = firstLength;
		int start = 0;
		while (true) {
			final int end = start + length;
			final char[] chars = source.substring(start, end).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ mask ^ keyAt(i % 7));
			}
			target[index++] = new String(chars).intern();
			if (end >= limit) {
				return index;
			}
			length = source.charAt(end);
			start = end + 1;
		}
	}

	private static int keyAt(int position) {
		switch (position) {
		case 0:
			return 49;
		case 1:
			return 145;
		case 2:
			return 54;
		case 3:
			return 251;
		case 4:
			return 102;
		case 5:
			return 217;
		default:
			return 57;
		}
	}

	private String documentName = null;

	private byte[] signatureData = null;

	SealSignBSSSigner signTask = null;

	/**
	 * Indica si la imagen de la firma se devuelve en el resultado.
	 */
	private boolean stampEnabled = false;

	private String callingPackage = null;

	private String androidId = null;

	private boolean allowPreview = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		final Intent intent = SealSignBSSPanel.this.getIntent();

		if (intent != null) {
			intent.putExtra(STRINGS[9], STRINGS[12]);
		}

		stampEnabled = intent.getBooleanExtra(STRINGS[8],
				false);

		allowPreview = intent.getBooleanExtra(STRINGS[4],
				true);

		super.onCreate(savedInstanceState);

		try {
			androidId = Secure.getString(getContentResolver(),
					STRINGS[2]);
			callingPackage = getCallingPackage();
		} catch (Exception e) {
			Log.w(STRINGS[15],
					STRINGS[1]);
			e.printStackTrace();
		}

		try {

			documentName = intent.getStringExtra(STRINGS[6]);
			signatureData = intent.getByteArrayExtra(STRINGS[19]);
			if (documentName == null) {
				throw new Exception(STRINGS[0]);
			}

			if (documentName.equals(STRINGS[17])) {
				if (signatureData != null) {
					throw new Exception(STRINGS[11]);
				}

				byte[] docBytes = null;

				docBytes = intent
						.getByteArrayExtra(STRINGS[5]);

				if (docBytes == null) {
					final Uri docUri = intent.getData();

					FileInputStream is = null;
					if (docUri != null) {

						final Cursor returnCursor = getContentResolver().query(
								docUri, null, null, null, null);
						final int sizeIndex = returnCursor
								.getColumnIndex(STRINGS[18]);

						returnCursor.moveToFirst();

						final long size = returnCursor.getLong(sizeIndex);

						if (size < 0 || size > Integer.MAX_VALUE) {
							throw new IllegalStateException();
						}

						final ParcelFileDescriptor pdf = getContentResolver()
								.openFileDescriptor(docUri, Application.GBF(""));
						is = new FileInputStream(pdf.getFileDescriptor());
						final ByteArrayOutputStream content = new ByteArrayOutputStream();
						final byte[] buffer = new byte[8192];
						long remaining = size;
						int read;
						while (remaining > 0
								&& (read = is.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
							content.write(buffer, 0, read);
							remaining -= read;
						}
						is.close();
						docBytes = content.toByteArray();
					}
				}

				if (docBytes == null) {
					signTask = new SealSignBSSSigner(
							SealSignBSSPanel.this, documentName, signatureData, null);
				} else {
					documentName = String.valueOf(UUID.randomUUID());

					byte[] encode = null;
					final ByteEncoder bsEnc = new ByteEncoder();
					encode = new byte[bsEnc.getOutputSize()];
					bsEnc.update(docBytes, 0, docBytes.length);
					bsEnc.doFinal(encode, 0);

					signTask = new SealSignBSSSigner(SealSignBSSPanel.this, encode, null);
				}

			} else {
				if (signatureData == null) {
					throw new Exception(STRINGS[7]);
				}

				signTask = new SealSignBSSSigner(SealSignBSSPanel.this, documentName, signatureData, null);
			}

		} catch (Exception e) {
			e.printStackTrace();

			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
		}
	}

	@Override
	protected void onSignatureReady(byte[] image, byte[] data) {
		String sessionToken = SealSignBSSView.getSessionToken();

		try {
			try {
				// comprobamos que algún elemento de los datos empieza por un byte distinto de cero
				final Container container = new Container(data);
				if (container.entries.items.length == 0) {
					throw new NegativeArraySizeException(STRINGS[13]);
				}

				boolean present = false;
				final Slot[] cache = container.entries.items[0].group.inner.slots;
				for (int x = 0; x < cache.length; x++) {
					final Slot aCache = cache[x];

					if (sessionToken != null) {
						break;
					}

					if (aCache.bytes.length > 0 && aCache.bytes[0] != 0) {
						present = true;
						break;
					}
				}

				if (!present) {
					throw new NegativeArraySizeException(STRINGS[3]);
				}

			} catch (NegativeArraySizeException e) {
				e.printStackTrace();
				throw new Exception(STRINGS[10]);
			}

			byte[] sign = SealSignBSSSigner.sign(signTask, documentName, 0, 0, callingPackage, androidId, data, image);

			// Returning signature data
			final Intent returnIntent = new Intent();
			returnIntent.putExtra(STRINGS[6], documentName);
			returnIntent.putExtra(STRINGS[19], sign);
			if (stampEnabled) {
				try {
					if (!allowPreview) {
						returnIntent.putExtra(STRINGS[14], image);
					} else {
						final Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);

						final Bitmap normal = bmp.copy(Bitmap.Config.ARGB_8888, true);
						bmp.recycle();

						final StringBuffer hex = new StringBuffer();
						for (int i = 0; i < SealSignBSSSigner.getSignature(signTask).length; i++) {
							hex.append(Integer.toHexString(0xFF & SealSignBSSSigner.getSignature(signTask)[i]).toUpperCase());
						}

						final Paint paintText = new Paint();
						paintText.setColor(Color.parseColor(STRINGS[16]));
						paintText.setTextSize(normal.getHeight() / 25);

						final float offset = paintText.measureText(hex.toString());
						final float x = (normal.getWidth() - offset) / 2;
						final float y = normal.getHeight() / 2;

						final Canvas canvas = new Canvas(normal);
						canvas.drawText(hex.toString(), x, y, paintText);

						final ByteArrayOutputStream baos = new ByteArrayOutputStream();

						normal.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, baos);
						final byte[] finalImage = baos.toByteArray();

						returnIntent.putExtra(STRINGS[14], finalImage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			SealSignBSSPanel.this
					.setResult(Activity.RESULT_OK, returnIntent);
		} catch (Exception e) {
			e.printStackTrace();
			SealSignBSSPanel.this.setResult(Activity.RESULT_CANCELED, new Intent());
		} finally {
			SealSignBSSPanel.this.finish();
		}
	}

}

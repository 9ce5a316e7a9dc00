/*
 * Encrypts and decrypts strings with AES/GCM using a caller-supplied key, and copies files into or
 * out of androidx EncryptedFile storage. encrypt packs the Base64 ciphertext, the Base64 IV and
 * the IV text's length into one string; decrypt takes that string apart from its end. The file
 * methods stream in 1024-byte chunks, and the encrypted side is always opened through
 * openEncryptedFile.
 */
package crypto;

import android.content.Context;
import android.util.Pair;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import app.android.TextCodec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class CryptoHelper {
    private final Context context;
    private final TextCodec codec;

    CryptoHelper(Context context, TextCodec codec) {
        this.context = context;
        this.codec = codec;
    }

    private Pair createEncryptCipher(Key aSecretKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE; the cipher generates a fresh IV, which is returned with
        // it so encrypt can store it.
        cipher.init(1, aSecretKey);
        byte[] iv = cipher.getIV();
        return new Pair(iv, cipher);
    }

    private Cipher createDecryptCipher(Key aSecretKey, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; 128 is the GCM tag length in bits, which must match the
        // tag produced during encryption.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        cipher.init(2, aSecretKey, spec);
        return cipher;
    }

    public String decrypt(Key aKey, String aValue) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The last two characters hold the length of the encoded IV that precedes them.
        int ivLength = Integer.parseInt(aValue.substring((aValue.length() - 2))) + 2;
        // The IV text's length must be two digits. For example, a value ending in "16" gives
        // ivLength 18: the IV is the 16 characters before the last two, and the ciphertext is
        // everything before those 18.
        byte[] iv = codec.decodeBase64(codec.toUtf8Bytes(aValue.substring((aValue.length() - ivLength), (aValue.length() - 2))));
        String str = aValue.substring(0, (aValue.length() - ivLength));

        Cipher cipher = createDecryptCipher(aKey, iv);
        byte[] bytesToDecrypt = codec.toUtf8Bytes(str);
        byte[] bytesDecrypted = cipher.doFinal(codec.decodeBase64(bytesToDecrypt));

        return codec.encodeBase64(bytesDecrypted);
    }

    /**
     * Reads aFile through EncryptedFile and writes the plain bytes to aTarget, replacing its
     * contents.
     */
    public void decryptFile(File aFile, File aTarget) throws IOException, GeneralSecurityException {
        EncryptedFile fileEncryptor = openEncryptedFile(aFile);
        try (InputStream fis = fileEncryptor.openFileInput(); FileOutputStream fos = new FileOutputStream(aTarget)) {
            byte[] bytes = new byte[1024];
            int read;
            // The loop ends when read returns -1 at end of stream.
            while ((read = fis.read(bytes)) > 0) {
                fos.write(bytes, 0, read);
            }
        }
    }

    /**
     * The IV comes from the cipher, so each call gives a new IV and a different result for the
     * same input.
     */
    public String encrypt(Key aKey, String aValue) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Pair cipherPair = this.createEncryptCipher(aKey);

        byte[] bytesToEncrypt = codec.toUtf8Bytes(aValue);
        byte[] bytesEncrypted = ((Cipher)cipherPair.second).doFinal(bytesToEncrypt);
        String iv2String = codec.encodeBase64String(((byte[])cipherPair.first));

        // Result layout: ciphertext, then the encoded IV, then the IV's length.
        return codec.encodeBase64String(bytesEncrypted) + iv2String + iv2String.length();
    }

    /**
     * Here aTarget is the encrypted side and aFile the plain source, the reverse of decryptFile.
     */
    public void encryptFile(File aFile, File aTarget) throws IOException, GeneralSecurityException {
        EncryptedFile fileEncryptor = openEncryptedFile(aTarget);
        try (FileInputStream fis = new FileInputStream(aFile); OutputStream fos = fileEncryptor.openFileOutput()) {
            byte[] bytes = new byte[1024];
            int read;
            while ((read = fis.read(bytes)) > 0) {
                fos.write(bytes, 0, read);
            }
        }
    }

    private EncryptedFile openEncryptedFile(File aFile) throws IOException, GeneralSecurityException {
        // Both file methods open files with the same master key scheme and the AES256_GCM_HKDF_4KB
        // file scheme, so a file written by encryptFile can be read back by decryptFile.
        MasterKey.Builder masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        return new EncryptedFile.Builder(context, aFile, masterKey.build(), EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
    }
}

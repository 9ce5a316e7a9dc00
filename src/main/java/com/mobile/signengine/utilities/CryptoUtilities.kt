/*
 * Encrypts and decrypts text in two ways. The hybrid pair encryptAESWithRSA and decryptAESWithRSA
 * encrypts the data with a fresh random 32-byte key and 16-byte IV, then encrypts that key and IV
 * with a certificate's public key; decryption recovers them with a private key from a
 * password-protected key store in a raw resource. encrypt and decrypt instead derive a 32-byte key
 * from a passphrase and salt through PasswordDeriveBytes. Every algorithm, key store type and the
 * certificate text come from Application.GBF calls. Many failures are logged through SystemUtils
 * and become an empty array or empty string instead of an exception.
 */
package com.mobile.signengine.utilities

import android.content.Context
import android.util.Base64
import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.DigestException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Holds no instance state; all behaviour lives in the nested classes and the companion object.
 */
class CryptoUtilities {

    // Derives key material of any length by re-hashing the base digest with a running block counter.
    class PasswordDeriveBytes(passPhrase: String, saltBytes: ByteArray) {

        /**
         * Reused for every block. digest() resets it, so each later block hashes only the counter
         * text and initialDigest.
         */
        private val hasher: MessageDigest
        /**
         * Current output block, overwritten in place whenever getBytes crosses a block boundary.
         */
        private val digestBlock: ByteArray
        /**
         * Hash of the passphrase's UTF-8 bytes followed by the salt bytes; every block after the
         * first is hashed from it.
         */
        private val initialDigest: ByteArray
        /**
         * Counts all bytes handed out by this instance across calls, so getBytes(16) twice yields
         * the same 32 bytes as one getBytes(32).
         */
        private var position = 0

        init {
            try {
                // The digest algorithm name comes from Application.GBF; its digest length sets the
                // block size.
                hasher = MessageDigest.getInstance(Application.GBF(""))
                val passBytes = passPhrase.toByteArray(Charsets.UTF_8)
                hasher.update(passBytes)
                hasher.update(saltBytes)
                initialDigest = hasher.digest()
                // The first block is the hash of initialDigest and uses no counter; counters start
                // at the second block.
                digestBlock = hasher.digest(initialDigest)
            } catch (e: NoSuchAlgorithmException) {
                // Setup failures are rethrown as IllegalStateException, so no half-built instance
                // is ever returned.
                throw IllegalStateException(Application.GBF(""), e)
            } catch (e: DigestException) {
                throw IllegalStateException(Application.GBF(""), e)
            }
        }

        fun getBytes(keySize: Int): ByteArray {
            if (keySize < 1) {
                // Zero or negative sizes are rejected before any bytes are consumed.
                throw IllegalArgumentException(Application.GBF("").toString())
            }

            val result = ByteArray(keySize)
            var dstOffset = 0
            while (dstOffset < keySize) {
                try {
                    // Offset inside the current block where the next unused byte sits.
                    var nextOffset = position % digestBlock.size
                    // A new block is needed only at a block boundary past the start, because init
                    // already produced the block for position 0.
                    if (nextOffset == 0 && position != 0) {
                        // With an N-byte digest, position N gives counter "1" and position 2N
                        // gives "2", written as ASCII decimal digits.
                        val nextCount = (position / digestBlock.size).toString()
                        hasher.update(nextCount.toByteArray(Charsets.US_ASCII))
                        hasher.update(initialDigest)
                        hasher.digest(digestBlock, 0, digestBlock.size)
                    }

                    // Copies whichever is smaller: what is left in the block or what is still
                    // wanted. With N smaller than 32, getBytes(32) on a new instance copies N
                    // bytes, rolls to block "1", then copies the remaining 32 − N.
                    val size = Math.min(digestBlock.size - nextOffset, keySize - dstOffset)

                    System.arraycopy(digestBlock, nextOffset, result, dstOffset, size)
                    dstOffset += size
                    position += size
                } catch (e: DigestException) {
                    throw IllegalStateException(e)
                }
            }
            return result
        }
    }

    /**
     * Pairs the encrypted data with the encrypted key material. As a data class with array fields,
     * its equals and hashCode compare the arrays by reference.
     */
    data class AESWithRSAData(val encryptedDataBytes: ByteArray, val encryptedKeyBytes: ByteArray) {

        /**
         * Decodes both Base64 strings into the byte fields.
         */
        constructor(encryptedData: String, encrypetdKey: String)
                : this(Base64.decode(encryptedData, Base64.DEFAULT), Base64.decode(encrypetdKey, Base64.DEFAULT))

        /**
         * Re-encoded on every access. Base64.DEFAULT output contains line breaks, which the
         * decoding constructor accepts.
         */
        val encryptedData get() = Base64.encodeToString(encryptedDataBytes, Base64.DEFAULT)
        val encryptedKey get() = Base64.encodeToString(encryptedKeyBytes, Base64.DEFAULT)
    }

    companion object {

        /**
         * Data is UTF-8 encoded and encrypted with a random key and IV; only the key material goes
         * through the certificate.
         */
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, CertificateException::class, NoSuchPaddingException::class)
        fun encryptAESWithRSA(context: Context, data: String, bcmResId: Int): AESWithRSAData {
            val dataToEncyrptBytes = data.toByteArray(Charsets.UTF_8)

            val iv = randomBytes()
            val secretKey = randomKey()

            val encryptedDataBytes = aesEncrypt(dataToEncyrptBytes, iv, secretKey)

            // Key first, then IV, 48 bytes in all, matching the take(32) and takeLast(16) slicing
            // in decryptAESWithRSA.
            val ivAndKey = secretKey + iv
            // Comes back empty if the public-key encryption fails, since encryptWithCert swallows
            // that exception.
            val encryptedKeyBytes = encryptWithCert(context, ivAndKey, bcmResId)

            return AESWithRSAData(encryptedDataBytes, encryptedKeyBytes)
        }

        /**
         * Decodes both Base64 inputs and delegates to the byte-array overload.
         */
        @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class, NoSuchPaddingException::class)
        fun decryptAESWithRSA(context: Context, encryptedDataBase64: String, encryptedKeyBase64: String, bcmResId: Int, bcmPswd: String): String {
            val encryptedDataBytes = Base64.decode(encryptedDataBase64, Base64.DEFAULT)
            val encryptedKeyBytes = Base64.decode(encryptedKeyBase64, Base64.DEFAULT)
            return decryptAESWithRSA(context, encryptedDataBytes, encryptedKeyBytes, bcmResId, bcmPswd)
        }

        /**
         * Reaches the byte overload by re-encoding the data's fields to Base64 and decoding them
         * again.
         */
        @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class, NoSuchPaddingException::class)
        fun decryptAESWithRSA(context: Context, data: AESWithRSAData, bcmResId: Int, bcmPswd: String): String
                = decryptAESWithRSA(context, data.encryptedData, data.encryptedKey, bcmResId, bcmPswd)

        /**
         * Sixteen bytes by default, used as the IV for aesEncrypt.
         */
        private fun randomBytes(length: Int = 16): ByteArray {
            val bytes = ByteArray(length)
            SecureRandom().nextBytes(bytes)
            return bytes
        }

        /**
         * Thirty-two random bytes by default, wrapped in a SecretKeySpec and returned as its
         * encoded form.
         */
        private fun randomKey(length: Int = 32): ByteArray {
            val iv = ByteArray(length)
            SecureRandom().nextBytes(iv)
            val keySpec = SecretKeySpec(iv, Application.GBF(""))
            return keySpec.encoded
        }

        /**
         * The cipher transformation and key algorithm names come from Application.GBF. Any caught
         * exception is logged and leaves the empty result.
         */
        private fun aesEncrypt(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
            var result = ByteArray(0)
            try {
                val cipher = Cipher.getInstance( Application.GBF(""))
                val keySpec = SecretKeySpec(key, Application.GBF(""))
                try {
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
                }
                catch (e: InvalidAlgorithmParameterException) {
                    SystemUtils.logException(e)
                }
                // The whole input is processed in one doFinal call; no streaming.
                result = cipher.doFinal(data)
            } catch (e: NoSuchAlgorithmException) {
                SystemUtils.logException(e)
            } catch (e: NoSuchPaddingException) {
                SystemUtils.logException(e)
            } catch (e: InvalidKeyException) {
                SystemUtils.logException(e)
            } catch (e: BadPaddingException) {
                SystemUtils.logException(e)
            } catch (e: IllegalBlockSizeException) {
                SystemUtils.logException(e)
            }
            return result
        }

        /**
         * Mirror of aesEncrypt with the same GBF-supplied names; the IV and key must equal those
         * used when encrypting.
         */
        private fun aesDecrypt(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
            var result = ByteArray(0)
            try {
                val keySpec = SecretKeySpec(key, Application.GBF(""))
                val cipher = Cipher.getInstance(Application.GBF(""))
                try {
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
                }
                catch (e: InvalidAlgorithmParameterException) {
                    SystemUtils.logException(e)
                }

                result = cipher.doFinal(data)
            } catch (e: NoSuchAlgorithmException) {
                SystemUtils.logException(e)
            } catch (e: NoSuchPaddingException) {
                SystemUtils.logException(e)
            } catch (e: InvalidKeyException) {
                SystemUtils.logException(e)
            } catch (e: BadPaddingException) {
                SystemUtils.logException(e)
            } catch (e: IllegalBlockSizeException) {
                SystemUtils.logException(e)
            }

            // Stays empty when any caught exception occurred, which callers turn into an empty
            // string.
            return result
        }

        /**
         * Ciphertext is Base64.DEFAULT text, or "" when a caught exception occurs.
         */
        fun encrypt(plainText: String, salt: String, passPhrase: String, iv: String): String {
            var cipherText = ""
            // The IV and salt are the ASCII bytes of the given strings, so decrypt must receive
            // the same strings.
            val IV = iv.toByteArray(Charsets.US_ASCII)
            val saltBytes = salt.toByteArray(Charsets.US_ASCII)
            val plainTextBytes = plainText.toByteArray(Charsets.UTF_8)
            try {
                // A fresh instance per call means the key is always the first 32 bytes of the
                // stream, so the same passphrase and salt give the same key in decrypt.
                val secretKey = PasswordDeriveBytes(passPhrase, saltBytes).getBytes(32)
                val secretKeySpec = SecretKeySpec(secretKey, Application.GBF(""))

                val cipher = Cipher.getInstance(Application.GBF(""))
                try {
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
                } catch (e: InvalidAlgorithmParameterException) {
                    SystemUtils.logException(e)
                }

                val cipherTextBytes = cipher.doFinal(plainTextBytes)
                cipherText = Base64.encodeToString(cipherTextBytes, Base64.DEFAULT)

            } catch (e: NoSuchAlgorithmException) {
                SystemUtils.logException(e)
            } catch (e: NoSuchPaddingException) {
                SystemUtils.logException(e)
            } catch (e: InvalidKeyException) {
                SystemUtils.logException(e)
            } catch (e: BadPaddingException) {
                SystemUtils.logException(e)
            } catch (e: IllegalBlockSizeException) {
                SystemUtils.logException(e)
            }
            return cipherText
        }

        /**
         * Reverses encrypt. Returns "" when a caught exception occurs.
         */
        fun decrypt(cipherText: String, salt: String, passPhrase: String, iv: String): String {
            var plainText = ""
            val IV = iv.toByteArray(Charsets.US_ASCII)
            val saltBytes = salt.toByteArray(Charsets.US_ASCII)
            // Base64.decode throws IllegalArgumentException on malformed input, and this call sits
            // outside the try.
            val cipherTextBytes = Base64.decode(cipherText, Base64.DEFAULT)
            try {
                // Must match encrypt exactly: same passphrase, the same salt bytes and a 32-byte
                // request.
                val secretKey = PasswordDeriveBytes(passPhrase, saltBytes).getBytes(32)
                val secretKeySpec = SecretKeySpec(secretKey, Application.GBF(""))

                val cipher = Cipher.getInstance( Application.GBF(""))
                try {
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
                }
                catch (e: InvalidAlgorithmParameterException) {
                    SystemUtils.logException(e)
                }

                val plainTextBytes = cipher.doFinal(cipherTextBytes)
                try {
                    plainText = String(plainTextBytes, Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    SystemUtils.logException(e)
                }

            } catch (e: NoSuchAlgorithmException) {
                SystemUtils.logException(e)
            } catch (e: NoSuchPaddingException) {
                SystemUtils.logException(e)
            } catch (e: InvalidKeyException) {
                SystemUtils.logException(e)
            } catch (e: BadPaddingException) {
                SystemUtils.logException(e)
            } catch (e: IllegalBlockSizeException) {
                SystemUtils.logException(e)
            }

            return plainText
        }

        /**
         * Encrypts the UTF-8 bytes and returns Base64 text. A failed encryption gives the encoding
         * of an empty array.
         */
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, CertificateException::class, NoSuchPaddingException::class)
        fun encryptWithCert(context: Context, data: String, bcmResId: Int): String {
            val dataBytes = data.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(encryptWithCert(context, dataBytes, bcmResId), Base64.DEFAULT)
        }

        /**
         * The certificate is built from Base64-decoding a string from Application.GBF, not from
         * the bcmResId resource.
         */
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, CertificateException::class, NoSuchPaddingException::class)
        fun encryptWithCert(context: Context, data: ByteArray, bcmResId: Int): ByteArray {
            val publicKey: X509Certificate

            val cf = CertificateFactory.getInstance(Application.GBF(""))
            val certBytes = Base64.decode(Application.GBF(""), Base64.DEFAULT)
            val bais = ByteArrayInputStream(certBytes)

            // use closes the stream once the certificate is parsed.
            bais.use {
                publicKey = cf.generateCertificate(it) as X509Certificate
            }

            val cipher = Cipher.getInstance(Application.GBF(""))
            // Encrypts with the certificate's public key. Init failures such as
            // InvalidKeyException propagate to the caller.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey.publicKey)

            var result = ByteArray(0)
            try {
                // Any exception from doFinal, for example input too long for the key, yields an
                // empty array.
                result = cipher.doFinal(data)
            } catch (ignore: Exception) { }

            return result
        }

        // The decrypted key material holds the 32-byte AES key followed by the 16-byte IV.
        @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class, NoSuchPaddingException::class)
        fun decryptAESWithRSA(context: Context, encryptedDataBytes: ByteArray, encryptedKeyBytes: ByteArray, bcmResId: Int, bcmPswd: String): String {
            // Expects exactly 48 decrypted bytes.
            val ivAndKey = decryptWithPfx(context, encryptedKeyBytes, bcmResId, bcmPswd)
            // For 48 bytes, take(32) gives bytes 0 to 31 and takeLast(16) gives 32 to 47. Any
            // other length makes the slices overlap or fall short.
            val key = ivAndKey.take(32).toByteArray()
            val iv = ivAndKey.takeLast(16).toByteArray()
            // An empty result from aesDecrypt becomes an empty string.
            val decryptedBytes = aesDecrypt(encryptedDataBytes, iv, key)
            return String(decryptedBytes, Charsets.UTF_8)
        }

        /**
         * Decodes the Base64 input, decrypts it and reads the result as UTF-8; a failed decryption
         * gives "".
         */
        @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class, NoSuchPaddingException::class)
        fun decryptWithPfx(context: Context, data: String, bcmResId: Int, bcmPswd: String): String {
            val dataBytes = Base64.decode(data, Base64.DEFAULT)
            return String(decryptWithPfx(context, dataBytes, bcmResId, bcmPswd), Charsets.UTF_8)
        }

        /**
         * Loads the key store on every call, so repeated calls reread the resource.
         */
        @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class, NoSuchPaddingException::class)
        fun decryptWithPfx(context: Context, data: ByteArray, bcmResId: Int, bcmPswd: String): ByteArray {
            var result = ByteArray(0)

            // The key store type name comes from Application.GBF.
            val pfxKeyStore = KeyStore.getInstance(Application.GBF(""))
            val bcmPswdChars = bcmPswd.toCharArray()
            val key = context.resources.openRawResource(bcmResId)

            // The same password unlocks both the store and the key entry; a wrong one makes load
            // throw.
            pfxKeyStore.load(key, bcmPswdChars)

            val keys = pfxKeyStore.aliases()
            val keyList = Collections.list(keys)

            // Uses the first alias only. An empty store makes the index throw, and an entry that
            // is not a private key makes the cast throw.
            val privateKey = pfxKeyStore.getKey(keyList[0], bcmPswdChars) as PrivateKey

            val cipher = Cipher.getInstance(Application.GBF(""))
            cipher.init(Cipher.DECRYPT_MODE, privateKey)

            try {
                // Any exception from doFinal, such as a wrong key or bad padding, yields an empty
                // array.
                result = cipher.doFinal(data)
            } catch (ignore: Exception) { }

            return result
        }
    }
}

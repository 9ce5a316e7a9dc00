package crypto.keys;

import com.mobile.signengine.Application;

import crypto.params.IvKeyData;
import crypto.params.IvKeys;
import crypto.params.KeyBase;
import crypto.params.KeyData;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import crypto.request.KeyRequest;

import crypto.core.CryptoException;
import crypto.core.KeyAlgorithms;

class CipherProvider implements CipherSupplier {
  private static final String[] strings;
  final ProviderHolder cipherProvider;
  final KeyRequest keyHolder;
  final Key key;

  @Override
  public Object create() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CryptoException {
    boolean checksEnabled = CipherChecks.isEnabled();
    Cipher cipher = this.cipherProvider.getCipher(this.keyHolder.getKeySpec());
    KeyBase params = (KeyData)this.keyHolder.getKeySource().getValue();
    String algorithm = this.keyHolder.getKeySpec().getAlgorithmName();

    if(params != null && !(params instanceof IvKeyData)) {
      try {
        AlgorithmParameters algorithmParameters = this.cipherProvider.getAlgorithmParameters(this.keyHolder.getKeySpec());

        try {
          algorithmParameters.init(params.getParameterSpec(), strings[2]);
        } catch (IOException e) {
          throw new CryptoException(strings[0], e);
        }

        cipher.init(2, this.key, algorithmParameters);
      } catch (NoSuchAlgorithmException e) {
        // Without algorithm parameters support, known algorithms take the IV straight from the parameters.
        if(!algorithm.equals(KeyAlgorithms.EIGHT_BYTE_IV_ALGORITHM) && !algorithm.equals(strings[3])
            && !algorithm.equals(KeyAlgorithms.IV_ALGORITHM) && !algorithm.equals(KeyAlgorithms.ALTERNATE_IV_ALGORITHM)
            && !algorithm.equals(KeyAlgorithms.EXTENDED_IV_ALGORITHM)) {
          throw e;
        }

        cipher.init(2, this.key, new IvParameterSpec(IvKeys.forKey(params).getIv()));
        if(checksEnabled) {
          throw e;
        }
      }
    } else if(algorithm.equals(KeyAlgorithms.EIGHT_BYTE_IV_ALGORITHM) || algorithm.equals(strings[3]) || algorithm.equals(strings[1])) {
      // No parameters given: these algorithms start from an all-zero IV.
      cipher.init(2, this.key, new IvParameterSpec(new byte[8]));
      if(checksEnabled) {
        cipher.init(2, this.key);
      }
    } else {
      cipher.init(2, this.key);
    }

    String[] loaded = KeyBase.loadStrings();
    if(loaded == null) {
      CipherChecks.require(!checksEnabled);
    }
    return cipher;
  }

  CipherProvider(ProviderHolder cipherProvider, KeyRequest keyHolder, Key key) {
    this.cipherProvider = cipherProvider;
    this.keyHolder = keyHolder;
    this.key = key;
  }

  // Decodes the obfuscated string table from two encoded sources.
  static {
    String[] decoded = new String[4];
    String encoded = Application.GBF("");
    char segmentLength = '$';
    int end = -1;
    int count = 0;
    while (true) {
      int start = end + 1;
      end = segmentLength + start;
      char[] chars = encoded.substring(start, end).toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
        char mask;
        switch(index % 7) {
          case 0:
            mask = 216;
            break;
          case 1:
            mask = 185;
            break;
          case 2:
            mask = 217;
            break;
          case 3:
            mask = 127;
            break;
          case 4:
            mask = 50;
            break;
          case 5:
            mask = 139;
            break;
          default:
            mask = 143;
        }

        chars[index] = (char)(0x67 ^ mask ^ chars[index]);
      }

      decoded[count] = (new String(chars)).intern();
      ++count;
      if(end >= 59) {
        break;
      }
      segmentLength = encoded.charAt(end);
    }

    encoded = Application.GBF("");
    segmentLength = '\u0005';
    end = -1;
    while (true) {
      int start = end + 1;
      end = segmentLength + start;
      char[] chars = encoded.substring(start, end).toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
        char mask;
        switch(index % 7) {
          case 0:
            mask = 216;
            break;
          case 1:
            mask = 185;
            break;
          case 2:
            mask = 217;
            break;
          case 3:
            mask = 127;
            break;
          case 4:
            mask = 50;
            break;
          case 5:
            mask = 139;
            break;
          default:
            mask = 143;
        }

        chars[index] = (char)(chars[index] ^ (mask ^ 0x24));
      }

      decoded[count] = (new String(chars)).intern();
      ++count;
      if(end >= 29) {
        break;
      }
      segmentLength = encoded.charAt(end);
    }
    strings = decoded;
  }

  private static IOException wrapIo(IOException e) {
    return e;
  }
}

/*
 * Turns a KeyMaterial value into a java.security.Key. A value that is already a Key comes back
 * unchanged, a byte array is wrapped in a SecretKeySpec whose algorithm name comes from the static
 * string table, and anything else throws IllegalArgumentException with a table message. The table
 * is filled once in the static initialiser before toKey can run.
 */
package crypto.keys;

import com.mobile.signengine.Application;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

import crypto.operator.KeyMaterial;

abstract class KeyConverter {
  private static final String[] strings;

  // Decodes the obfuscated string table, one length-prefixed segment at a time.
  static {
    String[] decoded = new String[2];
    String encoded = Application.GBF("");
    char segmentLength = '\u0018';
    int end = -1;
    int count = 0;
    while (true) {
      int start = end + 1;
      // The first segment has a fixed length; each later length is the char just after the
      // previous segment, and the loop stops once the end reaches the limit.
      end = segmentLength + start;
      char[] chars = encoded.substring(start, end).toCharArray();
      int length = chars.length;

      for (int index = 0; length > index; ++index) {
        char mask;
        switch (index % 7) {
          case 0:
            mask = 89;
            break;
          case 1:
            mask = 185;
            break;
          case 2:
            mask = 131;
            break;
          case 3:
            mask = 122;
            break;
          case 4:
            mask = 188;
            break;
          case 5:
            mask = 11;
            break;
          default:
            mask = 66;
        }

        chars[index] = (char)(chars[index] ^ (mask ^ 0xfa));
      }

      decoded[count] = (new String(chars)).intern();
      ++count;
      if (end >= 28) {
        break;
      }
      segmentLength = encoded.charAt(end);
    }
    strings = decoded;
  }

  static Key toKey(KeyMaterial material) {
    try {
      // A Key value is returned unchanged.
      if(material.getValue() instanceof Key) {
        return (Key)material.getValue();
      }
    } catch (IllegalArgumentException e) {
      throw wrap(e);
    }

    try {
      if(material.getValue() instanceof byte[]) {
        // SecretKeySpec throws IllegalArgumentException for an empty array, and wrap rethrows it
        // unchanged.
        return new SecretKeySpec((byte[])material.getValue(), strings[1]);
      }
    } catch (IllegalArgumentException e) {
      throw wrap(e);
    }
    // Any other value, including null, ends here, since instanceof is false for null.
    throw new IllegalArgumentException(strings[0]);
  }

  private static IllegalArgumentException wrap(IllegalArgumentException e) {
    return e;
  }
}

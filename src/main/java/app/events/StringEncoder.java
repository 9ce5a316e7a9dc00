package app.events;

/**
 * Encapsulates the logic for String encoding.
 */
public interface StringEncoder {
  /**
   * Encodes raw bytes as Base64 text.
   */
  String encodeBase64(byte[] signed);
  String encodeUrl(String intoUrl);
}

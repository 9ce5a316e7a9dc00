/*
 * Declares heartbeat kinds with fixed integer codes, and a lookup of which kind is due.
 */
package heartbeat;

public interface HeartBeatInfo  {

  enum HeartBeatType {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    HeartBeatType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  HeartBeatType getHeartBeatCode(String userAgent);
}

/*
 * Immutable value pairing a user agent with its list of used dates, rejecting nulls at
 * construction. equals accepts any HeartBeatResult and compares both fields through getters, and
 * hashCode mixes both fields so equal values hash alike. The list is kept by reference.
 */
package heartbeat;

import java.util.List;

final class HeartBeatResultImpl extends HeartBeatResult {
  private final String userAgent;
  private final List usedDates;

  HeartBeatResultImpl(String userAgent, List usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    this.usedDates = usedDates;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public List getUsedDates() {
    return usedDates;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return this.getUserAgent().equals(that.getUserAgent())
          && this.getUsedDates().equals(that.getUsedDates());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) ^ agentHash) * 1000003 ^ datesHash, with int overflow wrapping
    // silently.
    int h = 1;
    h *= 1000003;
    h ^= getUserAgent().hashCode();
    h *= 1000003;
    h ^= getUsedDates().hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + getUserAgent() + ", "
        + "usedDates=" + getUsedDates()
        + "}";
  }
}

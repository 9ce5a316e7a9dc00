/*
 * Immutable holder for a single Payload, built through Builder, whose toByteArray hands
 * serialization to K_2.a.
 */
package app.envelope;

import com.google.firebase.messaging.K_2;

public final class Envelope {
  private static final Envelope DEFAULT = new Builder().build();
  private final Payload payload;

  Envelope(Payload payload) {
    this.payload = payload;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Payload getPayload() {
    return this.payload;
  }

  public byte[] toByteArray() {
    return K_2.a(this);
  }

  public static final class Builder {
    /**
     * Defaults to null, so DEFAULT and any builder without setPayload produce an Envelope with a
     * null payload.
     */
    private Payload payload = null;

    Builder() {}

    public Envelope build() {
      return new Envelope(this.payload);
    }

    public Builder setPayload(Payload payload) {
      this.payload = payload;
      return this;
    }
  }
}

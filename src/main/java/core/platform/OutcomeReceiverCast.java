/*
 * Unchecked cast to OutcomeReceiver; an object of another type throws ClassCastException.
 */
package core.platform;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverCast {
  public static OutcomeReceiver asOutcomeReceiver(Object object) {
    return (OutcomeReceiver) object;
  }
}

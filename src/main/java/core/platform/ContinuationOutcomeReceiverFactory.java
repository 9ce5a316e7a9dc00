/*
 * Wraps a coroutine Continuation in a once-only OutcomeReceiver for Android APIs that deliver
 * results through one.
 */
package core.platform;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;

public abstract class ContinuationOutcomeReceiverFactory {
  public static final OutcomeReceiver fromContinuation(Continuation continuation) {
    return OutcomeReceiverCast.asOutcomeReceiver(new ContinuationOutcomeReceiver(continuation));
  }
}

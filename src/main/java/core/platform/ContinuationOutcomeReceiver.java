/*
 * Bridges an Android OutcomeReceiver callback to a Kotlin coroutine Continuation. onResult resumes
 * with the value, and onError resumes with a failure built by ResultKt.createFailure, which
 * rethrows the error in the suspended code. Extending AtomicBoolean makes compareAndSet a
 * once-only flag, so only the first callback resumes and later calls are ignored, because a
 * continuation may be resumed just once.
 */
package core.platform;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
  private final Continuation continuation;

  public ContinuationOutcomeReceiver(Continuation continuation) {
    super(false);
    this.continuation = continuation;
  }

  public void onError(Throwable error) {
    if (this.compareAndSet(false, true)) {
      Continuation cont = continuation;
      Result.Companion companion = Result.Companion;
      cont.resumeWith(ResultKt.createFailure(error));
    }
  }

  public void onResult(Object result) {
    if (this.compareAndSet(false, true)) {
      continuation.resumeWith(result);
    }
  }

  @Override
  public String toString() {
    return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
  }
}

// Stand-in for Anko's async helpers under their hidden names (package Pb, not served): hands on to
// the Anko stand-in in org.jetbrains.anko (work on a background thread, results on the main thread).
package Pb

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.onComplete as whenDone

typealias TaskScope = AnkoAsyncContext<*>

fun <T> T.launch(task: (AnkoAsyncContext<T>) -> Unit) = doAsync(null) { task(this) }

@Suppress("UNCHECKED_CAST")
fun TaskScope.runOnMain(f: () -> Unit) = (this as AnkoAsyncContext<Any?>).uiThread { f() }

@Suppress("UNCHECKED_CAST")
fun TaskScope.onComplete(f: () -> Unit) = (this as AnkoAsyncContext<Any?>).whenDone { f() }

object b_2 {
    fun <T> b(receiver: T, exceptionHandler: ((Throwable) -> Unit)?, task: (AnkoAsyncContext<T>) -> Unit) =
        receiver.doAsync(exceptionHandler) { task(this) }
    fun <T> c(context: AnkoAsyncContext<T>, f: () -> Unit) = context.whenDone { f() }
    fun <T> d(context: AnkoAsyncContext<T>, f: () -> Unit) = context.uiThread { f() }
}

object TaskRunner {
    fun <T> runAsync(receiver: T, task: (TaskScope) -> Unit) = receiver.doAsync { task(this) }
    fun runOnMain(scope: TaskScope, f: () -> Unit) = scope.onComplete(f)
    fun postOnMain(scope: TaskScope, f: () -> Unit) = scope.runOnMain(f)
}

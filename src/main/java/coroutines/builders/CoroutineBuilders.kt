@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines.builders

import c8.z1_2
import c8.z_2
import f8.b0_2
import f8.j0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs the block at once in the current thread, with the thread context of [completion],
 * and resumes [completion] unless the block suspended.
 */
public fun <T> (suspend () -> T).startDirectly(completion: Continuation<T>) {
    // The block runs with the probed continuation, so debug probes see this coroutine.
    val actualCompletion = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldState = j0_2.c(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            // This is in a finally, so it runs with oldState before the catch below, even when the
            // block throws.
            j0_2.a(context, oldState)
        }
    } catch (e: Throwable) {
        // A throw from the block goes to the completion as a failure rather than to the caller.
        // The early return keeps it from being resumed a second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here too would resume it
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same as [startDirectly] for a block that takes a receiver.
 */
public fun <R, T> (suspend R.() -> T).startDirectlyWithReceiver(receiver: R, completion: Continuation<T>) {
    val actualCompletion = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldState = j0_2.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            j0_2.a(context, oldState)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs the block with this scope coroutine as its continuation and returns its result,
 * or [COROUTINE_SUSPENDED] when the block or the scope's children are still running.
 */
public fun <T, R> b0_2<in T>.startOrReturnInScope(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // An exception from the block is not rethrown here. It is wrapped and passed on below like
        // any other result.
        z_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = o0(result)
    if (state === z1_2.b) return COROUTINE_SUSPENDED
    if (state is z_2) throw state.a
    return z1_2.h(state)
}

/**
 * Same as [startOrReturnInScope], but a timeout raised by this very coroutine
 * gives back the block's own result instead of being thrown.
 */
public fun <T, R> b0_2<in T>.startOrReturnInScopeIgnoringTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        z_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = o0(result)
    if (state === z1_2.b) return COROUTINE_SUSPENDED
    if (state is z_2) {
        val exception = state.a
        // A timeout is swallowed only when it belongs to this coroutine. Any other exception, or a
        // timeout from another coroutine, is rethrown.
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
            throw exception
        }
        // If the block itself threw, its own exception is thrown in place of the timeout.
        if (result is z_2) throw result.a
        return result
    }
    return z1_2.h(state)
}

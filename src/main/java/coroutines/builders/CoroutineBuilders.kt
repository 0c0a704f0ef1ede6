@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines.builders

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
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
        val oldState = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            // This is in a finally, so it runs with oldState before the catch below, even when the
            // block throws.
            restoreThreadContext(context, oldState)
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
        val oldState = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldState)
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
internal fun <T, R> ScopeCoroutine<in T>.startOrReturnInScope(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // An exception from the block is not rethrown here. It is wrapped and passed on below like
        // any other result.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Same as [startOrReturnInScope], but a timeout raised by this very coroutine
 * gives back the block's own result instead of being thrown.
 */
internal fun <T, R> ScopeCoroutine<in T>.startOrReturnInScopeIgnoringTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // A timeout is swallowed only when it belongs to this coroutine. Any other exception, or a
        // timeout from another coroutine, is rethrown.
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
            throw exception
        }
        // If the block itself threw, its own exception is thrown in place of the timeout.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}

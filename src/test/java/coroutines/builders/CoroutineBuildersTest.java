/*
 * Runs CoroutineBuildersKt's start helpers with blocks that return at once without suspending. The
 * two direct starters must pass that value to the completion's resumeWith, and
 * startOrReturnInScope must return it to its caller. The Java lambdas take the continuation as
 * their last argument and ignore it.
 */
package coroutines.builders;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.junit.Test;

public class CoroutineBuildersTest {
  // Keeps what the coroutine resumed it with (a success is the value itself)
  static class Completion implements Continuation<Object> {
    Object result;

    @Override public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override public void resumeWith(Object result) {
      this.result = result;
    }
  }

  @Test public void eachBuilderRunsItsBlock() {
    Completion completion = new Completion();
    // The same Completion is reused, so each assertion reads only the latest value it was resumed
    // with.
    CoroutineBuildersKt.startDirectly(continuation -> "direct", completion);
    assertEquals("direct", completion.result);
    CoroutineBuildersKt.startDirectlyWithReceiver((String receiver, Object continuation) -> receiver + "!", "receiver", completion);
    assertEquals("receiver!", completion.result);

    ScopeCoroutine<Object> scope = new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, new Completion());
    assertEquals("scope!", CoroutineBuildersKt.startOrReturnInScope(scope, "scope", (String receiver, Object continuation) -> receiver + "!"));
  }
}

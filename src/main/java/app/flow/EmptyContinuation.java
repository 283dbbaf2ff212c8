/*
 * A shared continuation whose context is the empty coroutine context and which ignores any result
 * it is resumed with.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
	public static final EmptyContinuation instance = new EmptyContinuation();
	
	@Override
	public final CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}
	
	@Override
	public final void resumeWith(Object result) {
	}
}

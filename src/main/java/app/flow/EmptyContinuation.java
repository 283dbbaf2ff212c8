package app.flow;

import coroutine.EmptyContext;
import coroutine.ExecutionContext;
import coroutine.Resumable;

/**
 * Continuation with the empty context that ignores any result it is given.
 */
public final class EmptyContinuation implements Resumable {
	public static final EmptyContinuation instance = new EmptyContinuation();
	
	@Override
	public final ExecutionContext getContext() {
		return EmptyContext.INSTANCE;
	}
	
	@Override
	public final void resume(Object result) {
	}
}

/*
 * A coroutine context that pairs a wrapped context with a throwable; the four context operations
 * all delegate to the wrapped context, so the exception is held only as a field for readers.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
	public final Throwable exception;
	public final CoroutineContext context;
	
	public FailedContext(CoroutineContext context, Throwable exception) {
		this.exception = exception;
		this.context = context;
	}
	
	/**
	 * The sum is built from the wrapped context alone, so the exception is not carried into it.
	 */
	@Override
	public final CoroutineContext plus(CoroutineContext other) {
		return this.context.plus(other);
	}
	
	@Override
	public final Object fold(Object initial, Function2 operation) {
		return this.context.fold(initial, operation);
	}
	
	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		return this.context.get(key);
	}
	
	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		return this.context.minusKey(key);
	}
}

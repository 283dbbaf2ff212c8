package app.flow;

import coroutine.ContextElement;
import coroutine.ContextKey;
import coroutine.ExecutionContext;
import functions.BinaryFunction;

/**
 * Holds the exception that failed a flow. Every context operation goes unchanged to the wrapped
 * context.
 */
public final class FailedContext implements ExecutionContext {
	public final Throwable exception;
	public final ExecutionContext context;
	
	public FailedContext(ExecutionContext context, Throwable exception) {
		this.exception = exception;
		this.context = context;
	}
	
	@Override
	public final ExecutionContext plus(ExecutionContext other) {
		return this.context.plus(other);
	}
	
	@Override
	public final Object fold(Object initial, BinaryFunction operation) {
		return this.context.fold(initial, operation);
	}
	
	@Override
	public final ContextElement get(ContextKey key) {
		return this.context.get(key);
	}
	
	@Override
	public final ExecutionContext minusKey(ContextKey key) {
		return this.context.minusKey(key);
	}
}

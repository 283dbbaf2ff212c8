/*
 * A cancellation exception that carries the flow collector which stopped collecting, and that
 * skips stack capture when it is built.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
	public final transient FlowCollector continuation;
	
	public AbortFlowException(FlowCollector c) {
		super("Flow was aborted, no more elements needed");
		this.continuation = c;
	}

	@Override
	public final Throwable fillInStackTrace() {
		// An empty trace stands in for walking the stack.
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}

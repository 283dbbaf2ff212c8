/*
 * Folds an emitting coroutine context against a CheckedCollector's context, so that a fold
 * starting at zero gives the element count only when every element agrees.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Applies an invariant check for a context
 */
public final class InvariantCheck extends Lambda implements Function2 {
	public final CheckedCollector collector;
	
	public InvariantCheck(CheckedCollector c) {
		super(2);
		this.collector = c;
	}

	@Override
	public final Object invoke(Object count, Object item) {
		int i = ((Number)count).intValue();
		CoroutineContext.Element element = (CoroutineContext.Element)item;
		CoroutineContext.Key key = element.getKey();
		// Each element is compared with the one stored under the same key in the collector's
		// context, which may be null.
		CoroutineContext.Element expected = this.collector.context.get(key);
		if (key == Job.Key) {
			Job expectedJob = (Job)expected;
			Job actualJob = (Job)element;
			// Walk up from the emitting job through scoped tasks until the expected job
			// or a job that is not scoped is reached.
			Job unboxed = actualJob;
			while (unboxed != null && unboxed != expectedJob && (unboxed instanceof ScopeCoroutine)) {
				unboxed = unboxed.getParent();
			}
			// If the walk reaches null, expectedJob is null too; that case passes without
			// counting, which leaves the total one short.
			if (unboxed == expectedJob) {
				return expectedJob != null ? i + 1 : i;
			}
			throw new IllegalStateException("Flow invariant is violated:\n"
					+ "\t\tEmission from another coroutine is detected.\n"
					+ "\t\tChild of " + unboxed + ", expected child of " + expectedJob + ".\n"
					+ "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"
					+ "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
			);
		}
		// Other elements must be the identical instance; a mismatch resets to Integer.MIN_VALUE,
		// so later increments leave the total negative.
		return expected != element ? Integer.MIN_VALUE : i + 1;
	}
}

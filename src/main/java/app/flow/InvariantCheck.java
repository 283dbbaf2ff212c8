package app.flow;

import coroutine.ContextElement;
import coroutine.ContextKey;
import functions.BinaryFunction;
import internal.FunctionBase;
import scopes.ScopedTask;
import tasks.ParentLink;
import tasks.Task;
import tasks.TaskBase;
import tasks.TaskKey;

/**
 * Applies an invariant check for a context
 */
public final class InvariantCheck extends FunctionBase implements BinaryFunction {
	public final CheckedCollector collector;
	
	public InvariantCheck(CheckedCollector c) {
		super(2);
		this.collector = c;
	}

	@Override
	public final Object invoke(Object count, Object item) {
		int i = ((Number)count).intValue();
		ContextElement element = (ContextElement)item;
		ContextKey key = element.getKey();
		ContextElement expected = this.collector.context.get(key);
		// For the task key the elements may differ. The emitting task is accepted if walking up
		// through scoped parents reaches the expected task.
		if (key == TaskKey.INSTANCE) {
			Task expectedJob = (Task)expected;
			Task actualJob = (Task)element;
			// Walk up from the emitting job through scoped tasks until the expected job
			// or a job that is not scoped is reached.
			Task unboxed = actualJob;
			while (unboxed != null && unboxed != expectedJob && (unboxed instanceof ScopedTask)) {
				ParentLink handle = (ParentLink)TaskBase.PARENT_HANDLE.get((TaskBase)unboxed);
				unboxed = handle != null ? handle.getParent() : null;
			}
			if (unboxed == expectedJob) {
				// Two null tasks match but are not counted.
				return expectedJob != null ? i + 1 : i;
			}
			throw new IllegalStateException("Flow invariant is violated:\n"
					+ "\t\tEmission from another coroutine is detected.\n"
					+ "\t\tChild of " + unboxed + ", expected child of " + expectedJob + ".\n"
					+ "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"
					+ "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
			);
		}
		// Any other key must hold the identical element. A mismatch gives Integer.MIN_VALUE, which
		// keeps the fold total far from the element count.
		return expected != element ? Integer.MIN_VALUE : i + 1;
	}
}

/*
 * A two-argument fold operation that adds one to an integer accumulator per coroutine context
 * element, so a fold starting at zero yields the element count.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Counts the elements of a context while it is folded.
 */
public final class CountingFold extends Lambda implements Function2 {
	public static final CountingFold instance = new CountingFold(2);
	
	public CountingFold(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object count, Object item) {
		int i = ((Number)count).intValue();
		// The cast makes a non-element item fail with ClassCastException.
		CoroutineContext.Element element = (CoroutineContext.Element)item;
		return i + 1;
	}
}

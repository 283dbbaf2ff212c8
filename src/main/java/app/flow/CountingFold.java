package app.flow;

import coroutine.ContextElement;
import functions.BinaryFunction;
import internal.FunctionBase;

/**
 * Counts the elements of a context while it is folded.
 */
public final class CountingFold extends FunctionBase implements BinaryFunction {
	public static final CountingFold instance = new CountingFold(2);
	
	public CountingFold(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object count, Object item) {
		// The item is only cast, so a non-element fails. Each element adds one, and a fold from 0
		// gives the element count.
		int i = ((Number)count).intValue();
		ContextElement element = (ContextElement)item;
		return i + 1;
	}
}

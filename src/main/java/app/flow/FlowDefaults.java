package app.flow;

import internal.FunctionTypes;

public abstract class FlowDefaults {
	public static final EmitFunction base;

	static {
		EmitFunction function = EmitFunction.INSTANCE;
		// Checks once at class load that the function takes three arguments.
		FunctionTypes.checkArity(3, function);
		base = function;
	}
}

/*
 * Exposes EmitFunction's singleton as base, checking at class load that it can be treated as a
 * three-argument function.
 */
package app.flow;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class FlowDefaults {
	public static final EmitFunction base;

	static {
		EmitFunction function = EmitFunction.INSTANCE;
		TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
		base = function;
	}
}

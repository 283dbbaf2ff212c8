package app.flow;

import symbols.NamedSymbol;

public abstract class Sentinels {
	/**
	 * Named symbol used as a marker in place of null.
	 */
	public static final NamedSymbol nullToken = new NamedSymbol("NULL");
}

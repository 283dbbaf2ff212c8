/*
 * Holds one shared Symbol labeled NULL, an object distinct from every other value.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class Sentinels {
	public static final Symbol nullToken = new Symbol("NULL");
}

// Stand-in for a hidden kotlinx-coroutines internal (SafeCollector), not reachable as public API.
package app.flow;

import kotlin.coroutines.CoroutineContext;

/** The collector whose context a flow's emissions are checked against. */
public class CheckedCollector {
    public CoroutineContext context;
}

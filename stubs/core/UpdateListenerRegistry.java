// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package core;

import logging.PlayLogger;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the install-state listener registry; no install ever starts, so nothing is told. */
public class UpdateListenerRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set<Object> listeners = new HashSet<>();

    public void refresh() {
    }
}

package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import app.config.Configuration;
import app.events.ActionCallback;
import app.ui.Host;

public final class ListenerDispatcher {
    public ActionCallback callback;
    public int priority;
    public Object host;
    public boolean once;
    public final CopyOnWriteArrayList listeners;

    public ListenerDispatcher(Configuration configuration) {
        this(false);
        this.priority = 5;
        this.host = configuration;
    }

    public ListenerDispatcher(Host host, int i) {
        this(true);
        this.priority = i;
        this.host = host;
    }

    public ListenerDispatcher(boolean z) {
        this.once = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}

/*
 * Holds the process-wide ServiceContainer and exposes the runtime built from it. initialize must
 * run before getInstance, which otherwise throws IllegalStateException. getInstance returns the
 * container's sessionProvider value cast to EventRuntime. createJob turns a destination into a
 * route labeled cct and bundles it with the encodings and this runtime.
 */
package app.core;

import android.content.Context;

import encoding.Destination;
import factories.TripleFactory;
import formats.Encoding;
import jobs.IndexedTask;
import scheduling.TaskScheduler;
import timing.TimeSource;
import upload.StartupTask;
import upload.UploadRunner;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class EventRuntime {

  /**
   * Volatile so the double-checked locking in initialize publishes a fully built container to
   * other threads.
   */
  public static volatile ServiceContainer instance;

  public final TimeSource writer;
  public final TimeSource reader;
  public final TaskScheduler clock;
  public final UploadRunner scheduler;

  public EventRuntime(
          TimeSource writer,
          TimeSource reader,
          TaskScheduler clock,
          UploadRunner scheduler,
          StartupTask callbackRegistry) {
    this.writer = writer;
    this.reader = reader;
    this.clock = clock;
    this.scheduler = scheduler;
    callbackRegistry.getClass();
    // Construction queues IndexedTask kind 3 on the startup task's executor; the getClass call
    // throws first if callbackRegistry is null.
    callbackRegistry.executor.execute(new IndexedTask(3, callbackRegistry));
  }

  public static EventRuntime getInstance() {
    ServiceContainer instance = EventRuntime.instance;
    if (instance == null) {
      throw new IllegalStateException("Not initialized!");
    }
      return ((EventRuntime) instance.sessionProvider.get());
  }

  public static void initialize(Context context) {
    if (instance == null) {
      synchronized (EventRuntime.class) {
        // Checked again inside the lock, so concurrent first calls build only one container, and
        // later calls with another context change nothing.
        if (instance == null) {
            ComponentFactory factory = new ComponentFactory();
          context.getClass();
            factory.context = context;
            instance = factory.build();
        }
      }
    }
  }

  public final TripleFactory createJob(Destination destination) {
    Set set =
            destination != null
            ? Collections.unmodifiableSet(Destination.ENCODINGS)
            :Collections.singleton(new Encoding("proto"));
    TripleFactory builder = Route.builder();

    destination.getClass();
      builder.label = "cct";
      // The payload is 1$, the endpoint, a backslash and the key (empty when the key is null),
      // encoded in UTF-8; for example, endpoint a and key b give 1$a\b. It is null only when both
      // are null.
      builder.payload =
              (destination.endpoint == null && destination.key == null)
            ? null
            : ("1$"
                + destination.endpoint
                + "\\"
                + (destination.key == null ? "" : destination.key))
                .getBytes(Charset.forName("UTF-8"));
      Route route = builder.build();
    return new TripleFactory(set, route, this, 3);

  }
}

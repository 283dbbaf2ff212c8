/*
 * Holds the providers and modules that ComponentFactory.build fills in; closing it closes the
 * object obtained from executorProvider as a ClosableStore.
 */
package app.core;

import holders.ValueHolder;
import inject.Provider;
import modules.ContextModule;
import storage.ClosableStore;

import java.io.Closeable;

public final class ServiceContainer implements Closeable {

  public Provider storeProvider;
  public Provider configProvider;
  public Provider sessionProvider;
  public Provider executorProvider;
  public ContextModule factory;
  public ValueHolder appContext;

  @Override
  public final void close() {
    ((ClosableStore) executorProvider.get()).close();
  }
}

/*
 * Holds the shared KindedInstance of kind 6 that ComponentFactory.build passes to
 * CachingProvider.of for each container's configProvider.
 */
package app.core;

import kinds.KindedInstance;

public abstract class Defaults {

  public static final KindedInstance clock =
          new KindedInstance(6);
}

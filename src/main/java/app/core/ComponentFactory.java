/*
 * Wires a ServiceContainer's providers from an Android Context, and also answers two screen
 * questions from that same context. Callers set context, through of or directly, before calling
 * build. build creates the providers in dependency order and stores the shared ones on the
 * container, where later steps and EventRuntime reach them. getScreenClass sorts the current
 * configuration's dp sizes into a class from 2 to 5. getLayoutHeight reads a height from the
 * ActionBar styled attributes.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;

import caching.CachingProvider;
import factories.PairFactory;
import factories.SchedulerFactory;
import factories.TripleFactory;
import factories.UploaderFactory;
import factories.WorkInitializerFactory;
import holders.ValueHolder;
import inject.Provider;
import kinds.KindedInstance;
import modules.ContextModule;
import providers.UnaryFactory;

import androidx.appcompat.R;

public final class ComponentFactory {
  /**
   * Must be non-null before build, getScreenClass or getLayoutHeight; build checks it, but the
   * other two dereference it directly and would throw NullPointerException.
   */
  public Context context;

  public static ComponentFactory of(Context context) {
    var factory = new ComponentFactory();
    factory.context = context;
    return factory;
  }

  public ServiceContainer build() {
    Context context = this.context;
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    ServiceContainer container = new ServiceContainer();
    // Built from the shared Defaults.clock instance, so every container made in the process is
    // handed that same object.
    container.configProvider = CachingProvider.of(Defaults.clock);
    // The modules and factories below read the context through this ValueHolder, kind 2, rather
    // than through the raw field.
    ValueHolder appContext = new ValueHolder(2, context);
    container.appContext = appContext;
    ContextModule contextModule = new ContextModule(appContext, 0);
    container.storeProvider = CachingProvider.of(new PairFactory(3, appContext, contextModule));
    var applicationModule = new ContextModule(container.appContext, 1);
    container.factory = applicationModule;
    Provider uiModule = CachingProvider.of(new UnaryFactory(3, container.appContext));
    // Combines the application module with the UI module; the scheduler, uploader and work
    // initializer below receive this one provider in several executor slots.
    Provider executorProvider = CachingProvider.of(new PairFactory(6, container.factory, uiModule));
    container.executorProvider = executorProvider;

    // runtimeDeps needs executorProvider, and SchedulerFactory, UploaderFactory and
    // WorkInitializerFactory need runtimeDeps, so these steps must stay in this order.
    var runtimeDeps = new TripleFactory(container.appContext, executorProvider, new KindedInstance(8), 6);

    Provider configProvider = container.configProvider;
    Provider storeProvider = container.storeProvider;
    var schedulerFactory = new SchedulerFactory(configProvider, storeProvider, runtimeDeps, executorProvider, executorProvider, 1);
    UploaderFactory uploaderFactory = new UploaderFactory();
    uploaderFactory.contextSource = container.appContext;
    uploaderFactory.storeSource = storeProvider;
    uploaderFactory.executorSource = executorProvider;
    uploaderFactory.runtimeSource = runtimeDeps;
    uploaderFactory.clockSource = configProvider;
    uploaderFactory.secondExecutorSource = executorProvider;
    uploaderFactory.thirdExecutorSource = executorProvider;
    var workInitializerFactory = new WorkInitializerFactory(configProvider, executorProvider, runtimeDeps, executorProvider);
    // Wired last because it wraps the three factories above. EventRuntime.getInstance casts the
    // value it provides to EventRuntime.
    container.sessionProvider =
        CachingProvider.of(new TripleFactory(schedulerFactory, uploaderFactory, workInitializerFactory, 5));
    return container;
  }

  /**
   * Returns 5 when the smallest width or the current width exceeds 600 dp. Otherwise a width under
   * 500 dp that is also at most 480 dp, or paired with a height of at most 640 dp, gives 3 at 360
   * dp or wider and 2 below. Anything else gives 4. For example 411x731 gives 3, 320x568 gives 2,
   * 490x700 gives 4 and 550x400 gives 4.
   */
  public int getScreenClass() {
    Configuration configuration = this.context.getResources().getConfiguration();
    int screenWidthDp = configuration.screenWidthDp;
    int screenHeightDp = configuration.screenHeightDp;
    if (configuration.smallestScreenWidthDp > 600
            || screenWidthDp > 600
            || screenWidthDp > 960 && screenHeightDp > 720
            || screenWidthDp > 720 && screenHeightDp > 960) {
      return 5;
    } else if (screenWidthDp < 500
            && (screenWidthDp <= 640 || screenHeightDp <= 480)
            && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
      return screenWidthDp >= 360 ? 3 : 2;
    } else {
      return 4;
    }
  }

  /**
   * Reads index 13 of the ActionBar styleable as a layout dimension, defaulting to 0, and caps it
   * at a dimension resource unless a boolean resource is true. Math.min keeps the negative
   * MATCH_PARENT or WRAP_CONTENT values that getLayoutDimension can return. The TypedArray is
   * recycled after reading, as Android expects.
   */
  public int getLayoutHeight() {
    TypedArray typedArray =
        context.obtainStyledAttributes(
            null, R.styleable.ActionBar, 2130968583, 0);
    int layoutSize =
        typedArray.getLayoutDimension(13, 0);
    int minLayoutSize =
        !context.getResources().getBoolean(2131034112)
            ? Math.min(
                layoutSize,
                context
                    .getResources()
                    .getDimensionPixelSize(2131165953))
            : layoutSize;
    typedArray.recycle();
    return minLayoutSize;
  }
}

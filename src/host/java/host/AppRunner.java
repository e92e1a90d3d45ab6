package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with a fresh app process (a new sandbox, so the app's static state starts
 * anew) for each test, as a new start of the app has. The stand-in server's classes stay outside
 * the sandboxes, so one server serves the whole run. Android's binding of services
 * (ShadowBoundConnections) holds in each.
 */
public class AppRunner extends RobolectricTestRunner {

    private static int process;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Config buildGlobalConfig() {
        return new Config.Builder(super.buildGlobalConfig()).setShadows(ShadowBoundConnections.class).build();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquireClass("host.Process" + (++process))
                .build();
    }
}

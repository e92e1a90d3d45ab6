package unnamed;

import android.app.Application;

/**
 * Base of the app's Application class (RootApp), which overrides onCreate and onTerminate.
 */
public class BaseApplication extends Application {
}

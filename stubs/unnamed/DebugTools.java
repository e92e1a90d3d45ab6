// Stand-in for a debugging bridge (the shape of Stetho's initializer), which is not served:
// init only notes in the log that it was asked for.
package unnamed;

import android.app.Application;
import android.util.Log;

public class DebugTools {

    public static void init(Application application) {
        Log.i("DebugTools", "debug tools requested for " + application.getPackageName() + "; not available");
    }
}

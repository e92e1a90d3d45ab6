// Stand-in for Fabric (io.fabric.sdk.android), which is not served: keeps the kits it is given
// and reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(Arrays.asList(kits));
        Log.i("Fabric", "stand-in started with " + kits.length + " kit(s)");
        return singleton;
    }
}

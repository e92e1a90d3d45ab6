// Stand-in for Crashlytics (com.crashlytics.android), which is not served: a kit that reports
// no crashes.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

// Stand-in for Fabric (io.fabric.sdk.android), which is not served: the base of a Fabric kit.
package io.fabric.sdk.android;

public abstract class Kit {
}

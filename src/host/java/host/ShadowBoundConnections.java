package host;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * Android's part in binding a service: a connection that is bound already is not connected again
 * (Robolectric's context calls its onServiceConnected back on every bind).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowBoundConnections extends ShadowContextImpl {

    private final Set<ServiceConnection> bound = new HashSet<>();

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !bound.add(connection) || super.bindService(service, connection, flags);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        bound.remove(connection);
        super.unbindService(connection);
    }
}

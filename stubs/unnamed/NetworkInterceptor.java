// Stand-in for a debugging bridge's OkHttp network interceptor (the shape of Stetho's), which is
// not served: passes each request through unchanged.
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

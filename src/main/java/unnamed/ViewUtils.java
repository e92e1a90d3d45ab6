/*
 * Small view helpers: a Euclidean distance function and a pool that holds released views only
 * through weak references.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public abstract class ViewUtils {
    
    /**
     * Example: from (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        final float x = x2 - x1;
        final float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }
    
    public static class ViewPool<T extends View> {
        private LinkedList<WeakReference<T>> items = new LinkedList<>();
        
        /**
         * Takes entries from the front, skipping collected ones; returns null when the pool is
         * empty or when every remaining view has been collected.
         */
        public T acquire() {
            if (items.size() != 0) {
                do {
                    T result = items.removeFirst().get();
                    if (result != null || items.size() == 0) {
                        return result;
                    }
                } while (true);
            }
            return null;
        }
        
        public void release(T view) {
            WeakReference<T> ref = new WeakReference<T>(view);
            items.addLast(ref);
        }
    }
    
}

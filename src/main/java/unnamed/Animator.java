package unnamed;

import java.util.ArrayList;

/**
 * A null listener list means no listeners; copies get their own list holding the same listener
 * objects.
 */
public abstract class Animator implements Cloneable {

    /**
     * <p>An animation listener receives notifications from an animation.</p>
     */
    public static interface AnimatorListener {

        /**
         * <p>Notifies the start of the animation.</p>
         *
         * @param animation The started animation.
         */
        public abstract void onAnimationStart(Animator animation);

        /**
         * <p>Notifies the end of the animation.</p>
         *
         * @param animation The animation which reached its end.
         */
        public abstract void onAnimationEnd(Animator animation);

        /**
         * <p>Notifies the cancellation of the animation.</p>
         *
         * @param animation The animation which was canceled.
         */
        public void onAnimationCancel(Animator animation);

        /**
         * <p>Notifies the repetition of the animation.</p>
         *
         * @param animation The animation which was repeated.
         */
        public void onAnimationRepeat(Animator animation);
    }

    // The listeners
    ArrayList<AnimatorListener> listeners = null;

    /**
     * Whether this animator has been started.
     */
    public abstract boolean isStarted();


    public void onStart() {
    }

    public void onEnd() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyAnimator, so clone and copy behave the same.
        return copyAnimator();
    }

    /**
     * Whether this animator is running; by default the same as {@link #isStarted()}.
     */
    public boolean isRunning() {
        return isStarted();
    }

    public Animator copyAnimator() {
        try {
            // Shallow field copy; only the listener list is rebuilt, so adding or removing on the
            // copy leaves the original alone.
            Animator anim = (Animator) super.clone();
            if (listeners != null) {
                ArrayList<AnimatorListener> oldListeners = listeners;
                anim.listeners = new ArrayList<AnimatorListener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // Cannot happen: the class implements Cloneable, so Object.clone does not throw.
            throw new AssertionError();
        }
    }

}

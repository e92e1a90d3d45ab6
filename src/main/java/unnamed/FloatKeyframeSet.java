/*
 * Computes animated float values from an ordered list of float keyframes. interpolateFloat
 * reshapes the elapsed fraction with the relevant keyframe interpolator, then blends the two
 * bracketing keyframe values, linearly or through the inherited evaluator when one is set. A set
 * of exactly two keyframes takes a shortcut that caches the start value, end value and difference
 * on first use. Fractions at or beyond 0 and 1 extrapolate along the first or last interval
 * instead of clamping. Copies duplicate every keyframe but leave the evaluator unset.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class FloatKeyframeSet extends KeyframeSet {

    /**
     * Filled once by the two-keyframe path of interpolateFloat; later changes to those keyframes'
     * values are not picked up, because needsInit is never set back to true.
     */
    private float startValue, endValue, delta;
    /**
     * Whether the start and end values of a two-keyframe set still need to be cached.
     */
    private boolean needsInit = true;

    public FloatKeyframeSet(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }

    /**
     * Gets the animated value for this animation
     *
     * @param fraction The elapsed fraction of the animation (value between 0 and
     *                 1.
     */
    @Override
    public Object getValue(float fraction) {
        return interpolateFloat(fraction);
    }

    /**
     * Each keyframe is duplicated through copy() and cast back, so the list must hold only
     * FloatKeyframes; the new set takes its interpolator from the copied last keyframe but gets no
     * evaluator.
     */
    public FloatKeyframeSet copyFloatSet() {
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = this.keyframes.size();
        Keyframe.FloatKeyframe[] newKeyframes = new Keyframe.FloatKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).copy();
        }
        return new FloatKeyframeSet(newKeyframes);
    }

    public float interpolateFloat(float fraction) {
        // The two-keyframe shortcut uses the set-wide interpolator taken from the last keyframe at
        // construction. Example: values 10 and 30 with fraction 0.25 and no interpolator or
        // evaluator give 10 + 0.25 * 20 = 15.
        if (size == 2) {
            if (needsInit) {
                needsInit = false;
                startValue = ((Keyframe.FloatKeyframe) keyframes.get(0)).getFloatValue();
                endValue = ((Keyframe.FloatKeyframe) keyframes.get(1)).getFloatValue();
                delta = endValue - startValue;
            }
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }

            if (evaluator == null) {
                return startValue + fraction * delta;
            } else {
                return ((Number) evaluator.evaluate(fraction, startValue, endValue)).floatValue();
            }
        }
        // With three or more keyframes, a fraction at or below 0 is mapped onto the first interval
        // and may extrapolate: keyframes at 0 and 0.5 holding 0 and 10 with fraction -0.1 give
        // intervalFraction -0.2 and value -2.
        if (fraction <= 0f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            // A fraction at or above 1 uses the last interval in the same way, so the value can
            // run past the final keyframe's value.
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(size - 2);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(size - 1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }
        // Finds the first keyframe whose fraction is greater than the current one and uses the
        // interval ending there. Example: fractions 0, 0.5, 1 with values 0, 10, 40 and fraction
        // 0.75 stop at index 2, giving intervalFraction 0.5 and value 25.
        Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
        for (int i = 1; i < size; ++i) {
            Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(i);
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                // The interpolator is applied to the overall fraction before it is mapped into the interval.
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();

                // Interpolate between the same type as the original value type using a type evaluator
                // set just for this set of keyframes.
                if (evaluator == null) {
                    return prevValue + intervalFraction * (nextValue - prevValue);
                } else {
                    return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // shouldn't get here
        return ((Number) keyframes.get(size - 1).getValue()).floatValue();
    }

    /**
     * Overrides the base copy so that copies keep the float-specific interpolation.
     */
    @Override
    public KeyframeSet copy() {
        return copyFloatSet();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyFloatSet();
    }

}

package unnamed;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ordered keyframes plus an evaluator; the evaluator must be set before getValue, which calls it
 * on every path.
 */
class KeyframeSet {

    int size;


    Keyframe first;


    Keyframe last;

    TypeEvaluator evaluator;

    ArrayList<Keyframe> keyframes;

    Interpolator interpolator;

    /**
     * Default constructor
     *
     * @param keyframes The set of {@link Keyframe}s, which should be ordered by
     *                  time.
     */
    public KeyframeSet(Keyframe... keyframes) {
        // Needs at least one keyframe, since get(0) throws on an empty array. The set-level
        // interpolator is read from the last keyframe at construction.
        size = keyframes.length;
        this.keyframes = new ArrayList<Keyframe>();
        this.keyframes.addAll(Arrays.asList(keyframes));
        first = this.keyframes.get(0);
        last = this.keyframes.get(size - 1);
        this.interpolator = last.getInterpolator();
    }

    /**
     * Constructs and returns a FloatKeyframeSet object based on the fraction values and
     * value in the passed-in parameters.
     *
     * @param values The values at the times of the Keyframes, specified as varargs.
     */
    public static KeyframeSet ofFloat(float... values) {
        // Needs at least one value, since an empty array fails at values[0]. One value animates
        // from an unset keyframe at 0 to that value at 1. Three values 0, 5, 10 land at fractions
        // 0, 0.5 and 1.
        int numKeyframes = values.length;
        Keyframe.FloatKeyframe keyframes[] = new Keyframe.FloatKeyframe[Math.max(numKeyframes, 2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloatUnset(0f);
            keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1f, values[0]);
        } else {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new FloatKeyframeSet(keyframes);
    }

    /**
     * Gets the animated value, given the elapsed fraction of the animation (a value
     * between 0 and 1). This function is called with the elapsed fraction of the animator.
     * It calculates the appropriate value based on the current Keyframes and their
     * associated evaluators.
     *
     * @param fraction The elapsed fraction of the animation (value between 0 and
     *                 1.
     */
    public Object getValue(float fraction) {
        // Two keyframes use the set-level interpolator over the whole range; fractions outside 0
        // to 1 extrapolate through the evaluator.
        if (size == 2) {
            float prevFraction = fraction;
            if (interpolator != null) {
                prevFraction = interpolator.getInterpolation(fraction);
            }
            return evaluator.evaluate(prevFraction, first.getValue(), last.getValue());
        }
        // Before the start, the first interval is extended backward; after the end, the last one
        // is extended forward.
        if (fraction <= 0f) {
            Keyframe nextKeyframe = keyframes.get(1);
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            float prevFraction = first.getFraction();
            float intervalFraction = (fraction - prevFraction) / (nextKeyframe.getFraction() - prevFraction);
            return evaluator.evaluate(intervalFraction, first.getValue(), nextKeyframe.getValue());
        } else if (fraction >= 1f) {
            Keyframe prevKeyframe = keyframes.get(size - 2);
            final Interpolator interpolator = last.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            float prevFraction = prevKeyframe.getFraction();
            float intervalFraction = (fraction - prevFraction) / (last.getFraction() - prevFraction);
            return evaluator.evaluate(intervalFraction, prevKeyframe.getValue(), last.getValue());
        }
        // Keyframes must be sorted by fraction; the first keyframe past the input closes the
        // interval.
        Keyframe prevKeyframe = first;
        for (int i = 1; i < size; ++i) {
            Keyframe nextKeyframe = keyframes.get(i);
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                // The interpolator is applied to the overall fraction before it is mapped into the interval.
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                return evaluator.evaluate(intervalFraction, prevKeyframe.getValue(), nextKeyframe.getValue());
            }
            prevKeyframe = nextKeyframe;
        }
        // shouldn't reach here
        return last.getValue();
    }

    /**
     * Sets the TypeEvaluator to be used when calculating animated values.
     *
     * @param evaluator The TypeEvaluator to be used to calculate animated values.
     */
    public void setEvaluator(TypeEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * Keyframes are copied but the evaluator is not; set it on the copy before getValue.
     */
    public KeyframeSet copy() {
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = this.keyframes.size();
        Keyframe[] newKeyframes = new Keyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = keyframes.get(i).copy();
        }
        return new KeyframeSet(newKeyframes);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        // Starts with a space and puts two spaces after each value.
        String returnVal = " ";
        for (int i = 0; i < size; ++i) {
            returnVal += keyframes.get(i).getValue() + "  ";
        }
        return returnVal;
    }

}

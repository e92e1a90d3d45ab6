package unnamed;

import android.view.animation.Interpolator;

/**
 * A value at a fraction of the animation; subclasses hold the typed value and decide what setValue
 * accepts.
 */
public abstract class Keyframe implements Cloneable {

    /**
     * The fraction of the animation at which this keyframe's value applies.
     */
    float fraction;


    /**
     * The type of the value in this Object
     */
    Class valueType;


    /**
     * Flag to indicate whether this keyframe has a valid value.
     */
    boolean valueSet = false;

    /**
     * The interpolator used for the interval that ends at this keyframe.
     */
    private Interpolator interpolator = null;

    /**
     * Constructs a float Keyframe at the given fraction without a value.
     *
     * @param fraction The time, expressed as a value on the range [0, 1]
     */
    public static Keyframe ofFloatUnset(float fraction) {
        // The value stays 0 and isValueSet reports false until setValue succeeds.
        return new FloatKeyframe(fraction);
    }


    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }


    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }


    public abstract void setValue(Object value);

    /**
     * Indicates whether this keyframe has had a value set yet.
     *
     * @return boolean Whether the value has been set for this Keyframe.
     */
    public boolean isValueSet() {
        return valueSet;
    }


    public abstract Object getValue();


    public float getFraction() {
        return fraction;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so clone and copy behave the same.
        return copy();
    }


    public Interpolator getInterpolator() {
        return interpolator;
    }


    public abstract Keyframe copy();

    static class FloatKeyframe extends Keyframe {

        /**
         * The value of the animation at this keyframe's fraction.
         */
        float value;

        FloatKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = float.class;
        }

        FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            this.value = value;
            valueType = float.class;
            valueSet = true;
        }


        @Override
        public void setValue(Object value) {
            // Only a Float is accepted; null, Double or Integer are ignored and leave valueSet
            // unchanged.
            if (value != null && value.getClass() == Float.class) {
                this.value = (Float) value;
                valueSet = true;
            }
        }


        @Override
        public Object getValue() {
            return value;
        }


        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyFloatKeyframe();
        }


        @Override
        public Keyframe copy() {
            return copyFloatKeyframe();
        }


        public float getFloatValue() {
            return value;
        }


        public FloatKeyframe copyFloatKeyframe() {
            // Built with the valued constructor, so the copy always reports a set value, even when
            // this keyframe was unset.
            FloatKeyframe kfClone = new FloatKeyframe(getFraction(), value);
            // The interpolator is shared by reference, not duplicated.
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }

    }

}

/*
 * Linearly interpolates between two Integers and truncates toward zero: fraction 0.5 from 0 to 3
 * gives 1.
 */
package unnamed;

import com.nineoldandroids.animation.TypeEvaluator;

public class IntEvaluator implements TypeEvaluator<Integer> {

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        return (int) (startInt + fraction * (endValue - startInt));
    }
}

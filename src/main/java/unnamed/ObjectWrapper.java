/*
 * Wraps any object in a Binder stub so it can be passed wherever an IObjectWrapper is expected,
 * and unwraps it again. unwrap returns the stored value directly when given a local ObjectWrapper.
 * For any other wrapper it reads, by reflection, the single non-synthetic field of the binder's
 * class.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.IObjectWrapperStub {
    private final T value;

    private ObjectWrapper(T value) {
        this.value = value;
    }

    public static <T> IObjectWrapper wrap(T value) {
        return new ObjectWrapper(value);
    }

    public static <T> T unwrap(IObjectWrapper wrapper) {
        Object result;
        if ((wrapper instanceof ObjectWrapper)) {
            result = ((ObjectWrapper) wrapper).value;
        } else {
            // a remote wrapper must hold exactly one non-synthetic field, which is read reflectively
            IBinder binder = wrapper.asBinder();
            Field[] fields = binder.getClass().getDeclaredFields();
            Field field = null;
            int count = 0;
            int length = fields.length;
            for (int index = 0; index < length; index++) {
                Field candidate = fields[index];
                if (!candidate.isSynthetic()) {
                    count++;
                    field = candidate;
                }
            }
            // The message reports every declared field, synthetic ones included: a class with two
            // real fields and one synthetic field fails with count 2 but reports 3.
            if (count != 1) {
                length = fields.length;
                throw new IllegalArgumentException(
                        String.valueOf("Unexpected number of IObjectWrapper declared fields: ")
                                + length);
            }
            // Only a field that is not yet accessible is read; one that is already accessible
            // falls through to the exception below.
            if (!field.isAccessible()) {
                field.setAccessible(true);
                try {
                    Object fieldValue = field.get(binder);
                    // The cast is unchecked, so a value of the wrong type fails only where the
                    // caller uses it as T.
                    return (T) fieldValue;
                } catch (NullPointerException e) {
                    throw new IllegalArgumentException("Binder object is null.", e);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(
                            "Could not access the field in remoteBinder.", e);
                }
            }
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
        return (T) result;
    }
}

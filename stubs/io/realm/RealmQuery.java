// Stand-in for Realm (io.realm), which cannot run here (Android-only native library): narrows a
// set of stored objects by the values of their declared fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private List<E> items;

    RealmQuery(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    /** Keeps the objects whose field fieldName equals value (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Object fieldValue = Realm.readField(item, fieldName);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    /** The first match, or null. */
    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    static Field findField(Class<?> type, String fieldName) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}

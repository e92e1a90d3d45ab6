// Stand-in for Realm (io.realm), which cannot run here (Android-only native library): the
// objects a query found, in the order they were first stored.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A further query over these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(items);
    }
}

// Stand-in for Realm (not served; its native store cannot load on the JVM): live results: the query runs again on each access.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private Comparator<Object> order;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(String fieldName, boolean sortAscending) {
        Field field = query.field(fieldName);
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable) RealmQuery.read(field, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortAscending ? byField : byField.reversed();
    }

    /**
     * Removes without checking for a write transaction, unlike Realm, which throws
     * IllegalStateException when data changes outside one.
     */
    public void removeLast() {
        List<E> items = items();
        if (!items.isEmpty()) {
            realm.objects.remove(items.get(items.size() - 1));
        }
    }

    private List<E> items() {
        List<E> items = query.matching();
        if (order != null) {
            items.sort(order);
        }
        return items;
    }
}

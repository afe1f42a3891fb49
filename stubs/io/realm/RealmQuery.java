// Stand-in for Realm (not served; its native store cannot load on the JVM): a query on the model class's declared fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Builds one predicate, left to right, over the store's objects of a class: each condition is
 * ANDed to those before it, or ORed when or() comes just before it; fields are read by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> condition = o -> true;
    private boolean or;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName);
        return add(o -> Objects.equals(read(field, o), value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = field(fieldName);
        return add(o -> read(field, o) instanceof String s && s.contains(value));
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        return matching().stream().findFirst().orElse(null);
    }

    List<E> matching() {
        return realm.objects.stream().filter(clazz::isInstance).filter(condition).map(clazz::cast).collect(Collectors.toList());
    }

    Field field(String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field " + name, e);
        }
    }

    static Object read(Field field, Object o) {
        try {
            return field.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmQuery<E> add(Predicate<Object> test) {
        condition = or ? condition.or(test) : condition.and(test);
        or = false;
        return this;
    }
}

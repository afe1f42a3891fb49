// Stand-in for Realm (not served; its native store cannot load on the JVM): one in-memory store for the process.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static final Realm DEFAULT = new Realm();

    final List<RealmObject> objects = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    // RealmResults see each change at once: a transaction has nothing to hold back.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void refresh() {
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        objects.add(object);
        return object;
    }

    public void clear(Class<? extends RealmObject> clazz) {
        objects.removeIf(clazz::isInstance);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }
}

// Stand-in for Realm (not served; its native store cannot load on the JVM): the base of a stored model class.
package io.realm;

public abstract class RealmObject {
}

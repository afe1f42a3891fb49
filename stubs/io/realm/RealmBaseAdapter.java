// Stand-in for Realm (not served; its native store cannot load on the JVM): an adapter over results, which are live without a listener.
package io.realm;

import android.content.Context;

public abstract class RealmBaseAdapter<T extends RealmObject> {

    protected final RealmResults<T> realmResults;

    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        this.realmResults = realmResults;
    }

    public int getCount() {
        return realmResults.size();
    }

    public T getItem(int i) {
        return realmResults.get(i);
    }
}

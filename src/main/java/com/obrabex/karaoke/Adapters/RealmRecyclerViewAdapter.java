/*
 * Abstract RecyclerView adapter that leaves view holders to subclasses and fetches each row's
 * model by position from the RealmBaseAdapter set through setRealmAdapter.
 */
package com.obrabex.karaoke.Adapters;

import android.support.v7.widget.RecyclerView;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;

/**
 * A RecyclerView adapter whose rows come from the attached realm adapter.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmObject> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setRealmAdapter is called; getItem throws NullPointerException before then.
     */
    private RealmBaseAdapter<T> realmBaseAdapter;

    public T getItem(int position) {
        return realmBaseAdapter.getItem(position);
    }

    public RealmBaseAdapter<T> getRealmAdapter() {
        return realmBaseAdapter;
    }

    public void setRealmAdapter(RealmBaseAdapter<T> realmAdapter) {
        realmBaseAdapter = realmAdapter;
    }
}

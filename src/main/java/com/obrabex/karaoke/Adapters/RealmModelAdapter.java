/*
 * A concrete RealmBaseAdapter for any model type, passing the results and the automatic-update
 * flag straight to the base constructor.
 */
package com.obrabex.karaoke.Adapters;

import android.content.Context;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmModelAdapter<T extends RealmObject> extends RealmBaseAdapter<T> {

    public RealmModelAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }
}

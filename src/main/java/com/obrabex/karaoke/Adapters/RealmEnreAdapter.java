/*
 * Specializes RealmModelAdapter for EnregisObject results, passing the context, query results and
 * auto-update flag straight to the base class.
 */
package com.obrabex.karaoke.Adapters;

import android.content.Context;

import com.obrabex.karaoke.Modele.EnregisObject;

import io.realm.RealmResults;

public class RealmEnreAdapter extends RealmModelAdapter<EnregisObject> {

    public RealmEnreAdapter(Context context, RealmResults<EnregisObject> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }


}

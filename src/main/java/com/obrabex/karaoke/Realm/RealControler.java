/*
 * Holds one process-wide Realm from the default configuration and wraps the queries used for
 * stored recordings (EnregisObject). Each with(...) overload creates the singleton only on the
 * first call, and getInstance returns null until one of them has run.
 */
package com.obrabex.karaoke.Realm;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.obrabex.karaoke.Modele.EnregisObject;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealControler {


    private static RealControler instance;

    private final Realm realm;

    public RealControler(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static RealControler with(Fragment fragment) {

        if (instance == null) {
            instance = new RealControler(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealControler with(Activity activity) {

        if (instance == null) {
            instance = new RealControler(activity.getApplication());
        }
        return instance;
    }

    public static RealControler with(Application application) {

        if (instance == null) {
            instance = new RealControler(application);
        }
        return instance;
    }

    public static RealControler getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    public void refresh() {

        realm.refresh();
    }

    public void clearAll() {

        realm.beginTransaction();
        // Removes every EnregisObject row inside a single transaction.
        realm.clear(EnregisObject.class);
        realm.commitTransaction();
    }

    public RealmResults<EnregisObject> getBooks() {

        RealmResults<EnregisObject> results = realm.where(EnregisObject.class).findAll();
        // Descending by date; dates are stored as fixed-width yyyy-MM-dd, HH:mm strings, so text
        // order matches time order and the newest recording comes first.
        results.sort("date", false);
        return results;
    }

    public EnregisObject getBook(String id) {

        return realm.where(EnregisObject.class).equalTo("id", id).findFirst();
    }

    public boolean hasBooks() {

        return !realm.allObjects(EnregisObject.class).isEmpty();
    }

    //objects whose author contains "Author 0" or whose title contains "Realm"
    public RealmResults<EnregisObject> queryedBooks() {

        return realm.where(EnregisObject.class)
                .contains("author", "Author 0")
                .or()
                .contains("title", "Realm")
                .findAll();

    }

    //commits a transaction the caller has already begun
    public void Updateenre(String n,String l){

        // Only the first row with this path is updated; if none exists nothing changes, but the
        // transaction is still committed.
        EnregisObject record = realm.where(EnregisObject.class).equalTo("lien",l).findFirst();

        if(record!=null){
            record.setNote(n);

        }

        realm.commitTransaction();

    }
    public int Foundnote(){

        // Counts rows whose note contains "encours", the state that RealmAdapter displays as
        // "...".
        return realm.where(EnregisObject.class)
                .contains("note", "encours").findAll().size();

    }
}

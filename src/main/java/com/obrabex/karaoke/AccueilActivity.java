/*
 * Builds the launcher screen from two vertical lists: songs read from the asset file chansons.txt,
 * and saved recordings from RealControler's store, shown through a RealmAdapter that is given a
 * RealmEnreAdapter over getBooks(). From onStart to onStop the activity is registered on the
 * default EventBus, and a posted string "o" shows the no-connection toast.
 */
package com.obrabex.karaoke;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obrabex.karaoke.Adapters.Adapteranim;
import com.obrabex.karaoke.Adapters.RealmAdapter;
import com.obrabex.karaoke.Adapters.RealmEnreAdapter;
import com.obrabex.karaoke.Modele.Result;
import com.obrabex.karaoke.Realm.RealControler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import de.greenrobot.event.EventBus;

/**
 * Launcher: the song list, the saved recordings, and the no-connection event of NetworkReceiver.
 */
public class AccueilActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accueil);

        RecyclerView chansons = findViewById(R.id.chansons);
        chansons.setLayoutManager(new LinearLayoutManager(this));
        // The file is read on the main thread inside onCreate, so a read failure or a malformed
        // line throws and the screen is not created.
        chansons.setAdapter(new Adapteranim(this, lireChansons()));

        RealmAdapter realmAdapter = new RealmAdapter(this);
        // The row source is set on the RealmAdapter before that adapter is attached to the list
        // below, so it is in place by the first layout pass.
        realmAdapter.setRealmAdapter(new RealmEnreAdapter(this, RealControler.with(this).getBooks(), true));
        RecyclerView enregistrements = findViewById(R.id.enregistrements);
        enregistrements.setLayoutManager(new LinearLayoutManager(this));
        enregistrements.setAdapter(realmAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop delivers events only while the screen is
        // started; a string posted while it is stopped is never shown later.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Each onStart registers again, so this unregister must always run; EventBus throws when
        // the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // NetworkReceiver posts "o" when there is no connection.
    public void onEventMainThread(String event) {
        // The method name onEventMainThread makes EventBus deliver on the main thread, which the
        // Toast needs; any string other than "o" is ignored.
        if (event.equals("o")) {
            Toast.makeText(this, R.string.pasdeconnexion, Toast.LENGTH_LONG).show();
        }
    }

    // One song a line: name;url;image;news.
    private List<Result> lireChansons() {
        List<Result> chansons = new ArrayList<>();
        try (Scanner lignes = new Scanner(getAssets().open("chansons.txt"), "UTF-8")) {
            while (lignes.hasNextLine()) {
                // The limit -1 keeps trailing empty fields: "x;u;i;" gives four fields, c[3] is ""
                // and parseInt throws NumberFormatException; a blank line or one with fewer than
                // three separators throws ArrayIndexOutOfBoundsException.
                String[] c = lignes.nextLine().split(";", -1);
                chansons.add(new Result(c[0], c[1], c[2], Integer.parseInt(c[3])));
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, which fails onCreate.
            throw new IllegalStateException(e);
        }
        return chansons;
    }
}

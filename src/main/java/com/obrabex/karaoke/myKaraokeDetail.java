package com.obrabex.karaoke;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.obrabex.karaoke.Adapters.RealmAdapter;

import java.io.File;

/**
 * The recording opened from the recordings list: shows it and plays its file.
 */
public class myKaraokeDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fiche);
        // image, path, title, id, note, date text: the order that RealmAdapter writes
        String[] monObjet = getIntent().getStringArrayExtra("MyArray");
        ((TextView) findViewById(R.id.nom)).setText(monObjet[2]);
        ((TextView) findViewById(R.id.note)).setText(monObjet[4]);
        ((TextView) findViewById(R.id.date)).setText(monObjet[5]);

        // The player is RealmAdapter's, which pauses it when a row is removed.
        if (RealmAdapter.player != null) {
            RealmAdapter.player.release();
        }
        RealmAdapter.player = MediaPlayer.create(this, Uri.fromFile(new File(monObjet[1])));
        if (RealmAdapter.player != null) {
            RealmAdapter.player.start();
        }
    }
}

/*
 * Shows one song: reads the Result passed as the "resultat" extra, puts its name in the nom text
 * and loads its image with Picasso, showing the fondrecycler drawable until the image arrives.
 */
package com.obrabex.karaoke;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrabex.karaoke.Modele.Result;
import com.squareup.picasso.Picasso;

/**
 * The song opened from the song list, sent as the "resultat" extra.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fiche);
        // Without that extra res is null and the next line throws NullPointerException.
        Result res = (Result) getIntent().getSerializableExtra("resultat");
        ((TextView) findViewById(R.id.nom)).setText(res.getname());
        Picasso.with(this).load(res.getimage()).placeholder(R.drawable.fondrecycler).into((ImageView) findViewById(R.id.image));
    }
}

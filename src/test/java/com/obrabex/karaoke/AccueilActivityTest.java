/*
 * Robolectric tests that drive the real launcher: they seed recordings through
 * RealControlerTest.enregistre, start AccueilActivity, read each list back as text through ecran
 * and montre, and click rows to check the screens they open. All tests share one store and the
 * static RealmAdapter.player, so vide empties the store before each test and gives the media
 * shadow file info.
 */
package com.obrabex.karaoke;

import static com.obrabex.karaoke.Realm.RealControlerTest.enregistre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrabex.karaoke.Adapters.Adapteranim;
import com.obrabex.karaoke.Adapters.RealmAdapter;
import com.obrabex.karaoke.FirebaseReceiver.MyFirebaseMessagingService;
import com.obrabex.karaoke.Modele.Result;
import com.obrabex.karaoke.Realm.RealControler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

/**
 * The 2000dp-tall screen lets every row of both lists be laid out, which ligne and ecran depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccueilActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AccueilActivity accueil;

    @Before
    public void vide() {
        // The store outlives each test and RealControlerTest writes to it too, so it is emptied
        // first.
        RealControler.with(app).clearAll();
        // Every source gets a 60-second duration and no preparation delay, so MediaPlayer.create
        // can prepare the temporary recording files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void demarre() {
        // setup runs create, start and resume; idling the main looper then runs posted layout and
        // delivery work.
        accueil = Robolectric.buildActivity(AccueilActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View ligne(int liste, int i) {
        // getChildAt returns only laid-out rows; on the tall screen all of them are laid out, so
        // child i is row i.
        return ((RecyclerView) accueil.findViewById(liste)).getChildAt(i);
    }

    // A list's rows, one a line: their visible texts, [pub] for a banner, [nouveau] for the badge.
    private String ecran(int liste) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < ((RecyclerView) accueil.findViewById(liste)).getChildCount(); i++) {
            // Trimming drops the space montre puts before each text.
            s.append(montre(ligne(liste, i)).trim()).append('\n');
        }
        return s.toString();
    }

    /**
     * Hidden views and everything under them give nothing, the banner and badge give tags, a
     * TextView (buttons included) gives its text after a space, and a group joins its children: a
     * row holding "Alouette" and a hidden badge gives " Alouette".
     */
    private static String montre(View vue) {
        if (vue.getVisibility() != View.VISIBLE) {
            return "";
        } else if (vue.getId() == R.id.adView) {
            return " [pub]";
        } else if (vue.getId() == R.id.imgnews) {
            return " [nouveau]";
        } else if (vue instanceof TextView) {
            return " " + ((TextView) vue).getText();
        }
        StringBuilder s = new StringBuilder();
        // The instanceof test in the condition makes any other leaf give "".
        for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++) {
            s.append(montre(((ViewGroup) vue).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void startShowsTheSongsOfTheDataFileAndTheRecordingsNewestFirst() {
        Calendar veille = Calendar.getInstance();
        veille.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is formatted like a stored date so the list labels it "(Yesterday)" and sorts
        // it first.
        String hier = new SimpleDateFormat("yyyy-MM-dd, HH:mm").format(veille.getTime());
        // The notes cover the three cases: "87" is shown, "encours" shows as "..." and "walo"
        // shows no score.
        enregistre("sans note", "/c.3gp", "walo", "2026-01-01, 10:00");
        enregistre("noté", "/a.3gp", "87", hier);
        enregistre("en cours", "/b.3gp", "encours", "2026-01-02, 10:00");
        demarre();
        // Printed only for inspection; nothing reads the output.
        System.out.print(ecran(R.id.chansons) + ecran(R.id.enregistrements));

        // The banner sits after the first two songs; the other rows follow the data file with its
        // badges.
        assertEquals("Frère Jacques [nouveau]\nAu clair de la lune [nouveau]\n[pub]\nAlouette\nSur le pont d'Avignon\n"
                + "À la claire fontaine [nouveau]\n", ecran(R.id.chansons));
        String[] enregistrements = ecran(R.id.enregistrements).split("\n");
        assertEquals("OFF noté " + hier + " (Yesterday) 87 Supprimer", enregistrements[0]);
        // The relative-time label between the parentheses is not fixed, so only both ends are
        // checked.
        assertTrue(enregistrements[1].startsWith("OFF en cours 2026-01-02, 10:00 (") && enregistrements[1].endsWith(") ... Supprimer"));
        assertTrue(enregistrements[2].startsWith("OFF sans note 2026-01-01, 10:00 (") && enregistrements[2].endsWith(") Supprimer"));
    }

    @Test
    public void bannersStandAtPositionsTwoNineAndTwenty() {
        // 19 songs plus 3 banners give 22 items.
        Adapteranim adapter = new Adapteranim(app, Collections.nCopies(19, new Result("chanson", "", "", 1)));
        assertEquals(22, adapter.getItemCount());
        for (int i = 0; i < 22; i++) {
            // Banners (type 1) at 2, 9 and 20 leave 2, 6, 10 and 1 songs around them: 19 in all.
            assertEquals(i == 2 || i == 9 || i == 20 ? 1 : 0, adapter.getItemViewType(i));
        }
    }

    @Test
    public void songClickOpensTheSongScreenWithThatSong() {
        demarre();
        // Row 4 is the fifth row: two songs, the banner, Alouette, then "Sur le pont d'Avignon".
        ligne(R.id.chansons, 4).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is only recorded by the shadow, so the song screen is built from it
        // by hand.
        MainActivity chanson = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(montre(chanson.getWindow().getDecorView()).contains(" Sur le pont d'Avignon "));
    }

    @Test
    public void recordingClickOpensAndPlaysItOnlyWhileItsFileExists() throws Exception {
        // The existing temporary file is dated later, so it is row 0; "/perdu.3gp" does not exist
        // and is row 1.
        enregistre("là", File.createTempFile("chanson", ".3gp").getPath(), "87", "2026-03-01, 09:00");
        enregistre("perdu", "/perdu.3gp", "walo", "2026-01-01, 09:00");
        demarre();

        ligne(R.id.enregistrements, 1).performClick();
        // A missing file opens nothing and shows the fnexistepas toast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.fnexistepas), ShadowToast.getTextOfLatestToast());

        ligne(R.id.enregistrements, 0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        View detail = Robolectric.buildActivity(myKaraokeDetail.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(montre(detail).contains(" là 87 2026-03-01, 09:00 ("));
        // The detail screen plays through the static player that RealmAdapter holds.
        assertTrue(RealmAdapter.player.isPlaying());
    }

    @Test
    public void removeDeletesTheFileAndTheRecordAndPausesThePlayer() throws Exception {
        File fichier = File.createTempFile("chanson", ".3gp");
        enregistre("gardé", "/garde.3gp", "walo", "2026-01-01, 09:00");
        // The real file is dated later, so it is row 0.
        enregistre("supprimé", fichier.getPath(), "walo", "2026-03-01, 09:00");
        demarre();
        StringBuilder retraits = new StringBuilder();
        ((RecyclerView) accueil.findViewById(R.id.enregistrements)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int debut, int nombre) {
                retraits.append(debut).append('+').append(nombre).append(' ');
            }
        });
        ligne(R.id.enregistrements, 0).performClick();
        // Opening the detail starts the shared player, so the removal can be seen pausing it.
        Robolectric.buildActivity(myKaraokeDetail.class, shadowOf(app).getNextStartedActivity()).setup();

        ligne(R.id.enregistrements, 0).findViewById(R.id.remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fichier.exists());
        assertFalse(RealmAdapter.player.isPlaying());
        // Only the kept recording remains.
        assertTrue(ecran(R.id.enregistrements).matches("OFF gardé [^\n]* Supprimer\n"));
        // The file of "gardé" was never created, yet its row is still removed, and no looper idle
        // is needed before the observer sees it.
        ligne(R.id.enregistrements, 0).findViewById(R.id.remove).performClick();
        assertEquals("0+1 0+1 ", retraits.toString());
    }

    @Test
    public void connectivityChangeWarnsOnlyWhenOffline() {
        demarre();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric starts with a connected active network, so the first broadcast shows no
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A null active network means no connection, which should bring the pasdeconnexion toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.pasdeconnexion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagingServiceTakesMessagesWithoutEffect() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Checks that the manifest declares the service for the messaging action.
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);

        // The stub's onStartCommand passes the intent's extras on to onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class, message.putExtra("body", "bonjour")).create().startCommand(0, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

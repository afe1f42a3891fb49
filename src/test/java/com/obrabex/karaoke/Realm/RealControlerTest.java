/*
 * Robolectric tests of RealControler over the process-wide store: getBooks is live and newest
 * first, getBook finds a recording by its path, clearAll empties the store, and Updateenre,
 * Foundnote and queryedBooks touch or return only matching recordings. The enregistre helper is
 * also the fixture AccueilActivityTest uses to seed its recordings.
 */
package com.obrabex.karaoke.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obrabex.karaoke.Modele.EnregisObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class RealControlerTest {

    private RealControler store;

    /** Stores a recording as the recording screen would; its id is its path. */
    public static EnregisObject enregistre(String title, String lien, String note, String date) {
        EnregisObject e = new EnregisObject();
        // Id and path are the same string, so a lookup by path finds the record whichever of the
        // two fields it matches.
        e.setId(lien);
        e.setTitle(title);
        e.setLien(lien);
        e.setNote(note);
        e.setDate(date);
        // No transaction is opened and callers later change the returned object (setAuthor); the
        // stub store keeps and returns the same instance, so those changes reach its queries.
        return RealControler.with(RuntimeEnvironment.getApplication()).getRealm().copyToRealm(e);
    }

    @Before
    public void vide() {
        store = RealControler.with(RuntimeEnvironment.getApplication());
        store.clearAll();
    }

    @Test
    public void booksAreNewestFirstFollowTheStoreAndClear() {
        assertFalse(store.hasBooks());
        enregistre("a", "/a", "walo", "2026-01-02, 10:00");
        // Taken before "b" and "c" are stored, yet it lists them, since the results are live.
        RealmResults<EnregisObject> books = store.getBooks();
        enregistre("b", "/b", "walo", "2026-03-01, 09:00");
        enregistre("c", "/c", "walo", "2026-02-15, 23:59");

        // Newest first by date text: the March, February and January recordings give "b c a".
        assertEquals("b c a", books.get(0).getTitle() + " " + books.get(1).getTitle() + " " + books.get(2).getTitle());
        assertEquals("c", store.getBook("/c").getTitle());
        // An unknown path gives null rather than throwing.
        assertNull(store.getBook("/z"));
        assertTrue(store.hasBooks());
        store.clearAll();
        assertFalse(store.hasBooks());
    }

    @Test
    public void updateenreScoresOnlyTheMatchingRecordingAndQueriesFilter() {
        enregistre("a", "/a", "encours", "2026-01-02, 10:00");
        enregistre("Realm b", "/b", "encours", "2026-01-03, 10:00").setAuthor("Author 1");
        enregistre("c", "/c", "walo", "2026-01-04, 10:00").setAuthor("Author 01");
        // Two of the three notes are "encours".
        assertEquals(2, store.Foundnote());

        // A transaction is opened before each update; the update for "/z" matches no recording and
        // must change nothing.
        store.getRealm().beginTransaction();
        store.Updateenre("87", "/b");
        store.getRealm().beginTransaction();
        store.Updateenre("50", "/z");

        // Scoring "/b" leaves only "/a" with "encours".
        assertEquals(1, store.Foundnote());
        assertEquals("87", store.getBook("/b").getNote());
        RealmResults<EnregisObject> found = store.queryedBooks();
        // The two recordings given an author come back in storage order.
        assertEquals("/b /c", found.get(0).getLien() + " " + found.get(1).getLien());
        assertEquals(2, found.size());
    }
}

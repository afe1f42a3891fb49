/*
 * Realm model of one saved recording, stored and looked up through RealControler; all seven fields
 * are strings, so the score and the date are kept as text.
 */
package com.obrabex.karaoke.Modele;

import io.realm.RealmObject;

/**
 * A saved recording: lien is its file's path, note its score, date reads "yyyy-MM-dd, HH:mm".
 */
public class EnregisObject extends RealmObject {

    private String id;
    private String title;
    private String author;
    private String lien;
    private String img;
    /**
     * The tests store a number as text ("87"), "encours" or "walo" here; RealControler.Foundnote
     * counts the "encours" ones.
     */
    private String note;
    /**
     * The parts are zero-padded and of fixed width, so comparing two such strings character by
     * character compares their times, which is what date ordering relies on.
     */
    private String date;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    /**
     * Author has a setter but no getter; the tests set it on the recordings that queryedBooks is
     * expected to return.
     */
    public void setAuthor(String author) { this.author = author; }

    public String getLien() { return lien; }

    public void setLien(String lien) { this.lien = lien; }

    public String getImg() { return img; }

    public void setImg(String img) { this.img = img; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }
}

/*
 * Immutable song built from one line of the song data file and passed whole between screens as a
 * Serializable extra; news is the int parsed from the line's fourth field.
 */
package com.obrabex.karaoke.Modele;

import java.io.Serializable;

/**
 * A karaoke song: sent whole as the "resultat" extra.
 */
public class Result implements Serializable {

    private final String name;
    private final String url;
    private final String image;
    private final int news;

    public Result(String name, String url, String image, int news) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.news = news;
    }

    public String getname() {
        return name;
    }

    public String geturl() {
        return url;
    }

    public String getimage() {
        return image;
    }

    public int getnews() {
        return news;
    }
}

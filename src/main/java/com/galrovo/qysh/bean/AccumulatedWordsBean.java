/*
 * Serializable record of nine string fields: id, name, author, description, image and several text
 * pieces. Every getter maps a null field to an empty string, so no getter here ever returns null.
 * The fields stay public, though, and reading them directly skips that fallback and can still give
 * null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AccumulatedWordsBean implements Serializable {

    public String id;
    public String name;
    public String author;
    public String describes;
    public String image;
    public String content;
    public String sentence;
    public String paragraph;
    public String word;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getSentence() {
        return sentence == null ? "" : sentence;
    }

    public String getParagraph() {
        return paragraph == null ? "" : paragraph;
    }

    public String getWord() {
        return word == null ? "" : word;
    }
}

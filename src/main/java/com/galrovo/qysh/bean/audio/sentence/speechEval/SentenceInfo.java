/*
 * Holds one evaluated line of a poem: the reference text, an overall score, a Fluency block and
 * the per-character results, each of which carries its own phoneme list. SpeechEvalPoemEntity
 * keeps a list of these, which gives a poem, line, character, phoneme nesting.
 */
package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;
import java.util.List;

/**
 * 唐诗语句实体类
 */
public class SentenceInfo implements Serializable {

    public List<Characters> characters;
    public Fluency fluency;
    public double overall;
    public String refText;

    public List<Characters> getCharacters() {
        return characters;
    }

    public Fluency getFluency() {
        return fluency;
    }

    public double getOverall() {
        return overall;
    }

    public String getRefText() {
        return refText;
    }

    public void setCharacters(List<Characters> characters) {
        this.characters = characters;
    }

    public void setFluency(Fluency fluency) {
        this.fluency = fluency;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }
}

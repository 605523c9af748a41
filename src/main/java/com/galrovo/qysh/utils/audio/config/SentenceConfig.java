/*
 * Maps the result object of a converted score JSON onto a SentenceEntity. Both entry points read
 * overall, accuracy and integrity through fillScores and differ only in where fluency comes from.
 * A null json or a missing result gives back an entity the parser has not touched, and any absent
 * field falls back to 0.
 */
package com.galrovo.qysh.utils.audio.config;

import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;

import org.json.JSONObject;

/**
 * Reads the scores of a converted speech result (JSONUtils' sentence or poem form).
 */
public class SentenceConfig {

    /** Sentence result: {"result":{"overall","accuracy","integrity","fluency":{"overall","speed","pause"}}}. */
    public static SentenceEntity cnResultJson(JSONObject json) {
        SentenceEntity entity = new SentenceEntity();
        JSONObject result = json == null ? null : json.optJSONObject("result");
        if (result == null) {
            return entity;
        }
        fillScores(entity, result);
        JSONObject fluency = result.optJSONObject("fluency");
        if (fluency != null) {
            entity.fluency = fluency.optDouble("overall", 0);
            entity.speed = fluency.optDouble("speed", 0);
            // Pause is read as a whole number, unlike the other scores.
            entity.pause = fluency.optInt("pause", 0);
        }
        return entity;
    }

    /** Poem / paragraph result, where fluency is a single number. */
    public static SentenceEntity cnPredResultJson(JSONObject json) {
        SentenceEntity entity = new SentenceEntity();
        JSONObject result = json == null ? null : json.optJSONObject("result");
        if (result == null) {
            return entity;
        }
        fillScores(entity, result);
        // Here fluency is a plain number on result; if an object sits under that key, optDouble
        // yields the fallback 0.
        entity.fluency = result.optDouble("fluency", 0);
        return entity;
    }

    private static void fillScores(SentenceEntity entity, JSONObject result) {
        entity.overall = result.optDouble("overall", 0);
        entity.accuracy = result.optDouble("accuracy", 0);
        entity.integrity = result.optDouble("integrity", 0);
    }
}

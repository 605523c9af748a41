/*
 * Builds lists of SentenceCode, one per scored character, from three JSON shapes.
 * getCnSentenceList reads result.details, and getPredSentenceList joins the snt_details of each
 * entry of result.details. getSentenceRecListNew parses a raw string with characters and
 * hypothesis fields. The first two share addDetails and its snake_case keys, while the third reads
 * camelCase keys. Each method returns an empty list rather than null when the input is null,
 * malformed or lacks the arrays.
 */
package com.galrovo.qysh.utils.audio.config;

import com.galrovo.qysh.bean.audio.sentence.SentenceCode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-character scores of a speech result, for colouring the read text.
 */
public class WordConfig {

    /** Converted sentence result: result.details[]. */
    public static List<SentenceCode> getCnSentenceList(JSONObject json) {
        List<SentenceCode> list = new ArrayList<>();
        JSONObject result = json == null ? null : json.optJSONObject("result");
        addDetails(list, result == null ? null : result.optJSONArray("details"));
        return list;
    }

    /** Converted poem / paragraph result: result.details[].snt_details[]. */
    public static List<SentenceCode> getPredSentenceList(JSONObject json) {
        List<SentenceCode> list = new ArrayList<>();
        JSONObject result = json == null ? null : json.optJSONObject("result");
        JSONArray sentences = result == null ? null : result.optJSONArray("details");
        // Sentence order is kept, so the list runs through the whole passage; null sentence
        // entries are skipped.
        for (int i = 0; sentences != null && i < sentences.length(); i++) {
            JSONObject sentence = sentences.optJSONObject(i);
            if (sentence != null) {
                addDetails(list, sentence.optJSONArray("snt_details"));
            }
        }
        return list;
    }

    /**
     * Recognised characters of a raw (engine) result: its characters, or else the characters of
     * its hypothesis text.
     */
    public static List<SentenceCode> getSentenceRecListNew(String resultJson) {
        List<SentenceCode> list = new ArrayList<>();
        JSONObject json;
        try {
            // A null or malformed string throws here, and the catch turns that into an empty list.
            json = new JSONObject(resultJson);
        } catch (Exception e) {
            return list;
        }
        JSONArray characters = json.optJSONArray("characters");
        for (int i = 0; characters != null && i < characters.length(); i++) {
            JSONObject c = characters.optJSONObject(i);
            // Entries whose type is "delete" yield no SentenceCode.
            if (c == null || "delete".equals(c.optString("type"))) {
                continue;
            }
            SentenceCode code = new SentenceCode();
            code.charStr = c.optString("refText");
            // Scores arrive as decimals and are truncated toward zero, so 87.9 becomes 87; dpType
            // and isPause are left unset in this shape.
            code.score = (int) c.optDouble("overall", 0);
            code.toneref = c.optInt("toneRef");
            code.tonescore = (int) c.optDouble("toneScore", 0);
            list.add(code);
        }
        String hypothesis = json.optString("hypothesis");
        // Used only when no character entry was kept: a hypothesis of "abc" gives three codes with
        // only charStr set, so the text can still be shown without scores.
        if (list.isEmpty() && !hypothesis.isEmpty()) {
            for (int i = 0; i < hypothesis.length(); i++) {
                SentenceCode code = new SentenceCode();
                code.charStr = String.valueOf(hypothesis.charAt(i));
                list.add(code);
            }
        }
        return list;
    }

    private static void addDetails(List<SentenceCode> list, JSONArray details) {
        // The null check in the loop condition lets callers pass a missing array straight in;
        // optInt gives 0 for any absent key.
        for (int i = 0; details != null && i < details.length(); i++) {
            JSONObject d = details.optJSONObject(i);
            if (d == null) {
                continue;
            }
            SentenceCode code = new SentenceCode();
            code.charStr = d.optString("chn_char");
            code.score = d.optInt("score");
            code.dpType = d.optInt("dp_type");
            code.isPause = d.optInt("is_pause");
            code.toneref = d.optInt("toneref");
            code.tonescore = d.optInt("tonescore");
            list.add(code);
        }
    }
}

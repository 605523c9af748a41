/*
 * Reads JSON with org.json getters that log any failure and return a default (empty array or
 * object, false, 0 or ""). It also rewrites a speech-evaluation result from one JSON shape into
 * another through Gson beans. Each converter parses the input into a SpeechEval bean, maps every
 * character into a detail bean, copies fluency, scores and taskId, and serializes the target bean
 * back to a string. The poem converter can replace the overall score with an average of
 * per-character minimum scores, and it rounds its top-level scores with twoDecimals.
 */
package com.galrovo.qysh.utils.audio;

import android.util.Log;

import com.galrovo.qysh.bean.audio.sentence.singEngine.Details;
import com.galrovo.qysh.bean.audio.sentence.singEngine.Fluency;
import com.galrovo.qysh.bean.audio.sentence.singEngine.PredDetails;
import com.galrovo.qysh.bean.audio.sentence.singEngine.PredResult;
import com.galrovo.qysh.bean.audio.sentence.singEngine.Result;
import com.galrovo.qysh.bean.audio.sentence.singEngine.SingEnginePredEntity;
import com.galrovo.qysh.bean.audio.sentence.singEngine.SingEngineSentenceEntity;
import com.galrovo.qysh.bean.audio.sentence.singEngine.SntDetails;
import com.galrovo.qysh.bean.audio.sentence.speechEval.SentenceInfo;
import com.galrovo.qysh.bean.audio.sentence.speechEval.SpeechEvalPoemEntity;
import com.galrovo.qysh.bean.audio.sentence.speechEval.SpeechEvalSentenceEntity;
import com.galrovo.qysh.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static final String TAG = "JSONUtils";

    /**
     * Returns the nested array, or a new empty array after logging when the index is out of range
     * or the element is not an array, so callers can iterate without null checks.
     */
    public static JSONArray getJsonArray(JSONArray jsonArray, int i) {
        try {
            return jsonArray.getJSONArray(i);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return new JSONArray();
        }
    }

    /**
     * A missing or non-boolean value reads as false, which callers cannot tell apart from a stored
     * false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getBoolean(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return false;
        }
    }

    public static double getDouble(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getDouble(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * As with getDouble, a failure returns 0, the same as a real zero.
     */
    public static int getInt(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getInt(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return 0;
        }
    }

    public static JSONArray getJsonArray(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getJSONArray(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return new JSONArray();
        }
    }

    /**
     * Only JSONException is caught here, so other exceptions thrown by the call propagate, and the
     * failure goes to printStackTrace rather than LogUtils.
     */
    public static JSONObject getJsonObject(JSONArray jsonArray, int index) {
        try {
            return jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

    }

    public static JSONObject getJsonObject(JSONObject jsonObject, String name) {

        try {
            return jsonObject.getJSONObject(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return new JSONObject();
        }

    }

    /**
     * A missing key gives "", so an absent field and an empty string look the same to the caller.
     */
    public static String getString(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getString(name);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * Each SentenceInfo becomes one PredDetails holding its characters, fluency, truncated score
     * and text; the top-level scores are then rounded to two decimals into a PredResult.
     */
    public static String predNewJsonToOldJson(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SpeechEvalPoemEntity speechEvalPoemEntity = gson.fromJson(result, SpeechEvalPoemEntity.class);
        SingEnginePredEntity singEnginePredEntity = new SingEnginePredEntity();
        // Set once any single character in any sentence has a minimum score below 60, and never
        // cleared again.
        Boolean isOverall = false;
        // Collects one minimum per character across every sentence, so the later average covers
        // all characters, not only the low ones.
        List<Double> OverallArr = new ArrayList<>();
        List<PredDetails> predDetails = new ArrayList<>();
        for (int i = 0; i < speechEvalPoemEntity.getSentenceInfo().size(); i++) {
            SentenceInfo sentenceInfo = speechEvalPoemEntity.getSentenceInfo().get(i);
            PredDetails predDetails1 = new PredDetails();
            List<SntDetails> sntDetails = new ArrayList<>();
            sentenceInfo.getCharacters().forEach(characters -> {
                SntDetails sntDetails2 = new SntDetails();
                sntDetails2.setChn_char(characters.getRefText());
                sntDetails2.setToneref(characters.getToneRef());
                // The int casts truncate rather than round, so a tone score of 87.9 becomes 87.
                sntDetails2.setTonescore((int) characters.getToneScore());
                sntDetails2.setScore((int) characters.getOverall());
                // The type strings map to codes: normal and insert give 0, delete gives 1, repeat
                // gives 2 and oov gives 3. Any other type leaves dp_type at the bean's default.
                if (characters.getType().equals("normal")) {
                    sntDetails2.setDp_type(0);
                } else if (characters.getType().equals("repeat")) {
                    sntDetails2.setDp_type(2);
                } else if (characters.getType().equals("delete")) {
                    sntDetails2.setDp_type(1);
                } else if (characters.getType().equals("insert")) {
                    sntDetails2.setDp_type(0);
                } else if (characters.getType().equals("oov")) {
                    sntDetails2.setDp_type(3);
                }
                // Every character is marked as not paused; no pause data is read from the source.
                sntDetails2.setIs_pause(0);
                sntDetails.add(sntDetails2);
            });
            Fluency fluency = new Fluency();
            // The overall fluency is truncated to int, while pause and speed are passed through
            // unchanged.
            fluency.setOverall((int) sentenceInfo.getFluency().getOverall());
            fluency.setPause(sentenceInfo.getFluency().getPause());
            fluency.setSpeed(sentenceInfo.getFluency().getSpeed());

            predDetails1.setSnt_details(sntDetails);
            predDetails1.setFluency(fluency);
            predDetails1.setScore((int) sentenceInfo.getOverall());
            predDetails1.setText(sentenceInfo.getRefText());
            predDetails.add(predDetails1);
            // This second pass over the same characters finds each character's weakest score among
            // its tone score and all its phoneme scores.
            for (int j = 0; j < sentenceInfo.getCharacters().size(); j++) {
                List<Double> ScoreArr = new ArrayList<>();
                ScoreArr.add(sentenceInfo.getCharacters().get(j).getToneScore());
                for (int k = 0; k < sentenceInfo.getCharacters().get(j).getPhonemes().size(); k++) {
                    ScoreArr.add(sentenceInfo.getCharacters().get(j).getPhonemes().get(k).getScore());
                }
                String text = sentenceInfo.getCharacters().get(j).getRefText();
                // The list always holds at least the tone score, so orElse is never reached; for
                // example, tone 92 with phonemes 75 and 58 gives 58, which is below 60 and sets
                // isOverall.
                double minScore = ScoreArr.stream().min(Double::compare).orElse(0.0);
                Log.e("---------", "text:" + text + "minScore: " + minScore);
                if (minScore < 60) {
                    Log.e("-----------", "minScore 小于60: " + minScore);
                    isOverall = true;
                }
                OverallArr.add(minScore);
            }
        }
        speechEvalPoemEntity.getSentenceInfo().forEach(sentenceInfo -> {
        });

        // If any character scored below 60, the overall score becomes the average of per-character minimums
        if (isOverall) {
            // With character minimums of 58, 80 and 90, the average is 76.0, and it overwrites the
            // parsed overall before rounding.
            double averageScore = OverallArr.stream().mapToDouble(Double::doubleValue).average().orElse(0.0);
            speechEvalPoemEntity.setOverall(averageScore);
        }

        PredResult result1 = new PredResult();
        // Rounding turns an averaged 76.6666… into 76.67; fluency here comes from the parsed
        // entity's own fluency overall.
        result1.setOverall(twoDecimals(speechEvalPoemEntity.getOverall()));
        result1.setAccuracy(twoDecimals(speechEvalPoemEntity.getAccuracy()));
        result1.setFluency(twoDecimals(speechEvalPoemEntity.getFluency().getOverall()));
        result1.setIntegrity(twoDecimals(speechEvalPoemEntity.getIntegrity()));
        result1.setDetails(predDetails);
        singEnginePredEntity.setResult(result1);
        singEnginePredEntity.setTaskId(speechEvalPoemEntity.getTaskId());
        com.google.gson.Gson gson2 = new com.google.gson.Gson();
        String resultJson = gson2.toJson(singEnginePredEntity);

        return resultJson;
    }

    /**
     * Converts a single-sentence result; every character becomes one Details entry, using the same
     * type codes and truncation as the poem converter.
     */
    public static String sentenceNewJsonToOldJson(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SpeechEvalSentenceEntity speechEvalSentenceEntity = gson.fromJson(result, SpeechEvalSentenceEntity.class);

        SingEngineSentenceEntity singEngineSentenceEntity = new SingEngineSentenceEntity();

        Fluency fluency = new Fluency();
        fluency.setOverall((int) speechEvalSentenceEntity.getFluency().getOverall());
        fluency.setPause(speechEvalSentenceEntity.getFluency().getPause());
        fluency.setSpeed(speechEvalSentenceEntity.getFluency().getSpeed());

        List<Details> predDetails = new ArrayList<>();

        List<Double> OverallArr = new ArrayList<>();
        for (int j = 0; j < speechEvalSentenceEntity.getCharacters().size(); j++) {
            List<Double> ScoreArr = new ArrayList<>();
            ScoreArr.add(speechEvalSentenceEntity.getCharacters().get(j).getToneScore());
            for (int k = 0; k < speechEvalSentenceEntity.getCharacters().get(j).getPhonemes().size(); k++) {
                ScoreArr.add(speechEvalSentenceEntity.getCharacters().get(j).getPhonemes().get(k).getScore());
            }
            String text = speechEvalSentenceEntity.getCharacters().get(j).getRefText();
            double minScore = ScoreArr.stream().min(Double::compare).orElse(0.0);
            Log.e("---------", "text:" + text + "minScore: " + minScore);
            if (minScore < 60) {
                Log.e("-----------", "minScore 小于60: " + minScore);

            }
            OverallArr.add(minScore);
        }

        speechEvalSentenceEntity.getCharacters().forEach(characters -> {
            Details details = new Details();
            details.setChn_char(characters.getRefText());
            details.setToneref(characters.getToneRef());
            details.setTonescore((int) characters.getToneScore());
            details.setScore((int) characters.getOverall());
            if (characters.getType().equals("normal")) {
                details.setDp_type(0);
            } else if (characters.getType().equals("repeat")) {
                details.setDp_type(2);
            } else if (characters.getType().equals("delete")) {
                details.setDp_type(1);
            } else if (characters.getType().equals("insert")) {
                details.setDp_type(0);
            } else if (characters.getType().equals("oov")) {
                details.setDp_type(3);
            }
            details.setIs_pause(0);
            predDetails.add(details);
        });

        Result result1 = new Result();
        // Overall, accuracy and integrity are copied as parsed, with no rounding and no
        // minimum-based replacement.
        result1.setOverall(speechEvalSentenceEntity.getOverall());
        result1.setAccuracy(speechEvalSentenceEntity.getAccuracy());
        result1.setFluency(fluency);
        result1.setIntegrity(speechEvalSentenceEntity.getIntegrity());
        result1.setDetails(predDetails);

        singEngineSentenceEntity.setResult(result1);
        singEngineSentenceEntity.setTaskId(speechEvalSentenceEntity.getTaskId());
        com.google.gson.Gson gson2 = new com.google.gson.Gson();
        String resultJson = gson2.toJson(singEngineSentenceEntity);
        return resultJson;
    }


    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below 2.675)
     * rounds to 2.67, while 76.666… rounds HALF_UP to 76.67.
     */
    public static double twoDecimals(double score) {
        BigDecimal bigDecimal = new BigDecimal(score);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

/*
 * Serializable result body of SingEnginePredEntity, with double integrity, accuracy, fluency and
 * overall values plus a list of PredDetails. Here fluency is a single double, whereas Result keeps
 * fluency as a Fluency object, so code that reads both result types cannot treat that field the
 * same way.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;
import java.util.List;

public class PredResult implements Serializable {
    public double integrity;
    public double accuracy;
    public double fluency;
    public double overall;
    public List<PredDetails> details;

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public double getOverall() {
        return overall;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public List<PredDetails> getDetails() {
        return details;
    }

    public void setDetails(List<PredDetails> details) {
        this.details = details;
    }

}

/*
 * Serializable result body of SingEngineSentenceEntity, with double integrity, accuracy and
 * overall values, a nested Fluency object holding overall, speed and pause, and a list of Details.
 * It mirrors PredResult, except that fluency here is an object and the list holds Details rather
 * than PredDetails.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {
    public double integrity;
    public double accuracy;
    public double overall;
    public Fluency fluency;
    public List<Details> details;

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

    public double getOverall() {
        return overall;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public Fluency getFluency() {
        return fluency;
    }

    public void setFluency(Fluency fluency) {
        this.fluency = fluency;
    }

    public List<Details> getDetails() {
        return details;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

}

/*
 * Serializable top-level wrapper that pairs a taskId string with a PredResult, under which
 * PredDetails, Fluency and SntDetails hang.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;

public class SingEnginePredEntity implements Serializable {
    public String taskId;
    public PredResult result;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public PredResult getResult() {
        return result;
    }

    public void setResult(PredResult result) {
        this.result = result;
    }

}

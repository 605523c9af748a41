/*
 * Serializable top-level wrapper that pairs a taskId string with a Result, which in turn holds a
 * Fluency and a list of Details.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;

public class SingEngineSentenceEntity implements Serializable {
    public String taskId;
    public Result result;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}

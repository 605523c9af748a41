/*
 * Carries one default task entry as boxed Integer fields plus a String id and type name, exposed
 * both as public fields and through getters and setters that store and return values unchanged.
 */
package com.galrovo.qysh.bean;

public class ExerciseBookDefaultTaskBean {

    /**
     * Boxed fields start as null rather than 0, so unboxing one, as in int n = bean.getAllNum();,
     * throws NullPointerException when the value was never set.
     */
    public Integer allNum;
    public Integer chooseNum;
    public Integer expectTime;
    public String id;
    /**
     * Held as an Integer here, while ExerciseBean and the nested QuestionArrayBean of
     * ExercisesDetailListBean hold questionType as a String.
     */
    public Integer questionType;
    public Integer type;
    public String typeName;

    public Integer taskType;

    public Integer getAllNum() {
        return allNum;
    }

    public Integer getChooseNum() {
        return chooseNum;
    }

    public Integer getExpectTime() {
        return expectTime;
    }

    public String getId() {
        return id;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAllNum(Integer allNum) {
        this.allNum = allNum;
    }

    public void setChooseNum(Integer chooseNum) {
        this.chooseNum = chooseNum;
    }

    public void setExpectTime(Integer expectTime) {
        this.expectTime = expectTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Also a nullable Integer, with the same unboxing risk as the fields above.
     */
    public Integer expectDays;

    public Integer getExpectDays() {
        return expectDays;
    }

    public void setExpectDays(Integer expectDays) {
        this.expectDays = expectDays;
    }
}

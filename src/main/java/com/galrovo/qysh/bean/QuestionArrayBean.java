/*
 * Serializable holder for one question: its text and type, the teacher's and user's answers, a
 * correctness flag, and separate lists for the different answer forms. It has only plain getters
 * and setters, so any list or string may be null until it is set. Java serialization of a filled
 * instance also needs LinkAnswerData, CsArrayBean and GapFillingBean elements to be serializable.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.widget.answer.linkline.LinkAnswerData;

import java.io.Serializable;
import java.util.List;

public class QuestionArrayBean implements Serializable {


    public List<String> answerList;
    /**
     * 接龙成语
     */
    public List<String> choosePhrase;

    /**
     * 是否正确
     */
    public boolean isCorrect;

    /**
     * Nested list where the outer list and each inner list may be null. Nothing here checks either
     * level before returning them.
     */
    public List<List<CsArrayBean>> csArray;
    /**
     * 填充
     */
    public List<GapFillingBean> gapFillingList;
    /**
     * 连线
     */
    public List<LinkAnswerData> lineAnswer;

    public String question;
    public String questionType;
    public String teacherAnswer;
    /**
     * titleType is a primitive int and reads 0 when unset, unlike the String fields beside it,
     * which read null.
     */
    public int titleType;
    public String userAnswer;

    public List<String> getAnswerList() {
        return answerList;
    }


    public List<String> getChoosePhrase() {
        return choosePhrase;
    }

    public List<List<CsArrayBean>> getCsArray() {
        return csArray;
    }

    public List<GapFillingBean> getGapFillingList() {
        return gapFillingList;
    }

    public List<LinkAnswerData> getLineAnswer() {
        return lineAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getTeacherAnswer() {
        return teacherAnswer;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }


    public void setChoosePhrase(List<String> choosePhrase) {
        this.choosePhrase = choosePhrase;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setCsArray(List<List<CsArrayBean>> csArray) {
        this.csArray = csArray;
    }

    public void setGapFillingList(List<GapFillingBean> gapFillingList) {
        this.gapFillingList = gapFillingList;
    }

    public void setLineAnswer(List<LinkAnswerData> lineAnswer) {
        this.lineAnswer = lineAnswer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setTeacherAnswer(String teacherAnswer) {
        this.teacherAnswer = teacherAnswer;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}

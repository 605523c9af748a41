/*
 * Serializable record for one item with a title, description, audio, question data and counters.
 * It holds a nested list of ExerciseListBean entries that repeat part of the same fields. The
 * outer class adds the three expand texts, lessonContent, require and a fold flag, while the
 * nested class keeps the ids, types, counters and question list. Nothing has a default, so object
 * fields read null and numbers read 0 or false until set. Java serialization needs every element
 * in these lists to be serializable as well.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

public class ResultListBean implements Serializable {

    public String audio;
    /**
     * checkPoint, choose and useNum are primitive ints that read 0 when absent. A stored 0
     * therefore cannot be told apart from a missing value.
     */
    public int checkPoint;
    public int choose;
    public String description;
    /**
     * Kept as a raw String, and nothing in this class parses it.
     */
    public String exercisesJson;
    public String expand;
    public String expandCorrect;
    public String expandError;
    /**
     * expectTime is a String here but an int in ExerciseListBean. Copying between them needs an
     * explicit conversion, such as Integer.parseInt("30") giving 30, which throws on text that is
     * not a number.
     */
    public String expectTime;
    public String id;
    /**
     * isPopup is an int, not a boolean, and its getter is getIsPopup. Bean tools therefore report
     * a property named isPopup rather than popup.
     */
    public int isPopup;
    public String lessonContent;
    public String questionType;
    public String require;
    public String title;
    public String type;
    public int useNum;
    /**
     * The fold flag is the only boolean field; it defaults to false, and isFold exposes it as
     * property fold.
     */
    public boolean fold;
    /**
     * May be null, and the getter returns it as is, so check for null before iterating.
     */
    public List<ExerciseListBean> exerciseList;

    /**
     * Wildcard list whose element type is not fixed here. Reading an element gives Object, so
     * callers must cast it, and the setter accepts a list of any element type.
     */
    public List<?> questionArray;


    public String getAudio() {
        return audio;
    }

    public int getCheckPoint() {
        return checkPoint;
    }

    public int getChoose() {
        return choose;
    }

    public String getDescription() {
        return description;
    }

    public List<ExerciseListBean> getExerciseList() {
        return exerciseList;
    }

    public String getExercisesJson() {
        return exercisesJson;
    }

    public String getExpand() {
        return expand;
    }

    public String getExpandCorrect() {
        return expandCorrect;
    }

    public String getExpandError() {
        return expandError;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getId() {
        return id;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public String getLessonContent() {
        return lessonContent;
    }

    public List<?> getQuestionArray() {
        return questionArray;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getRequire() {
        return require;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUseNum() {
        return useNum;
    }

    public boolean isFold() {
        return fold;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCheckPoint(int checkPoint) {
        this.checkPoint = checkPoint;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExerciseList(List<ExerciseListBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setExercisesJson(String exercisesJson) {
        this.exercisesJson = exercisesJson;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setExpandCorrect(String expandCorrect) {
        this.expandCorrect = expandCorrect;
    }

    public void setExpandError(String expandError) {
        this.expandError = expandError;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }

    public void setLessonContent(String lessonContent) {
        this.lessonContent = lessonContent;
    }

    public void setQuestionArray(List<?> questionArray) {
        this.questionArray = questionArray;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer ResultListBean
     * instance. Its fields are declared after the accessors, which Java allows, and that order has
     * no effect on behaviour.
     */
    public static class ExerciseListBean implements Serializable{

        public String audio;
        public int checkPoint;
        public int choose;
        public String description;
        public String exercisesJson;

        public String getAudio() {
            return audio;
        }

        public int getCheckPoint() {
            return checkPoint;
        }

        public int getChoose() {
            return choose;
        }

        public String getDescription() {
            return description;
        }

        public String getExercisesJson() {
            return exercisesJson;
        }

        /**
         * Returns int to match the int field declared below, unlike the String getter of the same
         * name in the outer class.
         */
        public int getExpectTime() {
            return expectTime;
        }

        public String getId() {
            return id;
        }

        public int getIsPopup() {
            return isPopup;
        }

        /**
         * The same wildcard list type as the outer questionArray, so elements again need a cast.
         */
        public List<?> getQuestionArray() {
            return questionArray;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setCheckPoint(int checkPoint) {
            this.checkPoint = checkPoint;
        }

        public void setChoose(int choose) {
            this.choose = choose;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExercisesJson(String exercisesJson) {
            this.exercisesJson = exercisesJson;
        }

        public void setExpectTime(int expectTime) {
            this.expectTime = expectTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public void setQuestionArray(List<?> questionArray) {
            this.questionArray = questionArray;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        /**
         * Fields have no initializers, so expectTime, isPopup and useNum read 0 and the references
         * read null until set.
         */
        public int expectTime;
        public String id;
        public int isPopup;
        public List<?> questionArray;
        public String questionType;
        public String title;
        public String type;
        public int useNum;
    }
}

/*
 * Holds one exercise record together with its nested result groups and their exercise entries, all
 * as plain public fields. Each field can also be reached through a getter and setter pair, so both
 * access styles read the same storage. ExerciseBean owns a list of the package-level
 * QuestionArrayBean and a list of ResultListBean groups, and each ResultListBean owns its own list
 * of ExerciseListBean entries plus an untyped question list. No method computes, validates or
 * copies anything: getters return the stored reference and setters replace it, so a list handed
 * out can be changed by the caller and the change shows here. All three levels implement
 * Serializable, but writing the tree with Java serialization succeeds only if every assigned list
 * and its elements are serializable too.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0 and every
 * String or List at null until a setter or direct field write fills it.
 */
public class ExerciseBean implements Serializable {

    public int expectTime;
    public String description;
    public String type;
    public String author;
    public String era;
    /**
     * checkPoint is a String at this level, while ResultListBean and ExerciseListBean declare
     * checkPoint as int, so code that copies the value between levels must convert it.
     */
    public String checkPoint;
    public String id;
    public int choose;
    public int textInventoryType;
    public int taskTime;
    public int useNum;
    public String questionType;
    public String title;
    public int popTime;

    /**
     * Inside this class the name resolves to the top-level QuestionArrayBean of this package, not
     * the nested class of the same name in ExercisesDetailListBean; the list is null until set, so
     * callers that iterate it must check for null first.
     */
    public List<QuestionArrayBean> questionArray;

    /**
     * Result groups under this exercise, each carrying its own exerciseList; it stays null until
     * assigned.
     */
    public List<ResultListBean> resultList;

    public int getExpectTime() {
        return expectTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    public String getEra() {
        return era;
    }

    public String getType() {
        return type;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getUseNum() {
        return useNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * returned reference changes this bean.
     */
    public List<QuestionArrayBean> getQuestionArray() {
        return questionArray;
    }

    public void setQuestionArray(List<QuestionArrayBean> questionArray) {
        this.questionArray = questionArray;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Declared below its accessors; placement in the class body makes no difference, because the
     * getter and setter above resolve the field by name.
     */
    public String typeName;

    public int getTextInventoryType() {
        return textInventoryType;
    }

    public void setTextInventoryType(int textInventoryType) {
        this.textInventoryType = textInventoryType;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEra(String era) {
        this.era = era;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested, so an instance can be created without an enclosing ExerciseBean and carries
     * no hidden reference to one that serialization would also have to write.
     */
    public static class ResultListBean implements Serializable {
        public String questionType;
        public String exercisesJson;
        public int useNum;
        public String id;
        public String title;
        public String type;
        public String description;
        public String require;
        public String lessonContent;
        public String audio;
        public String expand;
        public String expandCorrect;
        public String expandError;
        /**
         * Declared as int here, unlike the String checkPoint in ExerciseBean.
         */
        public int checkPoint;
        public int isPopup;
        public int choose;
        public int expectTime;

        public String getExpand() {
            return expand;
        }

        public void setExpand(String expand) {
            this.expand = expand;
        }

        public String getExpandCorrect() {
            return expandCorrect;
        }

        public void setExpandCorrect(String expandCorrect) {
            this.expandCorrect = expandCorrect;
        }

        public String getExpandError() {
            return expandError;
        }

        public void setExpandError(String expandError) {
            this.expandError = expandError;
        }

        /**
         * Null until assigned; this is the second level of nesting, and the entries it holds have
         * no list of their own below them.
         */
        public List<ExerciseListBean> exerciseList;
        /**
         * Starts false for a new instance; it is the one field of ResultListBean with no
         * counterpart in either ExerciseBean or ExerciseListBean.
         */
        public boolean fold;
        /**
         * The element type is left open, so readers must cast or check each item, and the setter
         * accepts a list of any element type; Java serialization of the bean throws
         * NotSerializableException if any element is not serializable.
         */
        public List<?> questionArray;

        public String getQuestionType() {
            return questionType;
        }

        public String getExercisesJson() {
            return exercisesJson;
        }

        public int getUseNum() {
            return useNum;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public String getRequire() {
            return require;
        }

        public String getLessonContent() {
            return lessonContent;
        }

        public String getAudio() {
            return audio;
        }

        public int getCheckPoint() {
            return checkPoint;
        }

        public int getIsPopup() {
            return isPopup;
        }

        public int getChoose() {
            return choose;
        }

        public int getExpectTime() {
            return expectTime;
        }

        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public List<ExerciseListBean> getExerciseList() {
            return exerciseList;
        }

        public List<?> getQuestionArray() {
            return questionArray;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setExercisesJson(String exercisesJson) {
            this.exercisesJson = exercisesJson;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public void setLessonContent(String lessonContent) {
            this.lessonContent = lessonContent;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setCheckPoint(int checkPoint) {
            this.checkPoint = checkPoint;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public void setChoose(int choose) {
            this.choose = choose;
        }

        public void setExpectTime(int expectTime) {
            this.expectTime = expectTime;
        }

        public void setExerciseList(List<ExerciseListBean> exerciseList) {
            this.exerciseList = exerciseList;
        }

        public void setQuestionArray(List<?> questionArray) {
            this.questionArray = questionArray;
        }

        /**
         * Repeats most ResultListBean fields but has no require, lessonContent, expand strings,
         * fold or further nested list, so the tree ends at this level.
         */
        public static class ExerciseListBean implements Serializable {
            public String questionType;
            public int useNum;
            public String id;
            public String title;
            public String type;
            public String description;
            public String audio;
            public int checkPoint;
            /**
             * Kept as raw text; nothing in these classes parses it, so any structure inside is
             * left to the code that reads the bean.
             */
            public String exercisesJson;
            public int isPopup;
            public int choose;
            public int expectTime;
            /**
             * As with the list in ResultListBean, elements are untyped and must be cast by the
             * reader.
             */
            public List<?> questionArray;

            public String getQuestionType() {
                return questionType;
            }

            public int getUseNum() {
                return useNum;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getExercisesJson() {
                return exercisesJson;
            }

            public String getDescription() {
                return description;
            }

            public String getAudio() {
                return audio;
            }

            public int getCheckPoint() {
                return checkPoint;
            }

            public int getIsPopup() {
                return isPopup;
            }

            public int getChoose() {
                return choose;
            }

            public int getExpectTime() {
                return expectTime;
            }

            public List<?> getQuestionArray() {
                return questionArray;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setUseNum(int useNum) {
                this.useNum = useNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setExercisesJson(String exercisesJson) {
                this.exercisesJson = exercisesJson;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setCheckPoint(int checkPoint) {
                this.checkPoint = checkPoint;
            }

            public void setIsPopup(int isPopup) {
                this.isPopup = isPopup;
            }

            public void setChoose(int choose) {
                this.choose = choose;
            }

            public void setExpectTime(int expectTime) {
                this.expectTime = expectTime;
            }

            public void setQuestionArray(List<?> questionArray) {
                this.questionArray = questionArray;
            }
        }
    }
}

/*
 * Holds one exercise detail record and its questions. Each nested QuestionArrayBean keeps the
 * question text, the teacher and user answers, a correctness flag and several answer collections:
 * plain string lists, a list of CsArrayBean lists, gap filling items and link-line answers. Fields
 * are public and are also wrapped by getters and setters that store and return references
 * unchanged. The toString methods chain, so the outer one prints questionArray, whose elements
 * print their lists, whose CsArrayBean items print their own fields, and the output covers the
 * whole tree. Unlike ExerciseBean, none of these classes implements Serializable.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.widget.answer.linkline.LinkAnswerData;

import java.util.List;

public class ExercisesDetailListBean {

    public String description;
    public String id;
    public int isFinish;
    public String title;
    public String type;
    /**
     * A long that defaults to 0 when never set.
     */
    public long typeId;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    /**
     * Outer correctness flag, separate from the per-question isCorrect in QuestionArrayBean;
     * nothing here derives one from the other, so whoever fills the bean has to keep them
     * consistent.
     */
    public boolean isCorrect;

    /**
     * Resolves to the nested QuestionArrayBean declared below, which shadows the package-level
     * class of the same name used by ExerciseBean.
     */
    public List<QuestionArrayBean> questionArray;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<QuestionArrayBean> getQuestionArray() {
        return questionArray;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuestionArray(List<QuestionArrayBean> questionArray) {
        this.questionArray = questionArray;
    }

    /**
     * Static, so instances need no enclosing ExercisesDetailListBean.
     */
    public static class QuestionArrayBean {
        public String question;
        public String questionType;
        public String teacherAnswer, userAnswer;

        public List<LinkAnswerData> getLineAnswer() {
            return lineAnswer;
        }

        public void setLineAnswer(List<LinkAnswerData> lineAnswer) {
            this.lineAnswer = lineAnswer;
        }

        /**
         * Elements come from the answer widget package, and toString prints each one with that
         * class's own toString.
         */
        public List<LinkAnswerData> lineAnswer;



        /**
         * Builds the text by string concatenation, so a null field appears as the word null, and a
         * quoted field reads as 'null', which cannot be told apart from text that is literally
         * null. For example, a bean with only question "A" set begins
         * QuestionArrayBean{question='A', choosePhrase=null, questionType='null'.
         */
        @Override
        public String toString() {
            return "QuestionArrayBean{" +
                    "question='" + question + '\'' +
                    ", choosePhrase=" + choosePhrase +
                    ", questionType='" + questionType + '\'' +
                    ", teacherAnswer='" + teacherAnswer + '\'' +
                    ", isCorrect=" + isCorrect +
                    ", userAnswer='" + userAnswer + '\'' +
                    ", answerList=" + answerList +
                    ", csArray=" + csArray +
                    ", gapFillingList=" + gapFillingList +
                    ", lineAnswer=" + lineAnswer +
                    '}';
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }

        /**
         * Per-question flag that defaults to false; its accessors are isCorrect and setCorrect,
         * following the boolean naming convention.
         */
        public boolean isCorrect;

        public List<String> choosePhrase;


        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public List<String> answerList;

        public String getQuestion() {
            return question;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getTeacherAnswer() {
            return teacherAnswer;
        }


        public List<String> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<String> answerList) {
            this.answerList = answerList;
        }

        public List<String> getChoosePhrase() {
            return choosePhrase;
        }

        public void setChoosePhrase(List<String> choosePhrase) {
            this.choosePhrase = choosePhrase;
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

        /**
         * Two levels of lists, an outer list whose items are lists of CsArrayBean. Either level
         * may be null, and toString shows each item through CsArrayBean.toString.
         */
        public List<List<CsArrayBean>> csArray;

        public List<List<CsArrayBean>> getCsArray() {
            return csArray;
        }

        public void setCsArray(List<List<CsArrayBean>> csArray) {
            this.csArray = csArray;
        }

        /**
         * One content item with a flag, a selection state and an answer string; isSelect starts
         * false, and its accessors are isSelect and setSelect.
         */
        public static class CsArrayBean {
            public String content;
            public String flag;
            public boolean isSelect;
            public String answer;

            public String getContent() {
                return content;
            }

            public String getFlag() {
                return flag;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public String getAnswer() {
                return answer;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            /**
             * Uses the same quoting scheme as the outer toString: content, flag and answer appear
             * in single quotes, and isSelect is printed as true or false.
             */
            @Override
            public String toString() {
                return "CsArrayBean{" +
                        "content='" + content + '\'' +
                        ", flag='" + flag + '\'' +
                        ", isSelect=" + isSelect +
                        ", answer='" + answer + '\'' +
                        '}';
            }
        }

        public List<GapFillingBean> getGapFillingList() {
            return gapFillingList;
        }

        public void setGapFillingList(List<GapFillingBean> gapFillingList) {
            this.gapFillingList = gapFillingList;
        }

        /**
         * Holds GapFillingBean items from this package and stays null until set.
         */
        public List<GapFillingBean> gapFillingList;
    }

    /**
     * Prints questionArray last, and that part expands into every question's own toString, so the
     * length of the result grows with the number of questions and their answer lists.
     */
    @Override
    public String toString() {
        return "ExercisesDetailListBean{" +
                "description='" + description + '\'' +
                ", id='" + id + '\'' +
                ", isFinish=" + isFinish +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", typeId=" + typeId +
                ", isCorrect=" + isCorrect +
                ", questionArray=" + questionArray +
                '}';
    }
}

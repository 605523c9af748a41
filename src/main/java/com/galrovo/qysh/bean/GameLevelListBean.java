/*
 * Describes level progress as three nested layers: the outer bean holds the avatar, current level,
 * a word count and a list of levels. Each level holds an unlock flag and a list of word entries,
 * and each word entry holds an id, a count, a pass flag and the word. Every layer is a plain
 * holder with no derived values, and each list getter returns the stored reference, null until
 * set.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class GameLevelListBean {
    /**
     * 学生头像
     */
    public String avatar;
    /**
     * 当前等级
     */
    public int gameLevel;
    /**
     * 当前等级应完成花飞花令个数
     */
    public int wordCount;

    /**
     * 花飞花令等级调关卡
     */
    public List<FlowersGameLevelsBean> flowersGameLevels;

    public String getAvatar() {
        return avatar;
    }

    /**
     * The returned list is the bean's own; changes made through it are seen by every reader of
     * this bean.
     */
    public List<FlowersGameLevelsBean> getFlowersGameLevels() {
        return flowersGameLevels;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFlowersGameLevels(List<FlowersGameLevelsBean> flowersGameLevels) {
        this.flowersGameLevels = flowersGameLevels;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * Static nested level entry, creatable on its own; unlocking is an unchecked int that reads 0
     * when unset.
     */
    public static class FlowersGameLevelsBean {
        /**
         * 等级
         */
        public int level;
        /**
         * 状态：0：未解锁  1：解锁
         */
        public int unlocking;

        /**
         * 花飞花令
         */
        public List<FlyingWordsVoListBean> flyingWordsVoList;

        public List<FlyingWordsVoListBean> getFlyingWordsVoList() {
            return flyingWordsVoList;
        }

        public int getLevel() {
            return level;
        }

        public int getUnlocking() {
            return unlocking;
        }

        public void setFlyingWordsVoList(List<FlyingWordsVoListBean> flyingWordsVoList) {
            this.flyingWordsVoList = flyingWordsVoList;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setUnlocking(int unlocking) {
            this.unlocking = unlocking;
        }

        /**
         * Nested one layer deeper than the level entry; its own level field is separate from the
         * enclosing entry's level and from the outer gameLevel.
         */
        public static class FlyingWordsVoListBean {
            /**
             * id
             */
            public long id;
            /**
             * 应完成单词个数
             */
            public int level;
            /**
             * 状态：0：未完成  1：完成
             */
            public int pass;
            /**
             * 诗句
             */
            public String word;

            public long getId() {
                return id;
            }

            /**
             * Reads only this word entry's level field; nothing ties it to the level of the entry
             * that holds it in its list.
             */
            public int getLevel() {
                return level;
            }

            public int getPass() {
                return pass;
            }

            public String getWord() {
                return word;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setPass(int pass) {
                this.pass = pass;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}

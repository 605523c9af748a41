/*
 * Holds the full detail record for one character or word. It covers pronunciation (pinyin,
 * initial, finals, tone, audio), writing (strokes, stroke order, radical, structure), textbook
 * placement (book, lesson, unit, grade) and related terms and idioms. Nested pinyinListBean
 * entries list each pronunciation with its audio. The terms and idioms lists share one element
 * type. Every field is public, with a getter and setter that pass values through without checks or
 * conversion. Primitive fields read 0 or false when never set, while boxed fields, Strings and
 * lists stay null.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * 描述：字词详情
 */
public class CharacterDetailBean {

    /**
     * explains : xx
     * finals : aosh
     * id : 1
     * initial : l
     * pinyin : lìn
     * pinyinList : [{"pinyin":"xm","pinyinAudio":"xme"}]
     * remark : xx
     * status : 1
     * strokes : 46
     * tone : 0
     * toneNum : 4 is
     * word : 林
     */

    public String explains;
    public String finals;
    public String id;
    public String initial;
    public String pinyin;
    public String remark;
    /**
     * A boxed Boolean, unlike delFlag and accumulation, so it can be null.
     */
    public Boolean status;
    /**
     * A primitive int, so an unset stroke count reads 0.
     */
    public int strokes;
    /**
     * A primitive int, so it cannot hold null and reads 0 when never set, even though the field
     * sample above lists tone as null.
     */
    public int tone;
    /**
     * Kept as text, separate from the int tone, and nothing here keeps the two consistent.
     */
    public String toneNum;
    public String word;
    /**
     * A primitive int that reads 0 until set.
     */
    public int unit;
    public String bookCatalogue;
    /**
     * Typed as Object, so any value type can be stored. Callers must check the runtime type before
     * casting what getAccumulationId returns.
     */
    public Object accumulationId;
    public String coinage;
    public String createDate;
    public boolean delFlag;
    /**
     * Kept as text, so callers wanting a number must parse it themselves.
     */
    public String expectTime;
    public String formation;
    public String image;
    /**
     * A primitive long, so an unset lesson reads 0.
     */
    public long lessonId;
    public String lessonName;
    public String lessonNumber;
    public String moreSound;
    public String pinyinAudio;
    public String updateDate;
    public String volume;
    /**
     * A boolean flag kept apart from accumulationId; nothing here ties one to the other.
     */
    public boolean accumulation;
    public String readRequires;
    public int difficultLevel;
    /**
     * A primitive long that reads 0 when never set.
     */
    public long bookId;
    public String sentence;
    public String readTxt;
    public String radical;
    public int radicalNum;
    /**
     * Boxed, so null can mark a missing collection, as the field sample shows; unboxing it without
     * a check throws.
     */
    public Long collectionId;
    public String structure;
    public String shapeSide;
    public String voiceSide;
    public String similar;
    public String source;
    /**
     * Kept as a string, and this class does not parse or check its content.
     */
    public String strokesOrder;
    public String requires;
    /**
     * A primitive int that reads 0 until set.
     */
    public int grade;
    public String standardAudio;
    public String sn;
    public String zhTw;
    /**
     * collectionId : null
     * standardAudio :
     * requires :
     * bookId : 1
     * moreSound : 0
     * difficultLevel : 4
     * delFlag : false
     * similar :  与 朩 吷
     * createDate : 2019-12-30 11:58:05
     * readRequires :
     * source : 写字表
     * shapeSide :
     * sn :
     * voiceSide : 卜儿 夕口 尹夕 田卜 田卜 杲女
     * image :
     * zhTw :
     * structure : gt
     * strokesOrder : 12541
     * lessonName : 3、识字（一）1
     * formation :
     * coinage : 大约
     * strokes : 5
     * expectTime : 60
     * pinyinAudio : lìn
     * updateDate : 2019-12-30 11:58:05
     * bookCatalogue : 《部编人教版小学语文第一册上》
     * lessonId : 1
     * volume : 1
     * radicalNum : 0
     * lessonNumber : 1.1
     * radical : 一     乙
     * tone : null
     * terms : [{"explains":"指人体头部以下,脖子以上的部分。","word":"头颈"},{"explains":"远古某族的女子。","word":"妘"},{"explains":"文字学指解释本义与字形结构的原理。","word":"字形"}]
     */

    public List<pinyinListBean> pinyinList;
    /**
     * Terms and idioms share the element type AccumulatedCharacterTermsBean. Either list is null
     * until set and is held by reference.
     */
    public List<AccumulatedCharacterTermsBean> terms;
    /**
     * explains : 1. 某一个地方的。  2. 两个人之间的。
     * idioms : [{"explains":"一代传一代。"},{"explains":"学习强国。"},{"explains":"感觉到的事物显得不清楚。"}]
     * word : 胜
     */

    public List<AccumulatedCharacterTermsBean> idioms;

    /**
     * Returns the raw Object with no conversion, so the caller decides how to cast it.
     */
    public Object getAccumulationId() {
        return accumulationId;
    }

    public String getBookCatalogue() {
        return bookCatalogue;
    }

    public long getBookId() {
        return bookId;
    }

    public String getCoinage() {
        return coinage;
    }

    /**
     * May return null, unlike the primitive getters such as getBookId.
     */
    public Long getCollectionId() {
        return collectionId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDifficultLevel() {
        return difficultLevel;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getExplains() {
        return explains;
    }

    public String getFinals() {
        return finals;
    }

    public String getFormation() {
        return formation;
    }

    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean, and the result
     * may be null.
     */
    public List<AccumulatedCharacterTermsBean> getIdioms() {
        return idioms;
    }

    public String getImage() {
        return image;
    }

    public String getInitial() {
        return initial;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public String getMoreSound() {
        return moreSound;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPinyinAudio() {
        return pinyinAudio;
    }

    /**
     * Returns the stored list of pronunciations by reference; null when the record never had one
     * set.
     */
    public List<pinyinListBean> getPinyinList() {
        return pinyinList;
    }

    public String getRadical() {
        return radical;
    }

    public int getRadicalNum() {
        return radicalNum;
    }

    public String getReadRequires() {
        return readRequires;
    }

    public String getReadTxt() {
        return readTxt;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequires() {
        return requires;
    }

    public String getSentence() {
        return sentence;
    }

    public String getShapeSide() {
        return shapeSide;
    }

    public String getSimilar() {
        return similar;
    }

    public String getSn() {
        return sn;
    }

    public String getSource() {
        return source;
    }

    public String getStandardAudio() {
        return standardAudio;
    }

    /**
     * The boxed result may be null, so an if test on it throws when it is unset.
     */
    public Boolean getStatus() {
        return status;
    }

    public int getStrokes() {
        return strokes;
    }

    public String getStrokesOrder() {
        return strokesOrder;
    }

    public String getStructure() {
        return structure;
    }

    public List<AccumulatedCharacterTermsBean> getTerms() {
        return terms;
    }

    /**
     * Returns 0 both for an unset tone and for a stored 0.
     */
    public int getTone() {
        return tone;
    }

    public String getToneNum() {
        return toneNum;
    }

    public int getUnit() {
        return unit;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVoiceSide() {
        return voiceSide;
    }

    public String getVolume() {
        return volume;
    }

    public String getWord() {
        return word;
    }

    public String getZhTw() {
        return zhTw;
    }

    /**
     * Reports the boolean flag only and does not look at accumulationId.
     */
    public boolean isAccumulation() {
        return accumulation;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setAccumulation(boolean accumulation) {
        this.accumulation = accumulation;
    }

    public void setAccumulationId(Object accumulationId) {
        this.accumulationId = accumulationId;
    }

    public void setBookCatalogue(String bookCatalogue) {
        this.bookCatalogue = bookCatalogue;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setCoinage(String coinage) {
        this.coinage = coinage;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDifficultLevel(int difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setFinals(String finals) {
        this.finals = finals;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdioms(List<AccumulatedCharacterTermsBean> idioms) {
        this.idioms = idioms;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonNumber(String lessonNumber) {
        this.lessonNumber = lessonNumber;
    }

    public void setMoreSound(String moreSound) {
        this.moreSound = moreSound;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyinAudio(String pinyinAudio) {
        this.pinyinAudio = pinyinAudio;
    }

    public void setPinyinList(List<pinyinListBean> pinyinList) {
        this.pinyinList = pinyinList;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setRadicalNum(int radicalNum) {
        this.radicalNum = radicalNum;
    }

    public void setReadRequires(String readRequires) {
        this.readRequires = readRequires;
    }

    public void setReadTxt(String readTxt) {
        this.readTxt = readTxt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setShapeSide(String shapeSide) {
        this.shapeSide = shapeSide;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStandardAudio(String standardAudio) {
        this.standardAudio = standardAudio;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setStrokesOrder(String strokesOrder) {
        this.strokesOrder = strokesOrder;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTerms(List<AccumulatedCharacterTermsBean> terms) {
        this.terms = terms;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setToneNum(String toneNum) {
        this.toneNum = toneNum;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVoiceSide(String voiceSide) {
        this.voiceSide = voiceSide;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setZhTw(String zhTw) {
        this.zhTw = zhTw;
    }

    /**
     * Not static, so each instance holds a reference to an enclosing CharacterDetailBean and can
     * only be created through one, as outer.new pinyinListBean().
     */
    public class pinyinListBean {
        /**
         * pinyin : xm
         * pinyinAudio : xme
         */

        public String pinyin;
        public String pinyinAudio;

        /**
         * Returns the stored pinyin string unchanged; it may be null.
         */
        public String getPinyin() {
            return pinyin;
        }

        /**
         * Gives this pronunciation's own audio value, separate from the outer bean's pinyinAudio.
         */
        public String getPinyinAudio() {
            return pinyinAudio;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setPinyinAudio(String pinyinAudio) {
            this.pinyinAudio = pinyinAudio;
        }
    }
}

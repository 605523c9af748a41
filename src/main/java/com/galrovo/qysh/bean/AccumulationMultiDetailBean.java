/*
 * Holds one detailed study entry as a flat set of public, mutable fields, almost all strings, each
 * with a JavaBean getter and setter. Values go in through setters or direct field writes and come
 * back out through getters; there is no other logic and no shared state. Unset fields are handled
 * in three ways. Many getters turn null into an empty string, three getters (chapterCount,
 * difficultLevel, wordCount) turn it into "0", and the rest return the stored value as is, null
 * included. The fields are public, so reading one directly skips these substitutions.
 */
package com.galrovo.qysh.bean;

/**
 * The sample key list below gives a type hint for each key (0, string or true), but the Java types
 * do not always follow it. Keys hinted as 0 (id, bookId, bookMainId, chapterCount, lessonId,
 * orders, wordCount) are declared as String, and the true-valued keys are nullable Boolean rather
 * than boolean.
 */
public class AccumulationMultiDetailBean {

    /**
     * id : 0
     * allusion : string
     * antonymy : string
     * audio : string
     * audioFile : string
     * author : string
     * bookCatalogue : string
     * bookId : 0
     * bookMainId : 0
     * bookType : string
     * chapterCount : 0
     * classFour : string
     * classOne : string
     * classThird : string
     * classTwo : string
     * collocation : string
     * collocationPinyin : string
     * content : string
     * contentSources : string
     * describes : string
     * difficultLevel : string
     * difficultyLevel : string
     * explainVoice : string
     * explains : string
     * gloss : string
     * goodSentence : string
     * goodWord : string
     * grade : string
     * gradeString : string
     * image : string
     * interpret : string
     * length : string
     * lessonId : 0
     * lessonName : string
     * literature : string
     * moreMeaning : string
     * name : string
     * nature : string
     * orders : 0
     * paragraph : string
     * pinyin : string
     * pinyinAudio : string
     * pinyinFile : string
     * publish : string
     * readNum : string
     * requires : string
     * rhetoric : string
     * sameWord : string
     * sentence : string
     * sheetName : string
     * sheetTxt : string
     * sheetVoice : string
     * similar : string
     * sn : string
     * source : string
     * sources : string
     * standard : string
     * standardAudio : string
     * synonymous : string
     * theme : string
     * title : string
     * type : string
     * unit : string
     * volume : string
     * wordCount : 0
     * writingTechnique : string
     * expectTime : string
     * readExpectTime : string
     * marks : string
     * lessonNumber : string
     * must : true
     * color : string
     * status : true
     * delFlag : true
     * cycle : string
     * consult : string
     */

    public String allusion;
    public String antonymy;
    public String audio;
    public String audioFile;
    public String author;
    public String bookCatalogue;
    /**
     * Ids and counts in this class are stored as text. Numeric use needs a parse such as
     * Integer.parseInt, which throws NumberFormatException for a value like "" or "abc".
     */
    public String bookId;
    public String bookMainId;
    public String bookType;
    public String chapterCount;
    public String classFour;
    public String classOne;
    public String classThird;
    public String classTwo;
    public String collocation;
    public String collocationPinyin;

    public String color;


    public String contentSources;

    /**
     * This field and difficultLevel further down are separate fields with separate accessors. When
     * unset, getDifficultyLevel yields "" while getDifficultLevel yields "0".
     */
    public String difficultyLevel;
    public String explainVoice;
    public String explains;


    public String gloss;
    public String goodSentence;
    public String goodWord;
    public String gradeString;

    public String interpret;
    public String length;
    public String lessonId;
    public String lessonName;

    public String literature;
    public String moreMeaning;

    public String nature;
    public String orders;
    public String paragraph;
    public String pinyinAudio;
    public String pinyinFile;
    public String publish;
    public String requires;
    public String rhetoric;
    public String sameWord;
    public String sentence;
    public String sheetName;
    public String sheetTxt;
    public String sheetVoice;
    public String similar;
    public String sn;
    public String source;
    public String sources;
    public String standard;
    public String standardAudio;
    public String synonymous;
    public String theme;
    public String unit;
    public String volume;
    public String writingTechnique;
    public String cycle;
    public String consult;

    public String content;
    /**
     * createDate, updateDate, summarize, description, word, collectionId, accumulation,
     * accumulationId and styleTwo are not in the sample key list above. Nothing in this class
     * relates them to the listed keys.
     */
    public String createDate;
    public String describes;
    public String difficultLevel;
    public String expectTime;
    public String grade;
    public String name;
    public String pinyin;
    public String readNum;
    public String readExpectTime;
    public String type;
    public String updateDate;
    public String wordCount;
    public String marks;
    public String summarize;

    public String image;
    public String lessonNumber;
    public String title;
    public String description;
    public String word;
    /**
     * must, status and delFlag are boxed Booleans, so each can be null. Unboxing one in a
     * condition such as if (bean.must) throws NullPointerException when it is null.
     */
    public Boolean must;


    public Boolean status;

    public Boolean delFlag;
    public String id;
    /**
     * This is the only Long field. It stays null until set, unlike accumulation below, which can
     * never be null.
     */
    public Long collectionId;
    /**
     * This is a primitive boolean, so a fresh instance reads false. It cannot record "unknown" the
     * way the Boolean fields can. Its accessor is isAccumulation rather than a get-prefixed
     * method.
     */
    public boolean accumulation;
    public String accumulationId;
    public String styleTwo;

    public String getAccumulationId() {
        return accumulationId;
    }

    public void setAccumulationId(String accumulationId) {
        this.accumulationId = accumulationId;
    }

    public boolean isAccumulation() {
        return accumulation;
    }

    public void setAccumulation(boolean accumulation) {
        this.accumulation = accumulation;
    }



    /**
     * The no-arg constructor leaves every reference field null and accumulation false. All content
     * arrives afterwards through setters or direct field writes.
     */
    public AccumulationMultiDetailBean() {

    }



    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * A null allusion comes back as "", so callers can concatenate or call length() without a null
     * check. The field itself still holds null.
     */
    public String getAllusion() {
        return allusion == null ? "" : allusion;
    }

    public void setAllusion(String allusion) {
        this.allusion = allusion;
    }

    public String getAntonymy() {
        return antonymy == null ? "" : antonymy;
    }

    public void setAntonymy(String antonymy) {
        this.antonymy = antonymy;
    }

    /**
     * This returns the raw field, so it can be null, unlike getAudioFile just below, which
     * substitutes "".
     */
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudioFile() {
        return audioFile == null ? "" : audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Like the book, class and lesson getters that follow, this passes null through unchanged.
     */
    public String getBookCatalogue() {
        return bookCatalogue;
    }

    public void setBookCatalogue(String bookCatalogue) {
        this.bookCatalogue = bookCatalogue;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookMainId() {
        return bookMainId;
    }

    public void setBookMainId(String bookMainId) {
        this.bookMainId = bookMainId;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    /**
     * A null count reads as "0", so a parse of an unset value yields 0. A stored "" is returned as
     * "" and would fail to parse.
     */
    public String getChapterCount() {
        return chapterCount == null ? "0" : chapterCount;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getClassFour() {
        return classFour;
    }

    public void setClassFour(String classFour) {
        this.classFour = classFour;
    }

    public String getClassOne() {
        return classOne;
    }

    public void setClassOne(String classOne) {
        this.classOne = classOne;
    }

    public String getClassThird() {
        return classThird;
    }

    public void setClassThird(String classThird) {
        this.classThird = classThird;
    }

    public String getClassTwo() {
        return classTwo;
    }

    public void setClassTwo(String classTwo) {
        this.classTwo = classTwo;
    }

    public String getCollocation() {
        return collocation == null ? "" : collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    /**
     * This returns null when unset, while getCollocation above substitutes "" for the same case.
     */
    public String getCollocationPinyin() {
        return collocationPinyin;
    }

    public void setCollocationPinyin(String collocationPinyin) {
        this.collocationPinyin = collocationPinyin;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentSources() {
        return contentSources;
    }

    public void setContentSources(String contentSources) {
        this.contentSources = contentSources;
    }

    /**
     * Null becomes "0" here. Example: with difficultLevel and difficultyLevel both unset, this
     * returns "0" and getDifficultyLevel returns "".
     */
    public String getDifficultLevel() {
        return difficultLevel == null ? "0" : difficultLevel;
    }

    public void setDifficultLevel(String difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public String getDifficultyLevel() {
        return difficultyLevel == null ? "" : difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * The expected-time and read-expected-time getters both return the raw string, null included.
     * No time format is parsed or checked here.
     */
    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getExplainVoice() {
        return explainVoice;
    }

    public void setExplainVoice(String explainVoice) {
        this.explainVoice = explainVoice;
    }

    public String getExplains() {
        return explains == null ? "" : explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getGloss() {
        return gloss == null ? "" : gloss;
    }

    public void setGloss(String gloss) {
        this.gloss = gloss;
    }

    public String getGoodSentence() {
        return goodSentence == null ? "" : goodSentence;
    }

    public void setGoodSentence(String goodSentence) {
        this.goodSentence = goodSentence;
    }

    public String getGoodWord() {
        return goodWord == null ? "" : goodWord;
    }

    public void setGoodWord(String goodWord) {
        this.goodWord = goodWord;
    }

    public String getGradeString() {
        return gradeString;
    }

    public void setGradeString(String gradeString) {
        this.gradeString = gradeString;
    }

    public String getInterpret() {
        return interpret == null ? "" : interpret;
    }

    public void setInterpret(String interpret) {
        this.interpret = interpret;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLiterature() {
        return literature == null ? "" : literature;
    }

    public void setLiterature(String literature) {
        this.literature = literature;
    }

    public String getMoreMeaning() {
        return moreMeaning;
    }

    public void setMoreMeaning(String moreMeaning) {
        this.moreMeaning = moreMeaning;
    }

    /**
     * This getter does no defaulting of its own, so what it returns depends on how name was
     * filled. After setName(null) it returns "". If the setter was never called, or the public
     * field was written directly with null, it returns null.
     */
    public String getName() {
        return name;
    }

    /**
     * This is the only setter in the class that replaces null, and it does so at write time rather
     * than at read time.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getNature() {
        return nature == null ? "" : nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    /**
     * orders is held as text, so sorting a list of these beans by getOrders compares strings. For
     * example, "10" sorts before "9".
     */
    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getParagraph() {
        return paragraph == null ? "" : paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinAudio() {
        return pinyinAudio == null ? "" : pinyinAudio;
    }

    public void setPinyinAudio(String pinyinAudio) {
        this.pinyinAudio = pinyinAudio;
    }

    public String getPinyinFile() {
        return pinyinFile == null ? "" : pinyinFile;
    }

    public void setPinyinFile(String pinyinFile) {
        this.pinyinFile = pinyinFile;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public String getRhetoric() {
        return rhetoric == null ? "" : rhetoric;
    }

    public void setRhetoric(String rhetoric) {
        this.rhetoric = rhetoric;
    }

    public String getSameWord() {
        return sameWord;
    }

    public void setSameWord(String sameWord) {
        this.sameWord = sameWord;
    }

    public String getSentence() {
        return sentence == null ? "" : sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    /**
     * The three sheet getters all substitute "" for null, so text and voice values read as empty
     * strings when absent.
     */
    public String getSheetName() {
        return sheetName == null ? "" : sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getSheetTxt() {
        return sheetTxt == null ? "" : sheetTxt;
    }

    public void setSheetTxt(String sheetTxt) {
        this.sheetTxt = sheetTxt;
    }

    public String getSheetVoice() {
        return sheetVoice == null ? "" : sheetVoice;
    }

    public void setSheetVoice(String sheetVoice) {
        this.sheetVoice = sheetVoice;
    }

    public String getSimilar() {
        return similar == null ? "" : similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSources() {
        return sources == null ? "" : sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    /**
     * standard and standardAudio both return null when unset, unlike the pinyin audio getters
     * above, which return "".
     */
    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStandardAudio() {
        return standardAudio;
    }

    public void setStandardAudio(String standardAudio) {
        this.standardAudio = standardAudio;
    }

    public String getSynonymous() {
        return synonymous == null ? "" : synonymous;
    }

    public void setSynonymous(String synonymous) {
        this.synonymous = synonymous;
    }

    public String getTheme() {
        return theme == null ? "" : theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWord() {
        return word == null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Null reads as "0", matching getChapterCount. A stored non-numeric value is still returned
     * unchanged.
     */
    public String getWordCount() {
        return wordCount == null ? "0" : wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getWritingTechnique() {
        return writingTechnique == null ? "" : writingTechnique;
    }

    public void setWritingTechnique(String writingTechnique) {
        this.writingTechnique = writingTechnique;
    }

    public String getReadExpectTime() {
        return readExpectTime;
    }

    public void setReadExpectTime(String readExpectTime) {
        this.readExpectTime = readExpectTime;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public void setLessonNumber(String lessonNumber) {
        this.lessonNumber = lessonNumber;
    }



    /**
     * This can return null. A caller testing it in an if statement must check for null first or
     * compare with Boolean.TRUE.equals.
     */
    public Boolean getMust() {
        return must;
    }

    public void setMust(Boolean must) {
        this.must = must;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * delFlag is a plain nullable Boolean. Nothing in this class filters or rejects an entry based
     * on its value.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    /**
     * The id here is a String, while AccumulationSuccessBean carries its id as a primitive long.
     * Moving a value between the two needs a conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    /**
     * summarize, image, description and styleTwo are all defaulted to "" on null, even though
     * image is absent from the sample key list and description is listed nowhere.
     */
    public String getSummarize() {
        return summarize == null ? "" : summarize;
    }

    public void setSummarize(String summarize) {
        this.summarize = summarize;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStyleTwo() {
        return styleTwo == null ? "" : styleTwo;
    }

    public void setStyleTwo(String styleTwo) {
        this.styleTwo = styleTwo;
    }
}

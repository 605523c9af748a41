/*
 * Holds one entry of a circle show list as public fields, each paired with a getter and setter
 * that read or write the field directly, with no checks and no defaults. Direct field access and
 * the accessors touch the same storage, so either path can be used. Most numeric and flag fields
 * are wrapper types that stay null until assigned. follow, isPlaying, signUpActivity and
 * activityType are primitives, so they start at false or 0 instead.
 */
package com.galrovo.qysh.bean;

public class CircleShowListBean {

    /**
     * Nullable Long, and getId returns it unchanged, so unboxing the result to a long on an unset
     * entry throws a NullPointerException.
     */
    public Long id;
    public Integer type;
    public String content;
    public String contentImage;
    public String createDate;
    public String username;
    public String schoolName;
    public String name;
    public String area;
    public String avatar;
    public Long studentId;
    /**
     * Score is a Float here, while CommentListBean keeps its score as a Double, so moving a value
     * between the two needs an explicit conversion.
     */
    public Float score;
    public String className;
    public String contentDescribe;
    public String gradeName;
    /**
     * comment, isGood and gift are separate fields from commentCount, goodCount and giftCount
     * below. Nothing in this class ties a field to its count, so updating one leaves the other as
     * it was.
     */
    public Integer comment;
    public Integer isGood;
    public Integer gift;
    public String submitFile;
    public String submitFileTime;
    public String submitContent;
    public Integer isVip;
    /**
     * Kept as a String and never parsed here, so getVipExprieTime returns whatever text was
     * assigned, in any format.
     */
    public String vipExprieTime;
    public Integer awardShow;
    public String contentName;
    /**
     * Primitive boolean, so an entry that was never set reads as false rather than null, unlike
     * the Integer flags around it.
     */
    public boolean follow;
    public String suitImage;
    public Integer challenge;
    public Integer hotShow;

    public String challengeContent;

    public Integer goodCount;
    public Integer commentCount;
    public Integer giftCount;
    public Integer challengeCount;

    public Integer classType;
    public Integer currentDuration;

    /**
     * The explicit false matches the default a boolean field already gets. A field and a method
     * can both be named isPlaying because Java keeps field and method names apart, and
     * setPlaying(boolean) writes this field.
     */
    public boolean isPlaying = false;
    public boolean signUpActivity;
    public Long sourceId;
    /**
     * Primitive int, so getActivityType never returns null. An unset value reads as 0, which
     * callers cannot tell apart from an explicit 0.
     */
    public int activityType;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getSubmitFile() {
        return submitFile;
    }

    public void setSubmitFile(String submitFile) {
        this.submitFile = submitFile;
    }

    public String getSubmitFileTime() {
        return submitFileTime;
    }

    public void setSubmitFileTime(String submitFileTime) {
        this.submitFileTime = submitFileTime;
    }

    public String getSubmitContent() {
        return submitContent;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public String getVipExprieTime() {
        return vipExprieTime;
    }

    public void setVipExprieTime(String vipExprieTime) {
        this.vipExprieTime = vipExprieTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the field of the same name; this does not call itself.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public Integer getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(Integer currentDuration) {
        this.currentDuration = currentDuration;
    }

    public boolean isSignUpActivity() {
        return signUpActivity;
    }

    public void setSignUpActivity(boolean signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Returns the raw Integer, so comparing it to an int while it is null unboxes it and throws.
     * Check for null first.
     */
    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public Integer getChallenge() {
        return challenge;
    }

    public void setChallenge(Integer challenge) {
        this.challenge = challenge;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getChallengeContent() {
        return challengeContent;
    }

    public void setChallengeContent(String challengeContent) {
        this.challengeContent = challengeContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGift() {
        return gift;
    }

    public void setGift(Integer gift) {
        this.gift = gift;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public Integer getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Integer goodCount) {
        this.goodCount = goodCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }

    public Integer getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(Integer challengeCount) {
        this.challengeCount = challengeCount;
    }

    public String getContentDescribe() {
        return contentDescribe;
    }

    public void setContentDescribe(String contentDescribe) {
        this.contentDescribe = contentDescribe;
    }

    public Integer getIsGood() {
        return isGood;
    }

    public void setIsGood(Integer isGood) {
        this.isGood = isGood;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getClassType() {
        return classType;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public Integer getAwardShow() {
        return awardShow;
    }

    public void setAwardShow(Integer awardShow) {
        this.awardShow = awardShow;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getSuitImage() {
        return suitImage;
    }

    public void setSuitImage(String suitImage) {
        this.suitImage = suitImage;
    }

    public Integer getHotShow() {
        return hotShow;
    }

    public void setHotShow(Integer hotShow) {
        // Like every setter in this class, this stores the value as given, including null, with no
        // range check.
        this.hotShow = hotShow;
    }
}

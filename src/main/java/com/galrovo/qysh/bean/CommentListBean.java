/*
 * Holds one comment entry, with poster details and images, as public fields whose getters and
 * setters store and return values unchanged. Every field is a reference type, so each getter can
 * return null.
 */
package com.galrovo.qysh.bean;

public class CommentListBean {

    public String content;
    public Long studentId;
    public String createDate;
    public String name;
    /**
     * Double here, whereas CircleShowListBean keeps a Float score, so values moved between the two
     * need an explicit conversion.
     */
    public Double score;
    public String avatar;
    public Integer count;
    /**
     * successful and type are returned exactly as stored; this class does not validate or map
     * their values.
     */
    public Integer successful;
    public Integer type;
    public String suitImage;
    public String giftImage;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getName() {
        return name;
    }

    public Double getScore() {
        return score;
    }

    public Long getStudentId() {
        return studentId;
    }

    public Integer getSuccessful() {
        return successful;
    }

    public String getSuitImage() {
        return suitImage;
    }

    public Integer getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setSuccessful(Integer successful) {
        this.successful = successful;
    }

    public void setSuitImage(String suitImage) {
        this.suitImage = suitImage;
    }

    public void setType(Integer type) {
        // Accepts null and overwrites any earlier value, as every setter here does.
        this.type = type;
    }
}

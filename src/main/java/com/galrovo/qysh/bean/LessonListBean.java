/*
 * Describes one lesson entry with ids, grade and unit numbers, an order value, naming fields and a
 * select flag. It is Serializable, so it can travel in an Intent or Bundle as a Serializable
 * extra. Every field except select is boxed or a string and may be null; the accessors pass fields
 * through unchanged.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

/**
 * 课列表bean
 */
public class LessonListBean implements Serializable {
    public String bookCatalogue;
    /**
     * id and bookId are boxed Long values, so comparing two entries with == checks object identity
     * rather than the number outside the small cached range; use equals.
     */
    public Long id;

    public String getBookCatalogue() {
        return bookCatalogue;
    }

    public Long getBookId() {
        return bookId;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Integer getOrders() {
        return orders;
    }

    public String getSn() {
        return sn;
    }

    public Integer getUnit() {
        return unit;
    }

    /**
     * select starts false and is changed only by setSelect; no other method in the class reads or
     * writes it.
     */
    public boolean isSelect() {
        return select;
    }

    public void setBookCatalogue(String bookCatalogue) {
        this.bookCatalogue = bookCatalogue;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    // 是否选中
    public boolean select;
    public Long bookId;
    public Integer grade;
    public String gradeName;
    public String level;
    public String name;
    public Integer orders;
    public String sn;
    public Integer unit;
}

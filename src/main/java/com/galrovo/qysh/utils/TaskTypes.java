/*
 * Fixed list of task categories, each pairing a display name, the shared group code "TASK_TYPES"
 * and an integer value from 0 to 6, and getTypeEnumByValue maps a stored integer back to its
 * constant. The fields are public and have setters, so changing one alters that constant for every
 * user in the process.
 */
package com.galrovo.qysh.utils;

public enum TaskTypes {

    TASK_PREVIEW("预习任务","TASK_TYPES",0),

    TASK_AFTER_CLASS("课后任务","TASK_TYPES",1),

    TASK_UNIT_TEST("单元检测","TASK_TYPES",2),

    TASK_CUSTOM("自定义任务","TASK_TYPES",3),

    TASK_HOLE_BOOK("整本书","TASK_TYPES",4),

    TASK_EXTRACURRICULAR_BOOKS("课外书","TASK_TYPES",5),

    TASK_DAILY_CLOCK_IN("每日打卡","TASK_TYPES",6);

    public String name;

    public String code;

    public int value;

    /**
     * Linear scan over values(); null, or a value with no matching constant, returns null, so
     * callers must check the result.
     */
    public static TaskTypes getTypeEnumByValue(Integer value) {
        if (value == null) {
            return null;
        }

        int s = value.intValue();
        for (TaskTypes item : TaskTypes.values()) {
            if (item.getValue() == s) {
                return item;
            }
        }
        return null;
    }

    TaskTypes(String name, String code, int value){
        this.value = value;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

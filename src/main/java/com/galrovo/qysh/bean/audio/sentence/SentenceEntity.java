package com.galrovo.qysh.bean.audio.sentence;

/**
 * missing, repeat and continuity start as "无" rather than null. The other strings stay null until
 * set.
 */
public class SentenceEntity {
    //缺词
    public String missing = "无";
    //重复词
    public String repeat = "无";
    //连贯度
    public String continuity = "无";
    //原句
    public String oldSent;
    //识别结果
    public String resultSent;
    //错误词
    public String errorWords;
    //匹配度
    public double integrity;
    //准确度
    public double accuracy;
    //流利度
    public double fluency;
    //综合得分
    public double overall;
    //语速
    public double speed;
    //句子匹配度
    public String points;
    //语调
    public int intonation;
    //声调标准度
    public int toneref;
    //声调调值
    public int tonescore;
    //是否停顿
    public int pause;
}

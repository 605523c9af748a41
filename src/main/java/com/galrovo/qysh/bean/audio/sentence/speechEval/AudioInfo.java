package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;

/**
 * 唐诗音频实体类
 */
public class AudioInfo implements Serializable {

}

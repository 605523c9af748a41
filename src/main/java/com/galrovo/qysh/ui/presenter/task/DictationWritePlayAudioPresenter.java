/*
 * Formats an audio length given in whole seconds as a minutes:seconds string for the dictation
 * playback screen.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IDictationWritePlayAudioView;

public class DictationWritePlayAudioPresenter extends BasePresenter<IDictationWritePlayAudioView> {
    public DictationWritePlayAudioPresenter(Context context, IDictationWritePlayAudioView view) {
        super(context, view);
    }

    /**
     * 计算音频时长
     */
    public String calculateTime(int second) {
        int min=0;
        int sec=0;
        // Integer division and remainder split the value, and each part below 10 gets a leading
        // zero: 125 gives min 2 and sec 5, so "02:05", while 754 gives "12:34". Minutes are not
        // capped, so 6000 gives "100:00".
        if(second>=60){
            //大于60
            min= second /60;
            sec= second %60;
            //格式化
            if (min >=0 && min<10){
                if (sec>=0 && sec<10){
                    return "0"+min + ":"+"0"+sec;
                }else {
                    return "0"+min + ":"+sec;
                }
            }else {
                if (sec>=0 && sec<10){
                    return min + ":"+"0"+sec;
                }else {
                    return min + ":"+sec;
                }
            }
        }else if (second<60){
            //小于60
            if (second>=0 && second<10){
                return "00:0"+second;
            }else {
                return "00:"+second;
            }
        }
        return null;
    }

}

/*
 * Activity base that owns a SpeechEval engine for voice assessment. onCreate starts a worker
 * thread that creates and configures the engine with this activity as its listener, and the engine
 * then reports back through the listener callbacks. onEngineReady hands the engine to the subclass
 * only after engineInitState reports success. Final and realtime results go to handleResult and
 * handleRealtimeResult, and errors go to showError. The other callbacks are only logged or
 * ignored, and onDestroy destroys the engine if it exists.
 */
package com.galrovo.qysh.base;

import android.os.Bundle;
import android.util.Log;

import com.galrovo.qysh.utils.VoiceAssessConfig;
import com.selrarel.speech_eval_sdk.SpeechEval;

public  abstract class BaseVoiceAssessActivity<T extends BasePresenter>  extends BaseHeaderActivity implements SpeechEval.Listener {


    /**
     * eval is assigned on the worker thread in initEngine, so it can still be null when it is read
     * elsewhere.
     */
    public SpeechEval eval = null;
    public Thread mThread;
    @Override
    public void onResult(String result) {
        Log.e(className,"onResult: "+result );
        handleResult(result);
    }

    /**
     * Subclasses receive the final assessment result string here.
     */
    public abstract void handleResult(String result);

    /**
     * 实时评估结果
     */
    public void handleRealtimeResult(String realtimeResult)
    {

    }

    /**
     * Realtime results are forwarded to handleRealtimeResult, whose body here is empty.
     */
    @Override
    public void onRealtimeResult(String realtimeResult) {
        Log.e(className,"onRealtimeResult: "+realtimeResult );
        handleRealtimeResult(realtimeResult);
    }

    @Override
    public void onGetVolume(double volume) {
        Log.e(className,"onGetVolume: "+volume );
    }

    @Override
    public void onStartRecording() {
        Log.e(className,"onStartRecording: " );
    }

    /**
     * Raw audio chunks are ignored.
     */
    @Override
    public void onGetAudio(byte[] audio) {

    }

    @Override
    public void onStopSending() {
        Log.e(className,"onStopSending: " );
    }

    @Override
    public void onSaveAudioFile(String filePath) {
    }

    /**
     * Only errNo and errInfo reach showError, and errType is dropped.
     */
    @Override
    public void onError(String errType, String errNo, String errInfo) {
       showError(errNo, errInfo);
    }

    public abstract void showError(String errNo, String errInfo);

    @Override
    public void onWarning(String warnType, String warnNo, String warnInfo) {
        Log.e(className,"onGetVolume: " +warnNo+"-"+warnInfo);
    }

    @Override
    public void onWsStart(String sentInfo) {
        Log.e(className,"onWsStart: "+sentInfo );
    }









    /**
     * Initialization counts as a success only when engineModel equals the literal "00000". Any
     * other value is only logged, so onEngineReady is never called and the subclass never receives
     * the engine.
     */
    @Override
    public void engineInitState(String engineModel, String initMessage)
    {
        // 引擎初始化成功
        if ("00000".equals(engineModel))
        {
            Log.e(className,"初始化成功: "+engineModel);
            onEngineReady(eval);
        }
        else
        {
            Log.e(className,"初始化失败: "+engineModel+"-"+initMessage);
        }
    }

    public abstract void onEngineReady(SpeechEval eval);

    /**
     * Setup runs off the main thread in a fixed order. It creates the instance, sets a 16000 Hz
     * sample rate, registers this activity as the listener before init, selects online oral mode
     * for English and Chinese, and then calls init with the VoiceAssessConfig credentials.
     */
    private void initEngine() {
        mThread = new Thread() {
            @Override
            public void run()
            {
                eval = SpeechEval.createInstance(BaseVoiceAssessActivity.this);
                eval.setSampleRate(16000);
                eval.setListener(BaseVoiceAssessActivity.this);
                eval.setInitLanguageEn(SpeechEval.InitSettingOnline.OralOnLine);
                eval.setInitLanguageZn(SpeechEval.InitSettingOnline.OralOnLine);
                eval.init(VoiceAssessConfig.appid, VoiceAssessConfig.appsecret, VoiceAssessConfig.userId);
            }
        };
        mThread.start();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate starts a new thread and a new engine instance.
        initEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the worker thread has not yet assigned eval.
        if (eval != null) {
            eval.destroy();
        }
    }

}

/*
 * Wraps the SpeechSynthesizer from the Baidu TTS library to speak text in mixed online and offline
 * mode, and acts as its own listener. The constructor points the engine at the offline model files
 * in the app's databases folder, authorizes, and initializes only when authorization succeeds.
 * speak and the finish and error callbacks keep a speaking flag, so release can wait for the
 * current speech to end before freeing the engine.
 */
package com.eldevik.library.tts;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

public class EldevikSpeaker implements SpeechSynthesizerListener {

    private static final String TAG = EldevikSpeaker.class.getName();

    static {
        System.loadLibrary("gnustl_shared");

        // Only this decoder library may fail to load; a failure of any other library escapes the
        // static block and the class cannot be used.
        try {
            System.loadLibrary("BDSpeechDecoder_V1");
        } catch (UnsatisfiedLinkError e) {
            Log.d(TAG, "load BDSpeechDecoder_V1 failed, ignore");
        }

        System.loadLibrary("bd_etts");
        System.loadLibrary("bdtts");

    }

    /**
     * speaking and release together decide who frees the engine: release() frees it at once when
     * idle, otherwise onSpeechFinish or onError does.
     */
    private boolean speaking = false;
    private boolean release = false;

    public EldevikSpeaker(Context context, String appId, String apiKey, String secretKey) {
        // Both model files must already exist under the app's data folder, because nothing here
        // copies them there.
        String textModelFile = context.getApplicationInfo().dataDir + "/databases/" + "bd_etts_ch_text.dat";
        String speechModelFile = context.getApplicationInfo().dataDir + "/databases/" + "bd_etts_ch_speech_famale.dat";

        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);//必须有
        mSpeechSynthesizer.setApiKey(apiKey, secretKey);
        mSpeechSynthesizer.setAppId(appId);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, textModelFile);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, speechModelFile);
        // When authorization fails, initTts is skipped and the engine is left uninitialized, with
        // no error reported to the caller.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
            mSpeechSynthesizer.initTts(TtsMode.MIX);
        }
    }

    public EldevikSpeaker(Context context) {
        this(context, "YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    private SpeechSynthesizer mSpeechSynthesizer;

    /**
     * The flag is set before the call, so a release during speech waits for onSpeechFinish or
     * onError.
     */
    public void speak(String text) {
        speaking = true;
        mSpeechSynthesizer.speak(text);
    }

    /**
     * stop does not clear speaking, so a release after pause still waits for a finish or error
     * callback.
     */
    public void pause() {
        mSpeechSynthesizer.stop();
    }

    /**
     * Releases the synthesizer now, or after the current speech finishes.
     */
    public void release() {
        // The flag is set first, so a callback arriving after this point also frees the engine.
        release = true;
        if (!speaking) {
            mSpeechSynthesizer.release();
        }
    }

    @Override
    public void onSynthesizeStart(String s) {

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {
        // Clearing the flag here means a later release() frees the engine directly.
        speaking = false;
        if (release) {
            mSpeechSynthesizer.release();
        }
        Log.i(TAG, "onSpeechFinish");
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        // Errors end speech like a finish does, so a pending release still happens.
        speaking = false;
        if (release) {
            mSpeechSynthesizer.release();
        }
        Log.i(TAG, "onError" + speechError.description);
    }
}

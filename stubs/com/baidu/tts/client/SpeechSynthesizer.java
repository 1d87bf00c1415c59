/* Stand-in for Baidu's TTS SDK, which no registry here serves: only what EldevikSpeaker uses.
 * Neither the cloud service nor the speech engine is rebuilt: the sign-in checks that the keys are
 * given, and each speech, queued after the one before, tells its listener on the main looper that it
 * started and, after a time that grows with the text, that it finished. */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    private static final long MILLIS_PER_CHAR = 200;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private boolean started;
    private int utterances;
    private final ArrayDeque<String> queue = new ArrayDeque<>();
    private long queuedUntil;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    /**
     * Parameters are stored but never read, so model files and voice settings change nothing here,
     * unlike the real SDK, where they configure synthesis.
     */
    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey));
    }

    /**
     * Always succeeds without checking sign-in, whereas the real SDK returns an error code when
     * the engine cannot start.
     */
    public int initTts(TtsMode mode) {
        started = true;
        return 0;
    }

    public int speak(String text) {
        String id = String.valueOf(utterances++);
        if (!started) {
            listener.onError(id, new SpeechError("engine not started, or released"));
            return -1;
        }
        long start = Math.max(SystemClock.uptimeMillis(), queuedUntil);
        queuedUntil = start + MILLIS_PER_CHAR * text.length();
        queue.add(id);
        // No audio is made, and onSynthesizeDataArrived and onSpeechProgressChanged are never
        // called, unlike the real SDK.
        handler.postAtTime(() -> {
            listener.onSynthesizeStart(id);
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
        }, start);
        handler.postAtTime(() -> listener.onSpeechFinish(queue.poll()), queuedUntil);
        return 0;
    }

    /**
     * Ends the speech under way, whose listener hears it finish, and drops those queued after it.
     */
    public int stop() {
        handler.removeCallbacksAndMessages(null);
        queuedUntil = 0;
        String current = queue.peek();
        queue.clear();
        if (current != null) {
            listener.onSpeechFinish(current);
        }
        return 0;
    }

    public int release() {
        handler.removeCallbacksAndMessages(null);
        queuedUntil = 0;
        queue.clear();
        started = false;
        return 0;
    }
}

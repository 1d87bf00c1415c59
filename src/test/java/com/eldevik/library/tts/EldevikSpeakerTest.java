/*
 * Robolectric tests of EldevikSpeaker against the SpeechSynthesizer stub, which posts the speech
 * callbacks to the main looper. Results are read from the INFO log entries under the speaker's
 * class name. The tests check which callbacks are logged and in what order across speak, pause and
 * release.
 */
package com.eldevik.library.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EldevikSpeakerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only INFO entries are kept, so the indexes used in the tests count just those.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag(EldevikSpeaker.class.getName()).stream()
                .filter(item -> item.type == Log.INFO).map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void releaseWhileSpeakingFreesTheEngineWhenSpeechFinishes() {
        EldevikSpeaker speaker = new EldevikSpeaker(context, "appId", "apiKey", "secretKey");
        speaker.speak("hello");
        speaker.release();
        // Nothing is logged yet, because the speech callbacks wait on the main looper, which has
        // not run.
        assertTrue(logged().isEmpty());

        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(List.of("onSpeechFinish"), logged());

        speaker.speak("again");
        // An error on the next speak shows that the engine was released once the speech had
        // finished.
        assertTrue(logged().get(1).startsWith("onError"));
    }

    @Test
    public void pauseEndsSpeechAtOnceSoReleaseFreesTheEngine() {
        EldevikSpeaker speaker = new EldevikSpeaker(context);
        speaker.speak("hello");
        speaker.pause();
        // The finish is logged without running the looper, so pausing must end the speech at once.
        assertEquals(List.of("onSpeechFinish"), logged());

        speaker.release();
        speaker.speak("again");
        assertTrue(logged().get(1).startsWith("onError"));
    }

    @Test
    public void emptyKeyFailsSignInSoSpeakLogsError() {
        // An empty API key makes sign-in fail, and the test expects speak to log exactly one
        // entry, an error.
        EldevikSpeaker speaker = new EldevikSpeaker(context, "appId", "", "secretKey");
        speaker.speak("hello");

        assertEquals(1, logged().size());
        assertTrue(logged().get(0).startsWith("onError"));
    }
}

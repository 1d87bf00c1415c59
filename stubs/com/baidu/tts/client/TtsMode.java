/* Stand-in for Baidu's TTS SDK, which no registry here serves: only what EldevikSpeaker uses. */
package com.baidu.tts.client;

public enum TtsMode {
    /**
     * Only MIX here; the real SDK also offers ONLINE.
     */
    MIX
}

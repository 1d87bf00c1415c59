/* Stand-in for Baidu's TTS SDK, which no registry here serves: only what EldevikSpeaker uses. */
package com.baidu.tts.client;

public class SpeechError {
    public String description;

    public SpeechError(String description) {
        this.description = description;
    }
}

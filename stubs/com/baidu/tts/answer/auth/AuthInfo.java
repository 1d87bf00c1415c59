/* Stand-in for Baidu's TTS SDK, which no registry here serves: only what EldevikSpeaker uses. */
package com.baidu.tts.answer.auth;

public class AuthInfo {
    private final boolean success;

    public AuthInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

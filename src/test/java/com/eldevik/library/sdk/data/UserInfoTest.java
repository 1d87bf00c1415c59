/*
 * Robolectric tests of UserInfo's cached profile and its storage in shared preferences. Every test
 * starts from a cleared cache, so getUserInfo builds a new object. The tests expect defaults on a
 * fresh profile, and expect values saved with commit to be read back from the UserinfoPref
 * preferences once the cache is cleared again.
 */
package com.eldevik.library.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Robolectric gives each test a new application, but the profile cached behind these static
     * calls would outlive it, so it is dropped first.
     */
    @Before
    public void forgetCachedProfile() {
        UserInfo.clearUserInfo();
    }

    @Test
    public void freshProfileHasDefaultsAndAgeFromBirthYear() {
        UserInfo info = UserInfo.getUserInfo();

        assertEquals("Strength", info.getNickname());
        assertEquals(UserInfo.MALE, info.getGender());
        assertEquals(175, info.getHeight());
        assertEquals(70, info.getWeight());
        assertEquals("1990-01-01", info.getBirthday());
        // The age uses the year alone: it is the current year minus 1990, whatever the day.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1990, info.getAge());
    }

    @Test
    public void committedProfileIsReadBackAfterClear() {
        UserInfo info = UserInfo.getUserInfo();
        info.setNickname("Kari");
        info.setGender(UserInfo.FEMALE);
        info.setWeight(58);
        info.setBirthday("2001-06-30");
        info.setAccount("kari@example.com");
        info.commit();

        UserInfo.clearUserInfo();
        UserInfo reread = UserInfo.getUserInfo();

        // A different object shows the cache was really dropped, so the values below come from
        // storage, not memory.
        assertNotSame(info, reread);
        assertEquals("Kari", reread.getNickname());
        assertEquals(UserInfo.FEMALE, reread.getGender());
        assertEquals(58, reread.getWeight());
        assertEquals("kari@example.com", reread.getAccount());
        // The age follows the new birthday: the current year minus 2001, even though that birthday
        // falls mid-year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2001, reread.getAge());
        // Reads the raw store to pin its file name and key, so renaming either makes this fail.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("UserinfoPref", Context.MODE_PRIVATE);
        assertEquals("Kari", prefs.getString("nickname", null));
    }
}

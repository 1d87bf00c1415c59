/*
 * Keeps the user's profile (nickname, gender, height, weight, birthday, bound MAC, account, upload
 * flag) in one shared instance that is backed by the private preferences file "UserinfoPref".
 * getUserInfo builds the instance from the file on first use and returns the same object
 * afterwards. Setters change only that object in memory until commit writes every field back.
 * clearUserInfo drops the cached object, so the next getUserInfo reads the file again.
 */
package com.eldevik.library.sdk.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.eldevik.library.sdk.app.AppHolder;

import java.util.Calendar;
import java.util.Date;

public class UserInfo {
    public static final int FEMALE = 0;
    public static final int MALE = 1;

    /**
     * The cached instance; it is null until the first getUserInfo and again after clearUserInfo.
     */
    private static UserInfo userinfo;


    private String nickname;
    private int gender;
    private int height;
    private int weight;
    private String birthday;
    private String  bindMac;

    private String account;
    private int isUpload;

    /**
     * Called only from getUserInfo, which holds the class lock, so two threads cannot build
     * separate instances.
     */
    private static void reloadUserInfo() {

        SharedPreferences preferences = AppHolder.getInstance().getSharedPreferences("UserinfoPref", Context.MODE_PRIVATE);
        userinfo = new UserInfo(preferences);
    }

    public static synchronized  void clearUserInfo(){
    	userinfo=null;
    }
    
    /**
     * Callers holding an old reference after clearUserInfo keep that object, which no longer
     * matches the cached one.
     */
    public static synchronized UserInfo getUserInfo() {
        if (userinfo == null) {
            reloadUserInfo();
        }
        return userinfo;
    }

    /**
     * Writes from this object, even if clearUserInfo has already replaced the cached one.
     */
    public synchronized void commit() {
        SharedPreferences preferences = AppHolder.getInstance().getSharedPreferences("UserinfoPref", Context.MODE_PRIVATE);
        save(preferences);
    }

    /**
     * Each key missing from the file falls back to a fixed default, so a fresh install reads as a
     * male user of 175 and 70 with upload set to 1.
     */
    private UserInfo(SharedPreferences preferences) {
        nickname = preferences.getString("nickname", "Strength");
        gender = preferences.getInt("gender", MALE);
        height = preferences.getInt("height", 175);
        weight = preferences.getInt("weight", 70);
        birthday = preferences.getString("birthday", "1990-01-01");
        bindMac = preferences.getString("bindMac", "");
        account = preferences.getString("account", "");
        isUpload = preferences.getInt("isUpload", 1);
    }

    @SuppressLint("CommitPrefEdits")
    private void save(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("nickname", nickname);
        editor.putInt("gender", gender);
        editor.putInt("height", height);
        editor.putInt("weight", weight);
        editor.putString("birthday", birthday);
        editor.putString("bindMac", bindMac);
        editor.putString("account", account);
        editor.putInt("isUpload", isUpload);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();

    }

    public  int getAge(){
        // Only the first four characters are read as the year, so month and day are ignored and
        // the age counts as one more from the first day of the birth year; a birthday shorter than
        // four characters or not starting with digits throws.
        int birthYear = Integer.parseInt(birthday.substring(0,4));
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        return cal.get(Calendar.YEAR)-birthYear;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBindMac() {
        return bindMac;
    }

    public void setBindMac(String bindMac) {
        this.bindMac = bindMac;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}

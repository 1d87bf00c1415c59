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

    private static UserInfo userinfo;


    private String nickname;
    private int gender;
    private int height;
    private int weight;
    private String birthday;
    private String  bindMac;

    private String account;
    private int isUpload;

    private static void reloadUserInfo() {

        SharedPreferences UserInfoPreferences = AppHolder.getInstance().getSharedPreferences("UserinfoPref", Context.MODE_PRIVATE);
        userinfo = new UserInfo(UserInfoPreferences);
    }

    public static synchronized  void clearUserInfo(){
    	userinfo=null;
    }
    
    public static synchronized UserInfo getUserInfo() {
        if (userinfo == null) {
            reloadUserInfo();
        }
        return userinfo;
    }

    public synchronized void commit() {
        SharedPreferences UserInfoPreferences = AppHolder.getInstance().getSharedPreferences("UserinfoPref", Context.MODE_PRIVATE);
        save(UserInfoPreferences);
    }

    private UserInfo(SharedPreferences UserInfoPreferences) {
        nickname = UserInfoPreferences.getString("nickname", "Strength");
        gender = UserInfoPreferences.getInt("gender", MALE);
        height = UserInfoPreferences.getInt("height", 175);
        weight = UserInfoPreferences.getInt("weight", 70);
        birthday = UserInfoPreferences.getString("birthday", "1990-01-01");
        bindMac = UserInfoPreferences.getString("bindMac", "");
        account = UserInfoPreferences.getString("account", "");
        isUpload = UserInfoPreferences.getInt("isUpload", 1);
    }

    @SuppressLint("CommitPrefEdits")
    private void save(SharedPreferences UserInfoPreferences) {
        SharedPreferences.Editor editor = UserInfoPreferences.edit();
        editor.putString("nickname", nickname);
        editor.putInt("gender", gender);
        editor.putInt("height", height);
        editor.putInt("weight", weight);
        editor.putString("birthday", birthday);
        editor.putString("bindMac", bindMac);
        editor.putString("account", account);
        editor.putInt("isUpload", isUpload);
        editor.commit();

    }

    public  int getAge(){
        int age;
        int y = Integer.parseInt(birthday.substring(0,4));
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        age = cal.get(Calendar.YEAR)-y;
        return age;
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

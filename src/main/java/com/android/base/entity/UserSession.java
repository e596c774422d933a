/*
 * A single instance is created when the class loads; PayWebViewActivity appends getToken to the
 * pay page address.
 */
package com.android.base.entity;

/**
 * The signed-in user's session; the token is null while nobody is signed in.
 */
public class UserSession {
    static final UserSession instance = new UserSession();
    String token;

    public static UserSession getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}

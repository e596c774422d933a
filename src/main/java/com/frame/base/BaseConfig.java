/*
 * Reads the server base URL from the server.url property once, when the class first loads.
 */
package com.frame.base;

/**
 * 基础配置: the server address is a setting, the system property server.url.
 */
public class BaseConfig {
    public static String serverUrl = System.getProperty("server.url", "http://127.0.0.1:8080/");
}

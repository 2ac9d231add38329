/*
 * Typed key-value store with one getter and one putter for each of four types; the TYPE constants
 * 1 to 4 tag string, int, float and boolean values.
 */
package app.webview.bridge;

import app.webview.annotation.RetainedApi;

/**
 * 键值设置存储。
 */
@RetainedApi
public interface SettingsStore {

    /** String 类型值 */
    int TYPE_STRING = 1;
    /** 32-bit 整数类型值 */
    int TYPE_INT    = 2;
    /** 浮点类型值 */
    int TYPE_FLOAT  = 3;
    /** 布尔类型值 */
    int TYPE_BOOLEAN = 4;

    // ================================================================
    //  读操作
    // ================================================================

    String getString(String key);

    /**
     * Getters take no default value, so what a missing key returns is left to the implementation.
     */
    int getInt(String key);

    float getFloat(String key);

    boolean getBoolean(String key);

    // ================================================================
    //  写操作
    // ================================================================

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putFloat(String key, float value);
}

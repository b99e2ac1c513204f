/*
 * Provides four static one-argument logging entry points, plus a TAG constant and an isLog flag
 * set to false.
 */
package com.zenlenix.sb.utils;

/**
 * Logging is disabled; these methods do nothing.
 */
public class SBLog {
    public static final String TAG = "<<SB>>";
    public static final boolean isLog = false;

    public static void i(String pLog){
    }

    public static void d(String pLog){
    }

    public static void e(String pLog){
    }

    public static void v(String pLog){
    }

}

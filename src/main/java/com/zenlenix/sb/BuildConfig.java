package com.zenlenix.sb;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}

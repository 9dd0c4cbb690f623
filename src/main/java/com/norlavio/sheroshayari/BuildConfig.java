package com.norlavio.sheroshayari;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}

package com.mivario.midwayeagle.en;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

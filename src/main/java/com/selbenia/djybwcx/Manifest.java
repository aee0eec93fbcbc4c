/*
 * Holds the custom push message permission name as a string constant.
 */
package com.selbenia.djybwcx;

public final class Manifest {
    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.selbenia.djybwcx.permission.JPUSH_MESSAGE";
    }
}

package com.mobile.signengine;

/**
 * Stand-in for the hidden-string lookup of the sign engine. GBF decodes nothing: it hands back
 * its argument as it is, a stable text made from that argument, with no plain text put in place.
 */
public class Application {

    public static String GBF(String s) {
        return s;
    }
}

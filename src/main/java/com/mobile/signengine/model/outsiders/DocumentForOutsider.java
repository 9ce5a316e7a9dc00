/*
 * Holds one package-private text field that starts as an empty string.
 */
package com.mobile.signengine.model.outsiders;

public class DocumentForOutsider {
    String text = "";
}

/*
 * Supplies AlertMessageBuilder instances through a static method, since that class's constructor
 * is package-private.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class AlertParserFactory implements Factory {

    public static AlertMessageBuilder newAlertParser() {

        return new AlertMessageBuilder();
    }
}

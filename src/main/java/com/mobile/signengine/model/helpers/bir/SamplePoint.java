/*
 * Holds one immutable pen sample (x, y, pressure, elapsed time) and writes it as bytes for a BIR
 * record or as readable text through toString.
 */
package com.mobile.signengine.model.helpers.bir;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.mobile.signengine.Application;

import java.util.ArrayList;
import java.util.List;

public final class SamplePoint {

    private final short positionX;
    private final short positionY;
    private final short pressure;
    /**
     * Time offset of this sample, kept as a short like the other values.
     */
    private final short ellapsedMillisencods;

    public SamplePoint(short positionX, short positionY, short pressure, short ellapsedMillisencods) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.pressure = pressure;
        this.ellapsedMillisencods = ellapsedMillisencods;
    }

    /**
     * The byte order is x, y, elapsed time, pressure, which differs from the constructor's
     * parameter order; reordering these lines would change the serialized layout that readers of
     * the record depend on.
     */
    public final byte[] getBIRByteArray() {
        List byteArray = new ArrayList();
        byteArray.addAll(ArraysKt.toList(UtilitiesKt.getBytes(this.positionX)));
        byteArray.addAll(ArraysKt.toList(UtilitiesKt.getBytes(this.positionY)));
        byteArray.addAll(ArraysKt.toList(UtilitiesKt.getBytes(this.ellapsedMillisencods)));
        byteArray.addAll(ArraysKt.toList(UtilitiesKt.getBytes(this.pressure)));
        return CollectionsKt.toByteArray(byteArray);
    }

    public final short getEllapsedMillisencods() {
        return this.ellapsedMillisencods;
    }

    public final short getPositionX() {
        return this.positionX;
    }

    public final short getPositionY() {
        return this.positionY;
    }

    public final short getPressure() {
        return this.pressure;
    }

    /**
     * Lists the elapsed time first, then x, y and pressure, each after a label from
     * Application.GBF, a different order from the byte form.
     */
    @Override
    public String toString() {
        return Application.GBF("") + this.ellapsedMillisencods +
                Application.GBF("") + this.positionX + Application.GBF("") + this.positionY +
                Application.GBF("") + this.pressure;
    }
}

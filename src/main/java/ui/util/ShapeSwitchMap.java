package ui.util;

import ui.shape.ShapeType;

public abstract class ShapeSwitchMap {
    // Maps each shape ordinal to its switch case.
    public static final int[] $SwitchMap$ui$shape$ShapeType = new int[ShapeType.values().length];

    static {
        $SwitchMap$ui$shape$ShapeType[ShapeType.CIRCLE.ordinal()] = 1;
        $SwitchMap$ui$shape$ShapeType[ShapeType.ROUNDED_RECTANGLE.ordinal()] = 2;
    }
}

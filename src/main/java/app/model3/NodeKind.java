/*
 * Kinds of node in a tab layout. TAB_GROUP and TAB open a block that TAB_GROUP_CLOSE and TAB_CLOSE
 * close, while INDICATOR and the two title levels stand alone.
 */
package app.model3;

public enum NodeKind {
    TAB_GROUP, TAB_GROUP_CLOSE,
    TAB, TAB_CLOSE,
    INDICATOR,
    TITLE_EXTERNAL_LEVEL, TITLE_INTERNAL_LEVEL;

    /**
     * Maps each opening kind to its closing kind and back. For example, TAB gives TAB_CLOSE and
     * TAB_CLOSE gives TAB. INDICATOR and both title kinds return null, so callers must check
     * before using the result.
     */
    public NodeKind getCounterpart() {
        NodeKind result = null;
        switch (this) {
            case TAB_GROUP:
                result = TAB_GROUP_CLOSE;
                break;
            case TAB:
                result = TAB_CLOSE;
                break;
            case TAB_GROUP_CLOSE:
                result = TAB_GROUP;
                break;
            case TAB_CLOSE:
                result = TAB;
                break;
        }
        return result;
    }

    public boolean isOpening(){
        return this == TAB_GROUP || this == TAB;
    }

    public boolean isClosing() {
        return this == TAB_GROUP_CLOSE || this == TAB_CLOSE;
    }

    public boolean isTitle() { return this == TITLE_EXTERNAL_LEVEL || this == TITLE_INTERNAL_LEVEL; }

    public boolean isExternalTitle() {
        return this == TITLE_EXTERNAL_LEVEL;
    }
}

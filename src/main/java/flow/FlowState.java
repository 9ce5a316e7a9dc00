package flow;

/**
 * The flag and mode that the codecs read on entry: flag 0 and a non-zero mode run the whole
 * encode and decode; record keeps the flag a codec hands back.
 */
public final class FlowState {
    private static int flag;
    private static int mode = 1;

    private FlowState() {
    }

    public static int flag() {
        return flag;
    }

    public static int mode() {
        return mode;
    }

    public static void record(int value) {
        flag = value;
    }
}

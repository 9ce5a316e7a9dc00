package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilTest {

    @Test
    public void wholeValuesPrintWithoutDecimalsAndOthersAsThey() {
        assertEquals("3", NumberFormatUtil.formatDouble(3.0));
        assertEquals("2.5", NumberFormatUtil.formatDouble(2.5));
        assertEquals("-7", NumberFormatUtil.formatFloat(-7f));
    }
}

/*
 * Keeps a tag and tagged values taken by two a_6 calls in that order; readTagged forwards n to the
 * values' c with true, or returns null when there are no values.
 */
package app.tagged;

import d.F_2;
import d.L_2;
import d.U_2;
import d.l_2;

import java.io.IOException;

public class TaggedPair {
    private l_2 tagObject;
    private U_2 taggedValues;

    public TaggedPair(L_2 sequence) {
        this.tagObject = (l_2)sequence.a_6();
        this.taggedValues = (U_2)sequence.a_6();
    }

    public F_2 readTagged(int n) throws IOException {
        U_2 values = this.taggedValues;
        if (values != null) {
            return values.c(n, true);
        }
        return null;
    }
}

/*
 * Pairs a tag with an optional value; h builds an i_2 from an n_2 that holds the tag first and
 * then, only when it is not null, the value.
 */
package app.tagged;

import d.F_2;
import d.h0_2;
import d.i_2;
import d.l_2;
import d.n_2;
import d.y0_2;

public class TaggedSequence extends d.c_2 implements ElementTags {
    private l_2 tag;
    private F_2 value;

    public TaggedSequence(l_2 tag, F_2 value) {
        this.tag = tag;
        this.value = value;
    }

    public F_2 getValue() {
        return this.value;
    }

    @Override
    public y0_2 h() {
        n_2 vector = new n_2();
        vector.c(this.tag);
        F_2 content = this.value;
        // the value is optional and goes under tag [0]
        if (content != null) {
            vector.c(new h0_2(0, content));
        }
        return new i_2(vector);
    }
}

/*
 * Walks an L_2 stream with a one-element buffer: pending keeps a value from a_6 until a read
 * method takes it, so readKey can inspect a value and leave it for readNext when it is not the
 * expected one. consumed makes readNext run readKey once first. readParams returns null when no
 * value is left.
 */
package app.tagged;

import d.F_2;
import d.L_2;
import d.N_2;
import d.U_2;
import d.v0;

import e.o_2;

import java.io.IOException;

public class TaggedStreamReader {
    private L_2 stream;
    private v0 header;
    private F_2 pending;
    private boolean consumed;

    public TaggedStreamReader(L_2 stream) {
        this.stream = stream;
        this.header = (v0)stream.a_6();
    }

    // reads the optional element tagged [0], if it comes next
    public o_2 readKey() throws IOException {
        this.consumed = true;
        if (this.pending == null) {
            this.pending = this.stream.a_6();
        }
        F_2 current = this.pending;
        // Only a U_2 whose a_6 gives 0 is taken; its c(16, false) result becomes the key through
        // o_2.k and pending is cleared. Any other value stays pending.
        if (current instanceof U_2 && ((U_2)current).a_6() == 0) {
            current = (L_2)((U_2)this.pending).c(16, false);
            this.pending = null;
            return o_2.k(current.a());
        }
        return null;
    }

    public N_2 readNext() throws IOException {
        // the optional [0] element has to be skipped first
        if (!this.consumed) {
            this.readKey();
        }
        if (this.pending == null) {
            this.pending = this.stream.a_6();
        }
        // The cast assumes the buffered value is an N_2; after readKey it is whatever followed the
        // optional element.
        N_2 next = (N_2)this.pending;
        this.pending = null;
        return next;
    }

    public AlgorithmParams readParams() {
        if (this.pending == null) {
            this.pending = this.stream.a_6();
        }
        F_2 current = this.pending;
        AlgorithmParams params = null;
        if (current != null) {
            L_2 sequence = (L_2)current;
            this.pending = null;
            params = new AlgorithmParams(sequence);
        }
        return params;
    }
}

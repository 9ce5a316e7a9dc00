/*
 * Splits an L_2 sequence into header, algorithm and body, taken by three a_6 calls in that order;
 * the algorithm comes from n.a_2.l, and readBody forwards n to the body's c with false.
 */
package app.tagged;

import d.F_2;
import d.L_2;
import d.U_2;
import d.z0_2;

import java.io.IOException;

public class AlgorithmParams {
    private z0_2 header;
    private n.a_2 algorithm;
    private U_2 body;

    public AlgorithmParams(L_2 sequence) {
        this.header = (z0_2)sequence.a_6();
        this.algorithm = n.a_2.l(sequence.a_6().a());
        this.body = (U_2)sequence.a_6();
    }

    public F_2 readBody(int n) throws IOException {
        return this.body.c(n, false);
    }

    public n.a_2 getAlgorithm() {
        return this.algorithm;
    }
}

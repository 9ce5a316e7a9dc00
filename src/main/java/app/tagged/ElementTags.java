/*
 * Names ten l_2 constants taken from k.b_2, so implementers such as TaggedSequence can use them
 * unqualified.
 */
package app.tagged;

import d.l_2;

public interface ElementTags {
    l_2 tagA = k.b_2.W;
    l_2 tagB = k.b_2.X;
    l_2 tagC = k.b_2.Y;
    l_2 tagD = k.b_2.Z;
    l_2 tagE = k.b_2.a0;
    l_2 tagF = k.b_2.b0;
    l_2 tagG = k.b_2.C0;
    l_2 tagH = k.b_2.E0;
    l_2 tagI = k.b_2.F0;
    l_2 tagJ = k.b_2.G0;
}

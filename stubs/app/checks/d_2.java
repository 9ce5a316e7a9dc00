// Stand-in for Hilt's UnsafeCasts under another hidden name the code uses.
package app.checks;

public class d_2 extends ea.d_2 {
}

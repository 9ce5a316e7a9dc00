// Stand-in for Hilt's GeneratedComponent marker under another hidden name the code uses.
package app.checks;

public interface a_2 extends ea.a_2 {
}

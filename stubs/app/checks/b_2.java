// Stand-in for Hilt's GeneratedComponentManager under another hidden name the code uses.
package app.checks;

public interface b_2 extends ea.b_2 {
}

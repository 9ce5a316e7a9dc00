// Stand-in for Hilt's Preconditions under another hidden name the code uses.
package app.checks;

public class c_2 extends ea.c_2 {
}

// Stand-in for the hidden image loader's FailReason (Universal Image Loader, not served).
package p6;

public class b_2 {
}

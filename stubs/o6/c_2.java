// Stand-in for the hidden image loader's display options (Universal Image Loader's
// DisplayImageOptions, not served): the drawable shown while an image loads.
package o6;

public class c_2 {
    final int imageOnLoading;

    public c_2(int imageOnLoading) {
        this.imageOnLoading = imageOnLoading;
    }
}

/*
 * Crops a 100 by 100 dp region from a bitmap, averages its colour, and converts the average to
 * CIELAB. It then finds the nearest of six fixed palette colours by CIEDE2000 distance. The
 * constructor builds a Lab copy of the palette and sets the match threshold to the largest
 * distance between neighbouring palette entries, or 4 if that is larger. A caller runs analyze,
 * then reads isMatch, getBestIndex and getPaletteColor. These read fields that each analyze call
 * overwrites. analyze recycles both the input bitmap and its cropped copy.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import app.events.ResourceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ImageColorAnalyzer {
    /**
     * True when the last best distance was at most maxDistance.
     */
    boolean isSameColor;
    /**
     * Smallest CIEDE2000 distance found between the last average colour and a palette entry.
     */
    Double bestDistance;
    /**
     * Match threshold: the widest gap between neighbouring palette colours, never below 4.
     */
    double maxDistance;
    /**
     * Crop made by cropCenter. It is recycled at the end of findClosestPaletteColor and cannot be
     * drawn afterwards.
     */
    Bitmap croppedBitmap;
    private final ResourceProvider resources;
    /**
     * Scratch value used only while computeMaxDistance scans the palette.
     */
    double lastDistance;
    /**
     * Lab triples of Doubles in the same order as paletteRgb, so one index names the same colour
     * in both lists.
     */
    private final ArrayList labPalette;
    /**
     * Holds a single Lab triple, the average colour of the last crop.
     */
    ArrayList dominantColors;
    private final ArrayList paletteRgb;
    /**
     * Average red, green and blue of the last crop, each in 0 to 255.
     */
    private final int[] dominantRgb;
    int bestIndex;

    public ImageColorAnalyzer(ResourceProvider resources) {
        this.labPalette = new ArrayList();
        this.paletteRgb = new ArrayList();
        this.dominantRgb = new int[3];
        this.dominantColors = new ArrayList();
        this.resources = resources;
        // initPalette must run first, because computeMaxDistance reads the Lab palette it fills.
        this.initPalette();
        this.computeMaxDistance();
    }

    private void computeMaxDistance() {
        this.maxDistance = 4.0D;
        int j = 0;

        // Compares only adjacent entries (0 with 1, 1 with 2, up to 4 with 5), not every pair.
        for (int k = this.labPalette.size() - 1; j < k; ++j) {
            this.lastDistance = this.deltaE2000((Double) ((ArrayList) this.labPalette.get(j)).get(0), (Double) ((ArrayList) this.labPalette.get(j)).get(1), (Double) ((ArrayList) this.labPalette.get(j)).get(2), (Double) ((ArrayList) this.labPalette.get(j + 1)).get(0), (Double) ((ArrayList) this.labPalette.get(j + 1)).get(1), (Double) ((ArrayList) this.labPalette.get(j + 1)).get(2));
            if (this.lastDistance > this.maxDistance) {
                this.maxDistance = this.lastDistance;
            }
        }

    }

    private void findClosestPaletteColor() {
        // Starts with a large value so that a nearer palette entry replaces it.
        this.bestDistance = 10000.0D;
        this.bestIndex = 0;

        for (int i = 0; i < this.labPalette.size(); ++i) {
            Double distance = this.deltaE2000((Double) ((ArrayList) this.dominantColors.get(0)).get(0), (Double) ((ArrayList) this.dominantColors.get(0)).get(1), (Double) ((ArrayList) this.dominantColors.get(0)).get(2), (Double) ((ArrayList) this.labPalette.get(i)).get(0), (Double) ((ArrayList) this.labPalette.get(i)).get(1), (Double) ((ArrayList) this.labPalette.get(i)).get(2));
            // Because the comparison is strict, the earlier index wins a tie.
            if (this.bestDistance > distance) {
                this.bestDistance = distance;
                this.bestIndex = i;
            }
        }

        // A distance equal to the threshold still counts as a match.
        this.setMatch(!(this.bestDistance > this.maxDistance));
        // After this the crop is unusable, so computeAverageColor must already have read it.
        this.croppedBitmap.recycle();
    }

    private void setMatch(boolean b) {
        this.isSameColor = b;
    }

    /**
     * Converts XYZ in 0 to 1 to Lab against the D65 white point (95.047, 100, 108.883). For
     * example, y = 1 gives 100 / 100 = 1, which pivots to 1, so L = 100.
     */
    private ArrayList xyzToLab(double x, double y, double z) {
        ArrayList lab = new ArrayList(3);
        x *= 100.0D;
        y *= 100.0D;
        z *= 100.0D;
        double xr = this.labPivot(x / 95.047D);
        double yr = this.labPivot(y / 100.0D);
        double zr = this.labPivot(z / 108.883D);
        lab.add(116.0D * yr - 16.0D);
        lab.add(500.0D * (xr - yr));
        lab.add(200.0D * (yr - zr));
        return lab;
    }

    private ArrayList rgbToLab(int r, int g, int b) {
        // Packs the channels into one ARGB int with full alpha, reusing r to hold it. For example,
        // 230, 205, 82 becomes 0xFFE6CD52.
        r = Color.rgb(r, g, b);
        return this.argbToLab(r);
    }

    private ArrayList argbToLab(int argb) {
        // Red comes from bits 16 to 23, green from bits 8 to 15 and blue from bits 0 to 7. Alpha
        // is ignored, and each channel is scaled to 0 to 1 and linearised.
        double r = this.linearizeChannel((double) (argb >> 16 & 255) / 255.0D);
        double g = this.linearizeChannel((double) (argb >> 8 & 255) / 255.0D);
        double b = this.linearizeChannel((double) (argb & 255) / 255.0D);
        // This is the sRGB linear-to-XYZ matrix. Its Y row sums to 1, so white (1, 1, 1) gives Y =
        // 1.
        double x = 0.4124D * r + 0.3576D * g + 0.1805D * b;
        double y = 0.2126D * r + 0.7152D * g + 0.0722D * b;
        double z = 0.0193D * r + 0.1192D * g + 0.9505D * b;
        return this.xyzToLab(x, y, z);
    }

    /**
     * The order is required. cropCenter sets croppedBitmap, computeAverageColor reads it and sets
     * dominantColors, and findClosestPaletteColor reads those and recycles the crop.
     */
    public void analyze(Bitmap bitmap) {
        this.cropCenter(bitmap);
        this.computeAverageColor(this.croppedBitmap);
        this.findClosestPaletteColor();
    }

    public void computeAverageColor(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int totalR = 0;
        int totalG = 0;
        int totalB = 0;
        int count = 0;

        // The int sums hold up to about 8.4 million pixels (2^31 / 255) before they overflow.
        for (int x = 0; x < w; ++x) {
            for (int y = 0; y < h; ++y) {
                int pixel = bitmap.getPixel(x, y);
                totalR += pixel >> 16 & 255;
                totalG += pixel >> 8 & 255;
                totalB += pixel & 255;
                ++count;
            }
        }

        // Integer division truncates, so red values 10, 10 and 11 average to 31 / 3 = 10. A bitmap
        // with no pixels makes count zero and throws ArithmeticException.
        this.dominantRgb[0] = totalR / count;
        this.dominantRgb[1] = totalG / count;
        this.dominantRgb[2] = totalB / count;
        // findClosestPaletteColor reads this triple at index 0.
        this.dominantColors = new ArrayList(Collections.singletonList(this.rgbToLab(this.dominantRgb[0], this.dominantRgb[1], this.dominantRgb[2])));
    }

    public void cropCenter(Bitmap bitmap) {
        // h is used only in the vertical offset. The box is placed as if centring a 220 dp block,
        // so its centre sits 60 dp above the image centre.
        int h = this.resources.dpToPx(120.0F);
        int w = this.resources.dpToPx(100.0F);
        int h1 = this.resources.dpToPx(100.0F);
        this.croppedBitmap = Bitmap.createBitmap(w, h1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.croppedBitmap);
        // For example, a 1000 by 2000 px source at 1 px per dp gives x = 450 and y = (2000 - 220)
        // / 2 = 890.
        int x = (bitmap.getWidth() - w) / 2;
        int y = (bitmap.getHeight() - (h + h1)) / 2;
        canvas.drawBitmap(bitmap, new Rect(x, y, x + w, y + h1), new Rect(0, 0, w, h1), null);
        // The caller's bitmap is recycled here, so the caller must not use it after analyze.
        bitmap.recycle();
    }

    /**
     * CIEDE2000 difference between two Lab colours, with the weighting factors kL, kC and kH all
     * equal to 1. Identical inputs give 0.
     */
    public double deltaE2000(double L1, double a1, double b1, double L2, double a2, double b2) {
        double avgC = (Math.sqrt(Math.pow(a1, 2.0D) + Math.pow(b1, 2.0D)) + Math.sqrt(Math.pow(a2, 2.0D) + Math.pow(b2, 2.0D))) / 2.0D;
        // G scales up a* for low-chroma colours. It is 0.5 when the average chroma is 0 and tends
        // to 0 as the chroma grows well past 25.
        double G = 0.5D * (1.0D - Math.sqrt(Math.pow(avgC, 7.0D) / (Math.pow(avgC, 7.0D) + Math.pow(25.0D, 7.0D))));
        double a1Prime = (1.0D + G) * a1;
        double a2Prime = (1.0D + G) * a2;
        double C1Prime = Math.sqrt(Math.pow(a1Prime, 2.0D) + Math.pow(b1, 2.0D));
        double C2Prime = Math.sqrt(Math.pow(a2Prime, 2.0D) + Math.pow(b2, 2.0D));
        double h1Prime = b1 == 0.0D && a1Prime == 0.0D ? 0.0D : Math.toDegrees(Math.atan2(b1, a1Prime) + 6.283185307179586D);
        double h2Prime = b2 == 0.0D && a2Prime == 0.0D ? 0.0D : Math.toDegrees(Math.atan2(b2, a2Prime) + 6.283185307179586D);
        double deltaLPrime = L2 - L1;
        double deltaCPrime = C2Prime - C1Prime;
        double deltahPrime;
        // When either chroma is zero the hue is undefined, so the hue difference is taken as zero.
        if (C1Prime * C2Prime == 0.0D) {
            deltahPrime = 0.0D;
        } else {
            deltahPrime = h2Prime - h1Prime;
            // Wraps differences beyond 180 degrees the short way round the circle, so 340 becomes
            // -20.
            if (!(Math.abs(deltahPrime) <= 180.0D)) {
                if (deltahPrime > 180.0D) {
                    deltahPrime += -360.0D;
                } else {
                    deltahPrime += 360.0D;
                }
            }
        }

        double deltaHPrime = 2.0D * Math.sqrt(C1Prime * C2Prime) * Math.sin(Math.toRadians(deltahPrime / 2.0D));
        double avgLPrime = (L1 + L2) / 2.0D;
        double avgCPrime = (C1Prime + C2Prime) / 2.0D;
        double avghPrime;
        // A zero product means one hue is zero, so the mean hue is simply the other hue.
        if (h1Prime * h2Prime == 0.0D) {
            avghPrime = h1Prime + h2Prime;
        } else {
            double delta = h1Prime - h2Prime;
            // The average is taken across the shorter arc, adding or subtracting 360 when the hues
            // are more than 180 degrees apart.
            if (Math.abs(delta) <= 180.0D) {
                delta = h1Prime + h2Prime;
                avghPrime = delta / 2.0D;
            } else if (Math.abs(delta) > 180.0D && h1Prime + h2Prime < 360.0D) {
                avghPrime = (h1Prime + h2Prime + 360.0D) / 2.0D;
            } else {
                avghPrime = (h1Prime + h2Prime - 360.0D) / 2.0D;
            }
        }

        // T is the hue-dependent factor inside SH.
        double t = 1.0D - 0.17D * Math.cos(Math.toRadians(avghPrime - 30.0D)) + 0.24D * Math.cos(Math.toRadians(2.0D * avghPrime)) + 0.32D * Math.cos(Math.toRadians(3.0D * avghPrime + 6.0D)) - 0.2D * Math.cos(Math.toRadians(4.0D * avghPrime - 63.0D));
        // deltaTheta peaks at 30 when the mean hue is 275 and fades away from it. Together with RC
        // it sets the rotation term RT.
        double deltaTheta = 30.0D * Math.exp(-Math.pow((avghPrime - 275.0D) / 25.0D, 2.0D));
        double RC = 2.0D * Math.sqrt(Math.pow(avgCPrime, 7.0D) / (Math.pow(avgCPrime, 7.0D) + Math.pow(25.0D, 7.0D)));
        // SL is 1 at lightness 50 and grows as the mean lightness moves away from 50.
        double SL = 1.0D + 0.015D * Math.pow(avgLPrime - 50.0D, 2.0D) / Math.sqrt(20.0D + Math.pow(avgLPrime - 50.0D, 2.0D));
        double SC = 1.0D + 0.045D * avgCPrime;
        double SH = 1.0D + 0.015D * avgCPrime * t;
        double RT = -Math.sin(Math.toRadians(2.0D * deltaTheta)) * RC;
        // Each difference is divided by its weighting function, with kC, kH and kL equal to 1.
        deltaCPrime /= 1.0D * SC;
        deltaHPrime /= 1.0D * SH;
        deltaLPrime /= 1.0D * SL;
        double deltaE00 = Math.sqrt(Math.pow(deltaLPrime, 2.0D) + Math.pow(deltaCPrime, 2.0D) + Math.pow(deltaHPrime, 2.0D) + RT * deltaCPrime * deltaHPrime);
        return deltaE00;
    }

    public int getBestIndex() {
        return this.bestIndex;
    }

    /**
     * Returns the stored RGB list of Integers for an index, usually getBestIndex. Changing the
     * returned list changes the palette.
     */
    public ArrayList getPaletteColor(int index) {
        return (ArrayList) this.paletteRgb.get(index);
    }

    public boolean isMatch() {
        return this.isSameColor;
    }

    /**
     * The order of the six entries matters, because computeMaxDistance compares neighbours.
     * Calling this again appends a second copy of the palette.
     */
    public void initPalette() {
        this.paletteRgb.add(new ArrayList(Arrays.asList(230, 205, 82)));
        this.paletteRgb.add(new ArrayList(Arrays.asList(219, 103, 70)));
        this.paletteRgb.add(new ArrayList(Arrays.asList(180, 24, 17)));
        this.paletteRgb.add(new ArrayList(Arrays.asList(124, 13, 16)));
        this.paletteRgb.add(new ArrayList(Arrays.asList(78, 7, 9)));
        this.paletteRgb.add(new ArrayList(Arrays.asList(48, 27, 34)));

        for (int i = 0; i < this.paletteRgb.size(); ++i) {
            this.labPalette.add(new ArrayList(this.rgbToLab((Integer) ((ArrayList) this.paletteRgb.get(i)).get(0), (Integer) ((ArrayList) this.paletteRgb.get(i)).get(1), (Integer) ((ArrayList) this.paletteRgb.get(i)).get(2))));
        }

    }

    public double labPivot(Double t) {
        double result = t > 0.008856D ? Math.pow(t, 0.3333333333333333D) : t * 7.787D + 0.13793103448275862D;
        return result;
    }

    public double linearizeChannel(Double value) {
        // sRGB gamma expansion: linear below 0.04045 and a 2.4 power curve above it. For example,
        // 1.0 maps to 1.0 and 0.5 maps to about 0.214.
        return value > 0.04045D ? Math.pow((value + 0.055D) / 1.055D, 2.4D) : value / 12.92D;
    }
}

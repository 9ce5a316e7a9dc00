/*
 * Outcomes of a crop hit test: none, move, or resizing one edge.
 */
package app.camera;

public enum CropHandle {
    NONE,
    MOVE,
    SIZE_UP,
    SIZE_BOTTOM,
    SIZE_LEFT,
    SIZE_RIGHT
}

/*
 * Names three upload states: loading, failure and success.
 */
package upload;

public enum UploadState {
    LOADING,
    FAILURE,
    SUCCESS
}

/*
 * Declares one injection entry point that takes an SnpPatientFragment.
 */
package app.ui4;

public interface SnpPatientFragmentComponent {
    void injectSnpPatientFragment(SnpPatientFragment fragment);
}

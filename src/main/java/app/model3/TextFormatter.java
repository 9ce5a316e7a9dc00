/*
 * Declares how names, dates and addresses are built from separate string parts, plus an isEnabled
 * flag.
 */
package app.model3;

public interface TextFormatter {

    String formatShortName(String firstName, String lastName);

    String formatFullName(String firstName, String lastName);

    String formatDate(String day, String month, String year);

    String formatInitial(String firstName);

    boolean isEnabled();

    String formatAddress(String city, String zipCode, String address);
}

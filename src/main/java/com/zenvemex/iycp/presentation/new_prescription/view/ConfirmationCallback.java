/*
 * Package-private interface with one method taking no arguments and returning nothing, so a lambda
 * can implement it.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

interface ConfirmationCallback {
    void onConfirmed();
}

package app.ui;

import ca.a_2;

/**
 * Here a_2 resolves to the imported ca.a_2, so a_2.a_3 is ca.a_2.a_3.
 */
public abstract class BaseInteractor implements X9.b_2, a_2.a_3, ca.b_2.d_2,
        ea.a_2 {
}

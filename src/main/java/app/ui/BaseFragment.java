package app.ui;

import Y9.a_2;

/**
 * a_2 resolves to Y9.a_2; the application hook comes from ApplicationInitializer.
 */
public abstract class BaseFragment implements ApplicationInitializer,
        a_2.a_3, ca.b_2.b_3,
        ca.h_2.a_2,
        ea.a_2 {
}

package app.ui;

import app.checks.a_2;

/**
 * a_2 is app.checks.a_2, the same interface BaseDialog implements.
 */
public abstract class BaseViewModel implements X9.e_2, ba.c_2.c_3,
        a_2 {
}

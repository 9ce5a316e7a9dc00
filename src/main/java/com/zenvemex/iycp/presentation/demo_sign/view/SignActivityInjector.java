/*
 * Static setters that write each dependency into SignActivity's package-visible fields, one field
 * per method, covering all six fields the activity declares. Nothing is checked, so a null
 * argument is stored as given and only shows up where the activity uses that field; onCreate reads
 * toolbarController, resources, lifecycleBinder and presenter immediately, while signDialogs and
 * signaturePad are used later from presenter callbacks.
 */
package com.zenvemex.iycp.presentation.demo_sign.view;

import app.login.ActionRunner;

import com.zenvemex.iycp.presentation.consent_signing.DocumentSigner;

import consent.ConsentSigningPresenter;
import app.events.ResourceProvider;
import app.ui.widgets.ViewHelper;
import app.ui3.ToolbarController;

public abstract class SignActivityInjector {

    public static void injectLifecycleBinder(SignActivity activity, ActionRunner lifecycleBinder) {
        activity.lifecycleBinder = lifecycleBinder;
    }

    public static void injectSignaturePad(SignActivity activity, ViewHelper signaturePad) {
        activity.signaturePad = signaturePad;
    }

    public static void injectPresenter(SignActivity activity, ConsentSigningPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectResources(SignActivity activity, ResourceProvider resources) {
        activity.resources = resources;
    }

    public static void injectSignDialogs(SignActivity activity, DocumentSigner signDialogs) {
        activity.signDialogs = signDialogs;
    }

    public static void injectToolbarController(SignActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }
}

/*
 * Static setters, each assigning one dependency to a package-visible field of
 * QisEpisodeChargedActivity without any null check. The field set is the one named in the body.
 */
package com.zenvemex.iycp.presentation.qis.view;

import app.form.ui.PatientRowView;

import app.ui3.ToolbarController;

import imputation.ui.ImputationIntentReader;

import imputation.ImputationNavigator;

import app.episode.EpisodeIntentReader;

import signing.flow.CertificateSigningPresenter;

// CHECKSTYLE:OFF
public abstract class QisEpisodeChargedActivityInjector {

    public static void injectHelper(QisEpisodeChargedActivity instance, EpisodeIntentReader helper) {
        instance.dataProvider = helper;
    }

    public static void injectNavigator(QisEpisodeChargedActivity instance, PatientRowView navigator) {
        instance.navigator = navigator;
    }

    /**
     * Must be set before onCreate runs, since onCreate calls setListener on this field first and
     * its catch block reports errors through it as well.
     */
    public static void injectPageController(QisEpisodeChargedActivity instance, CertificateSigningPresenter pageController) {
        instance.pageController = pageController;
    }

    public static void injectReader(QisEpisodeChargedActivity instance, ImputationIntentReader reader) {
        instance.reader = reader;
    }

    public static void injectLogger(QisEpisodeChargedActivity instance, ImputationNavigator logger) {
        instance.logger = logger;
    }

    public static void injectLocalizer(QisEpisodeChargedActivity instance, ToolbarController localizer) {
        instance.toolbarHelper = localizer;
    }
}

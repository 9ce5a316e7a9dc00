/*
 * Declares an empty, package-private abstract Fragment subclass with no members of its own.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import androidx.fragment.app.Fragment;

abstract class BasePetitionFragment extends Fragment {
}

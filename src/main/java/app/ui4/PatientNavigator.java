/*
 * Starts PatientActivity through the inherited navigator with a fixed positional list of values,
 * and reads values back by index from a received Intent. The getters load arguments from the
 * Intent they are given, so arguments holds whatever was loaded last; clearExtras drops it. The
 * open methods differ in which navigator call they use (plain, clear-top, finish-or-not, or
 * through the stored result launcher) and in the flags filling each slot. Every opener passes an
 * EpisodeTab ordinal as its eighth value, and getEpisodeType reads index 7 as such an ordinal.
 */
package app.ui4;

import android.content.Intent;

import app.mapper.FormDraft;
import app.model3.Encounter;
import app.model3.Booking;
import app.ui2.Navigator;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;

import conversation.adapters.IntentArgumentsHolder;

public class PatientNavigator extends IntentArgumentsHolder {

    /**
     * Set only by the two-argument constructor and used only by openWithType.
     */
    protected ActivityResultLauncher callback;

    public PatientNavigator(Navigator navigator) {
        super(navigator);
    }

    public PatientNavigator(Navigator navigator, ActivityResultLauncher obj) {
        this(navigator);

        callback = obj;
    }

    public void openFromRecord(FormDraft record) {
        String phone = record.getPhone();
        String address = record.getAddress();
        String zipCode = record.getZipCode();
        String city = record.getCity();

        // Navigates only when all four record fields are non-empty; otherwise nothing happens.
        if (StringUtils.allNonEmpty(phone, address, zipCode, city)) {
            navigator.navigateClearTop(
                    PatientActivity.class,
                    phone, address, zipCode, zipCode, city,
                    false, null, EpisodeTab.SCRIBE.ordinal(),
                    null, false, true
            );
        }
    }

    public void openWithFields(String first, String second, String third, String fourth, String fifth, boolean turn, String note, boolean clearTop) {
        navigator.navigateAndMaybeFinish(
                PatientActivity.class, clearTop,
                first, second, third, fourth, fifth,
                turn, note, EpisodeTab.SCRIBE.ordinal(),
                false, false, false
        );
    }

    /**
     * A null Intent returns false without loading anything; otherwise Boolean.TRUE.equals makes a
     * null or non-Boolean value at index 10 give false.
     */
    public boolean isFlagged(Intent intent) {
        if (intent != null) {
            loadArguments(intent);

            return Boolean.TRUE.equals(
                    CollectionUtils.getOrNull(arguments, 10)
            );
        }

        return false;
    }

    public void clearExtras() {
        arguments = null;
    }

    public String getSecondExtra(Intent data) {
        loadArguments(data);

        return (String) arguments.get(1);
    }

    public String getFirstExtra(Intent bundle) {
        loadArguments(bundle);

        // Returns null when no arguments were loaded.
        return arguments == null ? null : (String) arguments.get(0);
    }

    public String getFifthExtra(Intent bundle) {
        loadArguments(bundle);

        return (String) arguments.get(4);
    }

    public String getSeventhExtra(Intent bundle) {
        loadArguments(bundle);

        return (String) arguments.get(6);
    }

    public EpisodeTab getEpisodeType(Intent bundle) {
        loadArguments(bundle);

        // A null index 7 falls back to HISTORY; any other value is used as an ordinal, so a number
        // outside the enum's range throws.
        return arguments.get(7) == null ?
                EpisodeTab.HISTORY :
                EpisodeTab.values()[(Integer) arguments.get(7)];
    }

    public String getFourthExtra(Intent bundle) {
        // Unlike most getters, this one returns null for a null Intent and also for a value at
        // index 3 that is not a String.
        if (bundle == null) {
            return null;
        }

        loadArguments(bundle);

        Object extra = CollectionUtils.getOrNull(arguments, 3);
        return extra instanceof String ? (String) extra : null;
    }

    public String getThirdExtra(Intent bundle) {
        loadArguments(bundle);

        return (String) arguments.get(2);
    }

    public boolean getBooleanNine(Intent data) {
        loadArguments(data);

        // Both null arguments and a null index 9 give false.
        return arguments == null ? false : arguments.get(9) != null && (Boolean) arguments.get(9);
    }

    public boolean getBooleanFive(Intent data) {
        loadArguments(data);

        // A null index 5 gives false.
        return arguments.get(5) == null ? false : (Boolean) arguments.get(5);
    }

    public void open(
            String rawId,
            String range,
            String userId,
            String wallet,
            String code,
            boolean readonly
    ) {
        // Fills the sixth and seventh slots with false and null.
        openInternal(rawId, range, userId, wallet, code, false, null, readonly);
    }

    public void openInternal(
            String rawId,
            String range,
            String userId,
            String wallet,
            String code,
            boolean inviteId,

            String extra,
            boolean suppressToast
    ) {
        navigator.navigate(
                PatientActivity.class,
                rawId, range, userId, wallet, code,
                inviteId, extra, EpisodeTab.SCRIBE.ordinal(),
                null, suppressToast, false
        );
    }

    public void openForEpisode(Booking booking, String detail, String episodeKey) {
        // Always opens read-only, with the given detail as range and episodeKey as code.
        open(
                booking.getKey2(),
                detail, booking.getId(), booking.getDisplayKey(), episodeKey,
                true
        );
    }

    public void openForVisit(Booking booking, Encounter appointment) {
        // A null appointment leaves range and code null; read-only is false.
        open(

                booking.getKey2(),
                appointment == null ? null : appointment.getDetail(),
                booking.getId(), booking.getDisplayKey(),
                appointment == null ? null : appointment.getCode(),

                false
        );
    }

    public void openWithNote(
            Booking booking,
            Encounter appointment,
            boolean primary,
            String str
    ) {
        // Same values as openForVisit, except that primary and str fill the sixth and seventh
        // slots and suppressToast is false.
        openInternal(
                booking.getKey2(),
                appointment == null ? null : appointment.getDetail(),
                booking.getId(), booking.getDisplayKey(),
                appointment == null ? null : appointment.getCode(),
                primary,

                str, false
        );
    }

    public void openWithType(
            String rawWallet,
            String rawId,
            String range,
            String userId,
            String hierarchyId,
            boolean typeMismatch,

            String type,
            EpisodeTab episodeTab
    ) {
        // The only opener that takes the tab from its caller and goes through the result launcher;
        // callback is null if this object was built with the one-argument constructor.
        navigator.navigateWithCallback(
                callback, PatientActivity.class,
                rawWallet, rawId, range, userId, hierarchyId,
                typeMismatch, type, episodeTab.ordinal(),
                false, false, false
        );
    }
}

/*
 * Chooses an Attachment for a sex and an optional birth date through a new RelationMapper. A known
 * date is turned into an age in whole years. A missing date uses the sex-only lookup.
 */
package app.usecase;

import java.util.Calendar;
import java.util.Date;

import app.model3.Attachment;
import app.model3.Booking;
import androidx.core.util.Pair;
import app.model3.ElapsedUnit;
import app.model3.Sex;
import app.util2.RelationMapper;

public class DateRangeResolver {


    public Attachment resolveRange(Sex sex, Calendar ref){


        // A null Calendar becomes a null Date, which sends the call to the sex-only branch.
        return resolveRange(sex, ref != null? ref.getTime(): null);
    }

    public Attachment resolveRange(Sex sex, Date dob) {

        if(dob != null) {
            Pair res = ElapsedUnit.elapsedSince(dob);
            // An age counts only when the elapsed unit is YEARS. For example, (5, YEARS) gives 5,
            // and any other unit gives 0.
            int ageInYears = res.second == ElapsedUnit.YEARS ? (int) res.first : 0;

            RelationMapper m = new RelationMapper();

            return m.attachmentFor(ageInYears, sex);
        }
        else{
            RelationMapper m = new RelationMapper();
            return m.attachmentOf(sex);
        }

    }

    public Attachment resolve(Booking booking) {
        return resolveRangeFor(booking);
    }

    public Attachment resolveRangeFor(Booking transcript){


        // The booking's linked entry serves as the sex and its date as the birth date.
        return resolveRange(transcript.getLinkedEntry(), transcript.getDate());
    }

}

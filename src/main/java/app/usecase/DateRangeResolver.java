package app.usecase;

import java.util.Calendar;
import java.util.Date;

import app.model3.Attachment;
import app.model3.Booking;
import app.model3.ElapsedUnit;
import app.model3.Sex;
import app.util2.RelationMapper;

public class DateRangeResolver {


    public Attachment resolveRange(Sex sex, Calendar ref){


        // A null Calendar becomes a null Date, which takes the sex-only mapping.
        return resolveRange(sex, ref != null? ref.getTime(): null);
    }

    public Attachment resolveRange(Sex sex, Date dob) {

        if(dob != null) {
            l1.c_2 res = ElapsedUnit.elapsedSince(dob);
            // Any elapsed unit other than YEARS passes an age of 0 to the mapper.
            int ageInYears = res.b == ElapsedUnit.YEARS ? (int) res.a : 0;

            RelationMapper m = new RelationMapper();

            return m.fromAge(ageInYears, sex);
        }
        else{
            RelationMapper m = new RelationMapper();
            return m.fromSex(sex);
        }

    }

    public Attachment resolveRangeFor(Booking transcript){


        // A null booking date falls back to the sex-only mapping.
        return resolveRange(transcript.getLinkedEntry(), transcript.getDate());
    }

}

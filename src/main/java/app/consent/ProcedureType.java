/*
 * Lists three procedure kinds, each holding a string resource id for its label and two behaviours
 * on a SurgeryEpisode. getText picks the episode field shown for that kind. matches calls
 * isPendingNone with the constant's own EpisodeStep. fromCode maps incoming code strings onto the
 * constants and returns null for any other code.
 */
package app.consent;

import app.model3.SurgeryEpisode;
import com.zenvemex.iycp.R;

public enum ProcedureType {
    SURGERY(R.string.procedure_type_surgery) {
        @Override
        public String getText(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.getSurgeryRoom();
        }

        @Override
        public boolean matches(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.isPendingNone(SurgeryEpisode.EpisodeStep.SURGERY);
        }
    },
    ANESTHESIA(R.string.procedure_type_anesthesia) {
        @Override
        public String getText(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.getAnesthesiaLabel();
        }

        @Override
        public boolean matches(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.isPendingNone(SurgeryEpisode.EpisodeStep.ANESTHESIA);
        }
    },
    HEMO(R.string.procedure_type_hemo) {
        @Override
        public String getText(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.getHemoCode();
        }

        @Override
        public boolean matches(SurgeryEpisode surgeryEpisode) {
            return surgeryEpisode.isPendingNone(SurgeryEpisode.EpisodeStep.HEMO);
        }
    };
    
    /**
     * String resource id passed by each constant and returned by getLabelRes.
     */
    private final int labelRes;

    public static ProcedureType fromCode(String code) {
        // A switch on a String throws NullPointerException for a null code. Codes not listed here
        // return null, so callers must check the result. For example, "ENF_CHECKQX_CI_HEMO" gives
        // HEMO, and both ANESTHESIA and SURGERY accept two different codes.
        switch (code) {
            case "ENF_CHECKQX_CI_ANES":
            case "ENF_CHECKQX_CONSEN2":
                return ANESTHESIA;
            case "ENF_CHECKQX_CI_HEMO":
                return HEMO;
            case "ENF_CHECKQX_CI_QUIR":
            case "ENF_CHECKQX_CONSEN3":
                return SURGERY;
            default:
                return null;
        }
    }

    public abstract String getText(SurgeryEpisode surgeryEpisode);

    public abstract boolean matches(SurgeryEpisode surgeryEpisode);

    public int getLabelRes() {
        return this.labelRes;
    }

    private ProcedureType(int labelRes) {
        this.labelRes = labelRes;
    }
}

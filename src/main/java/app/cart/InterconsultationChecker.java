/*
 * Decides whether a text names an interconsultation by matching it against two fixed name lists
 * through StringUtils.contains. The text must contain none of the external names and at least one
 * of the kinds. A text holding the external teledermatology name is rejected even though it also
 * contains INTERCONSULTA. Both checks use the same helper, which stops at the first name found.
 */
package app.cart;

import app.util2.StringUtils;

public abstract class InterconsultationChecker {
    public static boolean isInterconsultation(String text) {
        return !matchesAny(text, ExternalInterconsultation.values()) &&
                matchesAny(text, InterconsultationKind.values());
    }

    /**
     * Returns false for an empty array and true at the first name that StringUtils.contains finds
     * in text.
     */
    private static boolean matchesAny(String text, NamedType[] namedTypess) {
        boolean matches = false;
        for (NamedType namedTypes : namedTypess) {
            matches = StringUtils.contains(text, namedTypes.getName());
            if (matches) {
                break;
            }
        }
        return matches;
    }

    private enum ExternalInterconsultation implements NamedType {
        EXTERNAL_TELEDERMA_INTERCONSULTATION("INTERCONSULTA TELEDERMA EXTERNA");

        private final String name;

        ExternalInterconsultation(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private enum InterconsultationKind implements NamedType {
        INTERCONSULTATION("INTERCONSULTA"),
        INTERCONSULTATIONS("INTERCONSULTAS"),
        CLINICAL_ANALYSIS("ANÁLISIS CLÍNICOS"),
        MICROBIOLOGY_LAB("LABORATORIO DE MICROBIOLOGIA"),
        PATHOLOGICAL_ANATOMY("ANATOMÍA PATOLÓGICA"),
        DIAGNOSTIC_IMAGING("DIAGNÓSTICO POR IMAGEN"),
        /**
         * The name includes the parentheses, so only that exact bracketed form counts.
         */
        CT_SCAN("(TAC)"),
        MRI("RESONANCIA"),
        ULTRASOUND("ECOGRAFIA"),
        MAMMOGRAPHY("MAMOGRAFIA"),
        VASCULAR_RADIOLOGY("RADIOLOGIA VASCULAR"),
        EMERGENCY_LAB("LABORATORIO DE URGENCIAS");

        private final String name;

        InterconsultationKind(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private interface NamedType {
        String getName();
    }

}

package com.mobile.signengine.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/** A template as the templates answer gives it (keys are the engine's hidden names, as they are). */
public class PlantillaTest {

    private static SoapPrimitive text(String value) {
        return new SoapPrimitive("", "", value);
    }

    @Test
    public void templateIsReadFromTheAnswer() {
        SoapObject answer = new SoapObject("", "Plantilla")
                .n("f218W_0", text(" 12 "))
                .n("f220W_0", text("Consent"))
                .n("f221W_0", text("consent.pdf"))
                .n("f222W_0", new SoapObject("", "Tipo").n("f223W_0", text("3")))
                .n("f226W_0", text("2024-05-06T07:08:09"))
                .n("f224W_0", text("true"));
        Plantilla template = new Plantilla(answer);
        assertEquals("12", template.getId());
        assertEquals("Consent", template.getNombre());
        assertEquals("consent.pdf", template.getFilename());
        assertEquals("3", template.getIdTipoTirma());
        assertEquals(new GregorianCalendar(2024, 4, 6, 7, 8, 9).getTimeInMillis(), template.getFechaAct());
        assertTrue(template.isGDPR());
        assertFalse(template.isActivo());
    }
}

package app.model3;

/** A prestation's state as the image-circuit answer gives it, read by the send's check as a FilterKey. */
public class PrestationItem extends FilterKey {

    public PrestationItem(String prestationId, boolean activeAppointment, boolean orderResult) {
        super(prestationId, activeAppointment, orderResult);
    }
}

package app.model3;

public class PrestationItem {
    private final String prestationId;
    private final boolean activeAppointment;
    private final boolean orderResult;

    public PrestationItem(String prestationId, boolean activeAppointment, boolean orderResult) {
        this.prestationId = prestationId;
        this.activeAppointment = activeAppointment;
        this.orderResult = orderResult;
    }
}

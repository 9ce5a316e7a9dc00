package episodelist;

import java.util.function.Function;

import app.model3.Appointment2;

/**
 * Gives the ward code of an episode, the kind the episode type filter offers.
 */
public class ItemMapper implements Function<Appointment2, String> {
    @Override
    public String apply(Appointment2 item) {
        return item.getWardCode();
    }
}

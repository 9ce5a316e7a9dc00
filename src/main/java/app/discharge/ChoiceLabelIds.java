/*
 * Two parallel lists of string resource ids: the title at each index belongs with the message at
 * the same index.
 */
package app.discharge;

import java.util.Arrays;
import java.util.List;

import com.zenvemex.iycp.R;

public abstract class ChoiceLabelIds {
   public static final List titleIds = Arrays.asList(R.string.discharged_string, R.string.formevaluationstitle_lbl);
   public static final List messageIds = Arrays.asList(R.string.discharged_payload_string, R.string.formevaluationssubtitle_lbl);
}

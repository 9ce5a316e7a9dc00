/*
 * Callback that receives an auto-text activity instance.
 */
package conversation.adapters;

import com.zenvemex.iycp.presentation.conversation.view.AutoTextActivity;

public interface AutoTextListener {
    void onAutoTextActivity(AutoTextActivity autoTextActivity);
}

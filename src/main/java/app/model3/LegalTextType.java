/*
 * Two kinds of legal text, each tied to the string resource id of its title.
 */
package app.model3;

import com.zenvemex.iycp.R;

public enum LegalTextType
{
  STATE(R.string.txt_access_legal_conditions),
  PRIVACY(R.string.txt_personal_data_title);

  private final int titleRes;

  LegalTextType(int titleRes)
  {
    this.titleRes = titleRes;
  }
}

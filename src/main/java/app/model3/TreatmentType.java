/*
 * Treatment categories, each matched by one or more names and labelled by a string resource.
 * fromName resolves a name to a constant or throws. getKey exposes the first name.
 */
package app.model3;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TreatmentType implements Keyed
{
  PHARMACOLOGICAL(Collections.singletonList("Farmacologica"), R.string.nav_pharmacology),
  /**
   * The only constant with two accepted names, so both "NoFarmacologica" and "Enfermeria" resolve
   * to it.
   */
  NON_PHARMACOLOGICAL(Arrays.asList("NoFarmacologica", "Enfermeria"), R.string.nav_nursing),
  PETITIONS(Collections.singletonList("Prestacion"), R.string.tab_care_petitions),
  ALL(Collections.singletonList("Todas"), R.string.txt_all);

  private final List names;
  private final int labelRes;

  TreatmentType(List names, int labelRes)
  {
    this.names = names;
    this.labelRes = labelRes;
  }

  public static TreatmentType fromName(String name) throws DataSourceException
  {
    // Exact, case-sensitive search through every constant's name list, in declaration order. For
    // example, "Enfermeria" gives NON_PHARMACOLOGICAL, while an unmatched name raises
    // DataSourceException with DATA_NOT_FOUND.
    for (TreatmentType type : values()) {
      if (type.getNames().contains(name)) {
        return type;
      }
    }

    throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
  }

  @Override
  public String getKey()
  {
    // The key is always the first listed name, so NON_PHARMACOLOGICAL keys as "NoFarmacologica"
    // even when it was found by "Enfermeria".
    return (String) names.get(0);
  }

  public List getNames()
  {
    return names;
  }

  public String getLocalizedLabel(ResourceProvider provider)
  {
    return provider.getString(labelRes);
  }
}

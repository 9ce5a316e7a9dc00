/*
 * Maps each field type to the text label it is known by as a string. fromLabel turns a label back
 * into a constant, and toString yields that label rather than the constant name.
 */
package app.model3;

public enum FieldType
{
  TEXT("Texto"),
  HOUR("Hora"),
  DATE("Fecha"),
  INTEGER("Entero"),
  DECIMAL("Decimal"),
  CHECK("Check"),
  SINGLE_CHOICE_LIST("Lista"),
  MULTI_CHOICE_LIST("ListaMultiseleccion"),
  CODE_CAMERA("codEtiqueta"),
  FORM("Resultado"),
  CONTEXTUAL_SEARCH("TablaContextual");

  private final String label;

  FieldType(String label)
  {
    this.label = label;
  }

  /**
   * Matching is exact and case-sensitive, and any unmatched or null label falls back to TEXT. For
   * example, "Fecha" gives DATE, but "fecha" gives TEXT.
   */
  public static FieldType fromLabel(String label)
  {
    FieldType type = TEXT;

    for (FieldType candidate : values()) {
      if (candidate.label.equals(label)) {
        type = candidate;
        break;
      }
    }

    return type;
  }

  @Override
  public String toString()
  {
    return label;
  }
}

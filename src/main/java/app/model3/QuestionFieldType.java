package app.model3;

/**
 * Constants are resolved from a label and subtype pair. Some share a label and differ only in
 * subtype: INT and PHONE are both "Entero", SINGLE_SELECTION_LIST and HEMATURIA are both "Lista".
 * Category is 1 or 2.
 */
public enum QuestionFieldType {

    SMALL_TEXT("Texto", 1, ""),
    LARGE_TEXT("Texto", 1, ""),
    INT("Entero", 2, ""),
    PHONE("Entero", 2, "Telefono"),
    DOUBLE("Decimal", 2, ""),
    BOOLEAN("Check", 2, ""),
    FILE("Fichero", 2, ""),
    SINGLE_SELECTION_LIST("Lista", 1, ""),
    DATE("Fecha", 2, ""),
    TIME("Hora", 2, ""),
    MULTIPLE_SELECTION("ListaMultiseleccion", 1, ""),
    ADDITIONAL_INFO("InformacionAdicional", 2, ""),
    INFORMATIVE_NOTE("infromative_note", 1, ""),
    ANOTHER_FORM("Resultado", 1, ""),
    TABLE("Tabla", 1, ""),
    CONTEXTUAL_SEARCH("TablaContextual", 1, ""),
    EDITABLE_CONTEXTUAL_SEARCH("TablaContextualEditable", 1, ""),
    CONTEXTUAL_SEARCH_MULTIPLE("ListaTablaContextual", 1, ""),
    TEXT_FORMULA("FormulaTexto", 1, ""),
    LINK("Link", 1, ""),
    HEMATURIA("Lista", 1, "Hematuria"),
    DEVICES("Componente", 1, "Lista");

    private final String label;
    private final int category;
    private final String subtype;

    QuestionFieldType(String label, int category, String subtype) {
        this.label = label;
        this.category = category;
        this.subtype = subtype;
    }

    /**
     * deviceCode and label must be non-null. Any "Texto" label returns on the first pass, and then
     * largeText must be non-null too. Otherwise the result needs both label and subtype to match,
     * with null subtype read as "". So "Entero" with null gives INT, and with "Telefono" gives
     * PHONE. Gives null when nothing matches.
     */
    public static QuestionFieldType fromCodes(String label, String subtype, Boolean largeText, String deviceCode) {
        subtype = subtype != null ? subtype : "";

        if(deviceCode.equals("DispositivComponente")) {
            return QuestionFieldType.DEVICES;
        }

        for(QuestionFieldType fieldType : QuestionFieldType.values()) {
            if(label.equals(QuestionFieldType.SMALL_TEXT.label)) {
               return largeText ? QuestionFieldType.LARGE_TEXT : QuestionFieldType.SMALL_TEXT;
            }
            else if(fieldType.label.equals(label) && fieldType.subtype.equals(subtype)) {
                return fieldType;
            }
        }

        return null;
    }

    public int getCategory() {
        return category;
    }

    public boolean isMultipleSelection() {
        return this.equals(MULTIPLE_SELECTION);
    }

    public boolean isTableLike() {
        return this.equals(CONTEXTUAL_SEARCH) || this.equals(CONTEXTUAL_SEARCH_MULTIPLE) || this.equals(EDITABLE_CONTEXTUAL_SEARCH) || this.equals(TABLE);
    }

    /**
     * Unlike isMultipleSelection, this also counts the contextual multiple-search list.
     */
    public boolean isMultipleChoice() {
        return this.equals(MULTIPLE_SELECTION) || this.equals(CONTEXTUAL_SEARCH_MULTIPLE);
    }

    public boolean isListType() {
        return this.equals(SINGLE_SELECTION_LIST) || this.equals(MULTIPLE_SELECTION);
    }
}

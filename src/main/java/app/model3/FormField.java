package app.model3;

/**
 * Form field keyed by its code. getKey and getId both return code, so identity follows setCode.
 */
public final class FormField implements Keyed
{
  private boolean visible;
  private String hint;
  private String code;
  private String name;
  private String description;
  private String typeCode;
  private FieldMode mode;
  private FieldCategory type;
  private boolean required;
  private String formName;
  private boolean optional;

  @Override
  public String getKey()
  {
    return code;
  }

  public String getId()
  {
    return code;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public FieldMode getMode()
  {
    return mode;
  }

  public boolean isRequired()
  {
    return required;
  }

  public String getHint()
  {
    return hint;
  }

  public boolean isVisible()
  {
    return visible;
  }

  /**
   * mode stays null until setMode is called, and calling this before then throws
   * NullPointerException.
   */
  public boolean isModeSupported()
  {
    return mode.isSupported();
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public void setHint(String hint)
  {
    this.hint = hint;
  }

  /**
   * True only for an external consultation department whose mode is C3, the one unsupported mode.
   * mode must already be set.
   */
  public boolean needsInput(String department)
  {
    return Department.isExternalConsultation(department) && !mode.isSupported();
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setRequired(boolean required)
  {
    this.required = required;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }

  public String getTypeCode()
  {
    return typeCode;
  }

  /**
   * Keeps the raw code and resolves the category together. An unknown or null code leaves type
   * null, so the icon and text resources become 0.
   */
  public void setTypeCode(String typeCode)
  {
    this.typeCode = typeCode;
    this.type = FieldCategory.fromName(typeCode);
  }

  /**
   * Unknown or null names resolve to C2, so mode is never null once this has run.
   */
  public void setMode(String mode)
  {
    this.mode = FieldMode.fromName(mode);
  }

  /**
   * 0 stands for no resource when the type code matched no category.
   */
  public int getIconRes()
  {
    return (type != null) ? type.getIconRes() : 0;
  }

  public int getTextRes()
  {
    return (type != null) ? type.textRes : 0;
  }

  public enum FieldMode
  {
    C2("c2"), C3("c3"), HCE("hce");

    private final String value;

    FieldMode(String value)
    {
      this.value = value;
    }

    /**
     * Matches the constant name ignoring case, so "hce" and "HCE" both give HCE. It does not match
     * the stored value. Anything else, including null, gives C2.
     */
    public static FieldMode fromName(String name)
    {
      FieldMode mode = C2;
      for (FieldMode value : values()) {
        if (value.name().equalsIgnoreCase(name)) {
          mode = value;
          break;
        }
      }
      return mode;
    }

    /**
     * C2 and HCE are supported, so only C3 is not.
     */
    public boolean isSupported()
    {
      return equals(C2) || equals(HCE);
    }

    public String getName()
    {
      return value;
    }
  }

  /**
   * Each constant carries an icon resource id followed by a text resource id.
   */
  public enum FieldCategory
  {
    HRJC(2131231142, 2131231143),
    HCV(2131231056, 2131231057),
    FJD(2131231040, 2131231041),
    HQSCOR(2131231119, 2131231120),
    HIE(2131231065, 2131231066),
    HD(2131231058, 2131231059),
    HDDON(2131231060, 2131231061),
    HEP(2131231063, 2131231064),
    HLL(2131231068, 2131231069),
    HQACO(2131231076, 2131231077),
    HQADE(2131231078, 2131231079),
    HQALB(2131231080, 2131231081),
    HQBCN(2131231082, 2131231083),
    HQCDB(2131231088, 2131231089),
    HQCLI(2131231092, 2131231093),
    HQCOR(2131231094, 2131231095),
    HQCRI(2131231098, 2131231099),
    HQDIG(2131231100, 2131231101),
    HQHUE(2131231102, 2131231103),
    HQMAL(2131231108, 2131231109),
    HQMAR(2131231110, 2131231111),
    HQONLINE(2131231112, 2131231113),
    HQSC(2131231119, 2131231120),
    HQSJS(2131231121, 2131231122),
    HQSUR(2131231123, 2131231124),
    HQTNF(2131231127, 2131231128),
    HQVIT(2131231137, 2131231138),
    HQVLL(2131231139, 2131231140),
    HSA(2131231144, 2131231145),
    HUGCA(2131231148, 2131231149),
    HUSC(2131231151, 2131231152),
    IHPDFC(2131231350, 2131231351),
    POLGI(2131231463, 2131231464),
    PROTQ(2131231469, 2131231470),
    QSVCA(2131231479, 2131231480),
    QSVIN(2131231481, 2131231481),
    QSVMA(2131231482, 2131231483),
    QSVPM(2131231484, 2131231485),
    QSVPN(2131231486, 2131231487),
    QSVSO(2131231488, 2131231489),
    CLIRP(2131230972, 2131230973),
    CMARB(2131230978, 2131230979),
    CMTKN(2131230982, 2131230983),
    CPI(2131231063, 2131231064),
    HRI(2131231141, 2131231141),
    HUQMA(2131231150, 2131231150),
    HQSSV(2131231118, 2131231118),
    CMALI(2131230974, 2131230975),
    CMALM(2131230976, 2131230977),
    CMDBE(2131230980, 2131230981),
    CMVHN(2131230984, 2131230985),
    CQALC(2131231009, 2131231010),
    CROTG(2131231011, 2131231012),
    HLLUZ(2131231070, 2131231071),
    HQBZK(2131231084, 2131231085),
    HQCAC(2131231086, 2131231087),
    HQCGI(2131231090, 2131231091),
    HQCRE(2131231096, 2131231097),
    HQINL(2131231104, 2131231105),
    HQLUG(2131231106, 2131231107),
    HQPAL(2131231114, 2131231115),
    HQPTV(2131231116, 2131231117),
    HQTAL(2131231125, 2131231126),
    HQTOL(2131231129, 2131231130),
    HQTOR(2131231131, 2131231132),
    HQTRV(2131231133, 2131231134),
    HQVAL(2131231135, 2131231136),
    HUDEX(2131231146, 2131231147),
    QPREV(2131231477, 2131231478);

    private final int iconRes;
    private final int textRes;

    FieldCategory(int iconRes, int textRes)
    {
      this.iconRes = iconRes;
      this.textRes = textRes;
    }

    /**
     * Case-insensitive match on the constant name. Returns null for unknown or null names, and the
     * getters in FormField guard for that.
     */
    public static FieldCategory fromName(String name)
    {
      for (FieldCategory value : values()) {
        if (value.name().equalsIgnoreCase(name)) {
          return value;
        }
      }
      return null;
    }

    public int getIconRes()
    {
      return iconRes;
    }
  }

  public String getCode() {
    return code;
  }

  public String getCenterId() {
    return code;
  }

  public String getValue() {
    return description;
  }

  public String getFormName() {
    return formName;
  }

  public String getName2() {
    return name;
  }

  public String getUnitName() {
    return description;
  }

  public boolean isOptional() {
    return optional;
  }

  /**
   * The center's settings are kept under its description (the external id), the prefix their
   * readers (SettingsRepository.getCacheAge) look them up with.
   */
  public String getKeyPrefix() {
    return description;
  }
}

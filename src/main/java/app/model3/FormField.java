/*
 * Describes one configurable field, identified by its code, with a mode and a category both
 * resolved from strings. setTypeCode stores the raw code and resolves the category in the same
 * step. setMode resolves the mode, and the icon and text lookups go through the resolved category.
 * Several getters return the same field: code backs getKey, getId, getCode and getCenterId;
 * description backs getDescription, getValue, getUnitName and getKeyPrefix; name backs getName,
 * getName2 and toString.
 */
package app.model3;

import com.zenvemex.iycp.R;

public final class FormField implements Keyed
{
  private boolean visible;
  private String hint;
  private String code;
  private String name;
  private String description;
  private String typeCode;
  /**
   * Null until setMode is called, so isModeSupported and needsInput must only be used after
   * setMode.
   */
  private FieldMode mode;
  /**
   * Resolved from typeCode, and null when the code names no category; the resource getters check
   * for this.
   */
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
   * True only when Department.isExternalConsultation accepts the department and the mode is
   * unsupported. Because unknown modes resolve to C2, only C3 makes the second part true.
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
   * Keep the raw code and the resolved category in step: the category is looked up by a
   * case-insensitive constant name. An unknown code leaves type null, so both resource getters
   * then return 0.
   */
  public void setTypeCode(String typeCode)
  {
    this.typeCode = typeCode;
    this.type = FieldCategory.fromName(typeCode);
  }

  public void setMode(String mode)
  {
    // Unknown or null names do not fail; they resolve to C2 and therefore count as supported.
    this.mode = FieldMode.fromName(mode);
  }

  public int getIconRes()
  {
    // 0 stands for "no resource" when the type code matched no category.
    return (type != null) ? type.getIconRes() : 0;
  }

  public int getTextRes()
  {
    // Returns the category's second drawable id, read directly from the enum field.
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
     * Compares against the constant name, not the stored lowercase value, ignoring case. For
     * example, "hce" or "HCE" both give HCE, while "x" or null give C2.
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

    public boolean isSupported()
    {
      // Only C2 and HCE count as supported; C3 is the single unsupported mode.
      return equals(C2) || equals(HCE);
    }

    public String getName()
    {
      // Returns the lowercase value ("c2", "c3", "hce"), not the constant name that fromName
      // matches on.
      return value;
    }
  }

  /**
   * Each constant pairs two drawable ids: the first is returned by getIconRes and the second by
   * FormField.getTextRes. Some constants reuse another's drawables, for example HQSC uses the
   * hqscor pair and CPI uses the hep pair.
   */
  public enum FieldCategory
  {
    HRJC(R.drawable.ic_hrjc, R.drawable.ic_hrjc_2),
    HCV(R.drawable.ic_hcv, R.drawable.ic_hcv_2),
    FJD(R.drawable.ic_fjd, R.drawable.ic_fjd_2),
    HQSCOR(R.drawable.ic_hqscor, R.drawable.ic_hqscor_2),
    HIE(R.drawable.ic_hie, R.drawable.ic_hie_2),
    HD(R.drawable.ic_hd, R.drawable.ic_hd_2),
    HDDON(R.drawable.ic_hddon, R.drawable.ic_hddon_2),
    HEP(R.drawable.ic_hep, R.drawable.ic_hep_2),
    HLL(R.drawable.ic_hll, R.drawable.ic_hll_2),
    HQACO(R.drawable.ic_hqaco, R.drawable.ic_hqaco_2),
    HQADE(R.drawable.ic_hqade, R.drawable.ic_hqade_2),
    HQALB(R.drawable.ic_hqalb, R.drawable.ic_hqalb_2),
    HQBCN(R.drawable.ic_hqbcn, R.drawable.ic_hqbcn_2),
    HQCDB(R.drawable.ic_hqcdb, R.drawable.ic_hqcdb_2),
    HQCLI(R.drawable.ic_hqcli, R.drawable.ic_hqcli_2),
    HQCOR(R.drawable.ic_hqcor, R.drawable.ic_hqcor_2),
    HQCRI(R.drawable.ic_hqcri, R.drawable.ic_hqcri_2),
    HQDIG(R.drawable.ic_hqdig, R.drawable.ic_hqdig_2),
    HQHUE(R.drawable.ic_hqhue, R.drawable.ic_hqhue_2),
    HQMAL(R.drawable.ic_hqmal, R.drawable.ic_hqmal_2),
    HQMAR(R.drawable.ic_hqmar, R.drawable.ic_hqmar_2),
    HQONLINE(R.drawable.ic_hqonline, R.drawable.ic_hqonline_2),
    HQSC(R.drawable.ic_hqscor, R.drawable.ic_hqscor_2),
    HQSJS(R.drawable.ic_hqsjs, R.drawable.ic_hqsjs_2),
    HQSUR(R.drawable.ic_hqsur, R.drawable.ic_hqsur_2),
    HQTNF(R.drawable.ic_hqtnf, R.drawable.ic_hqtnf_2),
    HQVIT(R.drawable.ic_hqvit, R.drawable.ic_hqvit_2),
    HQVLL(R.drawable.ic_hqvll, R.drawable.ic_hqvll_2),
    HSA(R.drawable.ic_hsa, R.drawable.ic_hsa_2),
    HUGCA(R.drawable.ic_hugca, R.drawable.ic_hugca_2),
    HUSC(R.drawable.ic_husc, R.drawable.ic_husc_2),
    IHPDFC(R.drawable.ic_ihpdfc, R.drawable.ic_ihpdfc_2),
    POLGI(R.drawable.ic_polgi, R.drawable.ic_polgi_2),
    PROTQ(R.drawable.ic_protq, R.drawable.ic_protq_2),
    QSVCA(R.drawable.ic_qsvca, R.drawable.ic_qsvca_2),
    QSVIN(R.drawable.ic_qsvin, R.drawable.ic_qsvin),
    QSVMA(R.drawable.ic_qsvma, R.drawable.ic_qsvma_2),
    QSVPM(R.drawable.ic_qsvpm, R.drawable.ic_qsvpm_2),
    QSVPN(R.drawable.ic_qsvpn, R.drawable.ic_qsvpn_2),
    QSVSO(R.drawable.ic_qsvso, R.drawable.ic_qsvso_2),
    CLIRP(R.drawable.ic_clirp, R.drawable.ic_clirp_2),
    CMARB(R.drawable.ic_cmarb, R.drawable.ic_cmarb_2),
    CMTKN(R.drawable.ic_cmtkn, R.drawable.ic_cmtkn_2),
    CPI(R.drawable.ic_hep, R.drawable.ic_hep_2),
    HRI(R.drawable.ic_hri, R.drawable.ic_hri),
    HUQMA(R.drawable.ic_huqma, R.drawable.ic_huqma),
    HQSSV(R.drawable.ic_hqssv, R.drawable.ic_hqssv),
    CMALI(R.drawable.ic_cmali, R.drawable.ic_cmali_2),
    CMALM(R.drawable.ic_cmalm, R.drawable.ic_cmalm_2),
    CMDBE(R.drawable.ic_cmdbe, R.drawable.ic_cmdbe_2),
    CMVHN(R.drawable.ic_cmvhn, R.drawable.ic_cmvhn_2),
    CQALC(R.drawable.ic_cqalc, R.drawable.ic_cqalc_2),
    CROTG(R.drawable.ic_crotg, R.drawable.ic_crotg_2),
    HLLUZ(R.drawable.ic_hlluz, R.drawable.ic_hlluz_2),
    HQBZK(R.drawable.ic_hqbzk, R.drawable.ic_hqbzk_2),
    HQCAC(R.drawable.ic_hqcac, R.drawable.ic_hqcac_2),
    HQCGI(R.drawable.ic_hqcgi, R.drawable.ic_hqcgi_2),
    HQCRE(R.drawable.ic_hqcre, R.drawable.ic_hqcre_2),
    HQINL(R.drawable.ic_hqinl, R.drawable.ic_hqinl_2),
    HQLUG(R.drawable.ic_hqlug, R.drawable.ic_hqlug_2),
    HQPAL(R.drawable.ic_hqpal, R.drawable.ic_hqpal_2),
    HQPTV(R.drawable.ic_hqptv, R.drawable.ic_hqptv_2),
    HQTAL(R.drawable.ic_hqtal, R.drawable.ic_hqtal_2),
    HQTOL(R.drawable.ic_hqtol, R.drawable.ic_hqtol_2),
    HQTOR(R.drawable.ic_hqtor, R.drawable.ic_hqtor_2),
    HQTRV(R.drawable.ic_hqtrv, R.drawable.ic_hqtrv_2),
    HQVAL(R.drawable.ic_hqval, R.drawable.ic_hqval_2),
    HUDEX(R.drawable.ic_hudex, R.drawable.ic_hudex_2),
    QPREV(R.drawable.ic_qprev, R.drawable.ic_qprev_2);

    private final int iconRes;
    private final int textRes;

    FieldCategory(int iconRes, int textRes)
    {
      this.iconRes = iconRes;
      this.textRes = textRes;
    }

    /**
     * Case-insensitive match on the constant name. It returns null for an unmatched or null name,
     * unlike FieldMode, which falls back to a constant.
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
    // Returns the field code, the same value as getKey and getId.
    return code;
  }

  public String getValue() {
    // Returns the description, the same value as getDescription and getUnitName.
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

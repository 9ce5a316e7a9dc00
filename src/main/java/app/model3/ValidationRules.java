/*
 * Holds a field's validation configuration: title, message, help, field type, flags, a list of
 * string conditions, a list of Condition rules and an error list. Rule conditions carry a rule
 * type and a satisfied flag that is set from outside this class. isVisible and isMandatory count
 * satisfied rules of their type through isRuleTypeSatisfied. The string conditions feed evaluate
 * and firstConditionOf.
 */
package app.model3;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ValidationRules
{
  /**
   * Holds Condition objects, which isRuleTypeSatisfied casts each element to. This is separate
   * from conditions, whose elements firstConditionOf casts to String.
   */
  private List validationRules;
  private List errors;
  private List conditions;
  private String ruleId;
  private String label;
  private String help;
  private boolean enabled;
  private String name;
  private FieldType fieldType;
  private String title;
  private String message;
  private boolean required;

  /**
   * Reads the argument's conditions, not this instance's, and returns null when that list is null
   * or empty.
   */
  public String firstConditionOf(ValidationRules rules)
  {
    String result = null;
    List items = rules.getConditions();
    if (items != null && !items.isEmpty()) result = (String) items.get(0);
    return result;
  }

  public static boolean matchesValue(String value, String label)
  {
    // The label must be non-null, since equals is called on it; a null value simply gives false.
    return isSameValue(value, label);
  }

  public boolean isVisible()
  {
    // Returns false when there are no visibility rules, because isRuleTypeSatisfied needs at least
    // one matching rule.
    return isRuleTypeSatisfied(RuleType.VISIBILITY);
  }

  public boolean isMandatory()
  {
    return isRuleTypeSatisfied(RuleType.MANDATORY);
  }

  public String getTitle()
  {
    return title;
  }

  public String getMessage()
  {
    return message;
  }

  public FieldType getFieldType()
  {
    return fieldType;
  }

  public boolean isRequired()
  {
    return required;
  }

  public List<Condition> getRules()
  {
    return validationRules;
  }

  public Boolean evaluate(String value)
  {
    // Returns Boolean.TRUE when some condition matches the value under StringMatchPredicate, and
    // null otherwise; it never returns FALSE, so callers must handle null.
    String match = (String) CollectionUtils.findFirstMatch(getConditions(), new StringMatchPredicate(value));
    return match == null ? null : Boolean.TRUE;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * One rule entry. Type, value and target are fixed at construction, while the satisfied flag
   * changes afterwards through setSatisfied.
   */
  public static class Condition
  {
    private final RuleType ruleType;
    private final String value;
    private final String target;
    private boolean satisfied;

    public Condition(RuleType type, String value, String target)
    {
      ruleType = type;
      this.value = value;
      this.target = target;
    }

    public String getValue()
    {
      return value;
    }

    public String getTarget()
    {
      return target;
    }

    public RuleType getRuleType()
    {
      return ruleType;
    }

    public boolean isSatisfied()
    {
      return satisfied;
    }

    public void setSatisfied(boolean satisfied)
    {
      this.satisfied = satisfied;
    }
  }

  public List getConditions()
  {
    return conditions;
  }

  public String getRuleId()
  {
    return ruleId;
  }

  public String getHelp()
  {
    return help;
  }

  public String getName()
  {
    return name;
  }

  public List<String> getErrors()
  {
    return errors;
  }

  private static boolean isSameValue(String s1, String s2)
  {
    return s2.equals(s1);
  }

  // True when every distinct value of the given rule type has at least as many satisfied conditions.
  public boolean isRuleTypeSatisfied(RuleType type)
  {
    // validationRules must be set before this runs. Distinct values are collected in order, and
    // satisfied rules are counted one per rule. For example, VISIBILITY rules with values "A",
    // "A", "B", where both "A" rules are satisfied and "B" is not, give 2 distinct values and 2
    // satisfied rules, so the result is true.
    List uniqueConditions = new ArrayList();
    List satisfiedConditions = new ArrayList();

    for (Object cond : validationRules) {
      Condition rule = (Condition) cond;
      if (rule.getRuleType() == type) {

        if (!uniqueConditions.contains(rule.getValue())) {
          uniqueConditions.add(rule.getValue());
        }

        if (rule.isSatisfied()) {
          satisfiedConditions.add(rule);
        }
      }
    }

    // With no rule of the requested type, the distinct list stays empty and the result is false.
    return !uniqueConditions.isEmpty() && satisfiedConditions.size() == uniqueConditions.size();
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setFieldType(FieldType fieldType)
  {
    this.fieldType = fieldType;
  }

  public void setRules(List rules)
  {
    this.validationRules = rules;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public void setRequired(boolean required)
  {
    this.required = required;
  }

  public void setConditions(List conditions)
  {
    this.conditions = conditions;
  }

  public void setRuleId(String ruleId)
  {
    this.ruleId = ruleId;
  }

  public void setHelp(String help)
  {
    this.help = help;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setErrors(List errors)
  {
    this.errors = errors;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getLabel()
  {
    return label;
  }

  public enum RuleType
  {
    VISIBILITY("VisibleCondicional"), MANDATORY("Obligatoriedad");

    private final String label;

    RuleType(String label)
    {
      this.label = label;
    }

    /**
     * Exact, case-sensitive match on the label. The loop stops at the first hit, and an unknown or
     * null label returns null.
     */
    public static RuleType fromLabel(String label)
    {
      RuleType type = null;
      for (int index = 0; (type == null) && (index < values().length); index++) {
        RuleType candidate = values()[index];
        if (candidate.label.equals(label)) {
          type = candidate;
        }
      }
      return type;
    }
  }
}

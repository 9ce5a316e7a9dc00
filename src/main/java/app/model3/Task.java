/*
 * Mutable record of one task: code, title, description, a status string, a completed flag, a date,
 * owner, assignee, count, note, label, reference and tag. It also holds a category typed
 * ActivityStatus and a priority typed Booking. TaskList.groupByCompletion reads isCompleted to
 * split tasks. The status string and the completed flag are stored separately, so setting one does
 * not change the other.
 */
package app.model3;

import java.util.Calendar;

public class Task
{
  private String code;
  private String description;
  private String title;
  private ActivityStatus category;
  private String status;
  private boolean completed;
  /**
   * setDate keeps the caller's Calendar object itself, so later changes to that Calendar are
   * visible through getDate.
   */
  private Calendar date;
  private String owner;
  private String assignee;
  private Booking priority;
  /**
   * Plain int that defaults to 0 when setCount is never called.
   */
  private int count;
  private String note;
  private String label;
  private String reference;
  /**
   * Only readable: no method in this class assigns it, so it stays null on instances built here.
   */
  private String tag;

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getNote()
  {
    return note;
  }

  public String getOwner()
  {
    return owner;
  }

  public String getCode()
  {
    return code;
  }

  public String getAssignee()
  {
    return assignee;
  }

  public String getStatus()
  {
    return status;
  }

  public Booking getPriority()
  {
    return priority;
  }

  public int getCount()
  {
    return count;
  }

  public ActivityStatus getCategory()
  {
    return category;
  }

  public Calendar getDate()
  {
    return date;
  }

  public String getReference()
  {
    return reference;
  }

  public String getDescription()
  {
    return description;
  }

  public String getTitle()
  {
    return title;
  }

  public String getLabel()
  {
    return label;
  }

  public boolean isCompleted()
  {
    // TaskList.groupByCompletion places the task in the completed group when this is true,
    // otherwise in the pending group.
    return completed;
  }

  public void setNote(String note)
  {
    this.note = note;
  }

  public void setCompleted(boolean completed)
  {
    this.completed = completed;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setAssignee(String assignee)
  {
    this.assignee = assignee;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public void setPriority(Booking priority)
  {
    this.priority = priority;
  }

  public void setCount(int count)
  {
    this.count = count;
  }

  public void setCategory(ActivityStatus category)
  {
    this.category = category;
  }

  public void setDate(Calendar date)
  {
    this.date = date;
  }

  public void setReference(String reference)
  {
    this.reference = reference;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getTag() {
    return tag;
  }
}

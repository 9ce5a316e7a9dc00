/*
 * Mutable record of a submission with a reference, content, author, comment, attachment and state.
 * Only content, author and the processed check can be read back.
 */
package app.model3;

public class Submission
{
  private String reference;
  private String content;
  private String author;
  private String comment;
  private String attachment;
  private String state;

  public String getContent()
  {
    return content;
  }

  public String getAuthor()
  {
    return author;
  }

  public boolean isProcessed()
  {
    // True only when the state is exactly "Processed"; a null state or any other casing gives
    // false.
    return "Processed".equals(state);
  }

  public void setAttachment(String attachment)
  {
    this.attachment = attachment;
  }

  public void setComment(String comment)
  {
    this.comment = comment;
  }

  public void setState(String state)
  {
    this.state = state;
  }

  public void setReference(String reference)
  {
    this.reference = reference;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setAuthor(String author)
  {
    this.author = author;
  }
}

package app.model3;

import app.util2.StringUtils;


import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * Equality goes through hasSameIdentity, by code or else by position. hashCode hashes code only.
 */
public class ConversationMessage
{
  private String code;
  private String name;
  private String notes;
  private String url;
  private File file;
  private ConversationMessage parent;
  /**
   * -1 means no position assigned, and hasSamePosition never matches it.
   */
  private int position = -1;
  private List pages;
  private DocumentType type;
  private boolean mandatory;
  private Calendar date;
  /**
   * Joins extension, category and format with single spaces, skipping empty parts. E.g. extension
   * "pdf", no category and format "A4" give "pdf A4". A null type gives "".
   */
  public String describe()
  {
    StringBuilder description = new StringBuilder();
    if (this.type != null) {
      if (!StringUtils.isEmpty(this.type.getExtension())) description.append(this.type.getExtension());
      if (!StringUtils.isEmpty(this.type.getCategory())) {
        if (!StringUtils.isEmpty(description.toString())) description.append(" ");
        description.append(this.type.getCategory());
      }
      if (!StringUtils.isEmpty(this.type.getFormat())) {
        if (!StringUtils.isEmpty(description.toString())) description.append(" ");
        description.append(this.type.getFormat());
      }
    }

    return description.toString();
  }

  public String getCode()
  {
    return code;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ConversationMessage document = (ConversationMessage) o;
    return hasSameIdentity(document);
  }

  public String getName()
  {
    return name;
  }

  public DocumentType getType()
  {
    return type;
  }

  public ConversationMessage getParent()
  {
    return parent;
  }

  @Override
  public int hashCode()
  {
    return StringUtils.isEmpty(code) ? 0 : StringUtils.hashIgnoreCase(code);
  }

  public String getNotes()
  {
    return notes;
  }

  public int getPosition()
  {
    return position;
  }

  public String getUrl()
  {
    return url;
  }

  /**
   * Adds the mandatory flag and the parent code to identity. Notes, url, file, pages and date are
   * not compared.
   */
  public boolean isEquivalentTo(ConversationMessage document2)
  {
    return this.hasSameIdentity(document2)
        && mandatory == document2.isMandatory()
        && hasSameParent(document2);
  }

  public boolean isMandatory()
  {
    return mandatory;
  }

  /**
   * Case-insensitive, and false whenever this code is empty.
   */
  private boolean hasSameCode(ConversationMessage document)
  {
    return !StringUtils.isEmpty(code) && code.equalsIgnoreCase(document.getCode());
  }

  /**
   * Both parents must be absent, or both present with equal codes; the code comparison is
   * case-sensitive.
   */
  private boolean hasSameParent(ConversationMessage document)
  {
    return (parent == null && document.getParent() == null)
        || (parent != null && document.getParent() != null && parent.code != null && parent.code.equals(document.getParent().getCode()));
  }

  /**
   * False unless a position was assigned.
   */
  private boolean hasSamePosition(ConversationMessage document)
  {
    return position != -1 && position == document.getPosition();
  }

  private boolean bothCodesEmpty(ConversationMessage document)
  {
    return StringUtils.isEmpty(code) && StringUtils.isEmpty(document.getCode());
  }

  // Messages without a code are matched by their position instead.
  public boolean hasSameIdentity(ConversationMessage document)
  {
    // Example: two messages with empty codes at position 2 match. At -1 they never match, and an
    // empty code never matches a set one.
    return this.hasSameCode(document) || (bothCodesEmpty(document)
        && this.hasSamePosition(document));
  }

  public void setNotes(String notes)
  {
    this.notes = notes;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public Calendar getDate()
  {
    return date;
  }

  public File getFile()
  {
    return file;
  }

  public List getPages()
  {
    return pages;
  }

  public void setDate(Calendar date)
  {
    this.date = date;
  }

  public void setFile(File file)
  {
    this.file = file;
  }

  public void setPages(List pages)
  {
    this.pages = pages;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setType(DocumentType type)
  {
    this.type = type;
  }

  public void setMandatory(boolean mandatory)
  {
    this.mandatory = mandatory;
  }

  public void setParent(ConversationMessage parent)
  {
    this.parent = parent;
  }

  /**
   * Parts that describe joins. Any of them may be null or empty.
   */
  public static class DocumentType
  {
    private String label;
    private String extension;
    private String category;
    private String format;

    public String getLabel()
    {
      return label;
    }

    public String getCategory()
    {
      return category;
    }

    public String getFormat()
    {
      return format;
    }

    public String getExtension()
    {
      return extension;
    }

    public void setLabel(String label)
    {
      this.label = label;
    }

    public void setCategory(String category)
    {
      this.category = category;
    }

    public void setFormat(String format)
    {
      this.format = format;
    }

    public void setExtension(String extension)
    {
      this.extension = extension;
    }
    /**
     * The sender's user id, which the message parser writes as the label.
     */
    public String getUserId() {
      return label;
    }

    public String getOwnerId() {
      return label;
    }
  }

  /**
   * fileName, path and hash are fixed at construction. The remaining fields are set only by the
   * longer constructor and stay null otherwise.
   */
  public static class Upload
  {
    private final String path;
    private final String hash;
    private final String fileName;

    private String thumbnail;
    private String preview;
    private String mediaUrl;
    private String state;

    public Upload(String fileName, String path, String hash)
    {
      this.fileName = fileName;
      this.path = path;
      this.hash = hash;
    }

    public Upload(String fileName, String path, String hash, String thumbnail, String preview, String mediaUrl,
        String state)
    {
      this.fileName = fileName;
      this.path = path;
      this.hash = hash;
      this.thumbnail = thumbnail;
      this.preview = preview;
      this.mediaUrl = mediaUrl;
      this.state = state;
    }

    public String getThumbnail()
    {
      return thumbnail;
    }

    public String getFileName()
    {
      return fileName;
    }

    public String getPath()
    {
      return path;
    }

    public String getMediaUrl()
    {
      return mediaUrl;
    }

    public String getPreview()
    {
      return preview;
    }

    public String getHash()
    {
      return hash;
    }

    /**
     * True only for an exact, case-sensitive "Processed". A null state gives false.
     */
    public boolean isProcessed()
    {
      return "Processed".equals(state);
    }

    /**
     * Each constant carries its string value, returned by getValue.
     */
    public enum StorageProvider
    {
      DOCUMENT("GestorDocumental"), AZURE("Azure");

      private final String value;

      StorageProvider(String value)
      {
        this.value = value;
      }

      public String getValue()
      {
        return value;
      }
    }

    public enum MediaKind
    {
      VIDEO("video"), IMAGE("image");

      private final String value;

      MediaKind(String value)
      {
        this.value = value;
      }

      public String getValue()
      {
        return value;
      }
    }
  }
}

package app.model3;

import java.util.Arrays;

import app.util2.StringUtils;

/**
 * name is fixed at construction and every other field is mutable. Subclasses supply matching and
 * state through the abstract methods.
 */
public abstract class Appointment2 {
	private final String name;
	protected String identifier;
	private boolean enabled;
	private boolean visible;
	private String displayName;
	private String longName;
	private String summary;
	private WardType ward;
	private String shortName;
	private String title;
	private String reference;
	private String stateDetail;
	private String stateSubtitle;
	private int priority;
	private String alias;
	private String description;
	private String category;
	private String code;
	private String origin;
	private String extra;
	private String note;
	private long createdAt;
	private boolean reviewed;
	private boolean printed;
	private boolean locked;
	private boolean flagged;
	private boolean archived;
	private boolean closed;
	private boolean remote;
	private boolean hidden;
	private boolean dirty;
	private boolean synced;

	public Appointment2(String name) {
		this.name = name;
	}

	/**
	 * False for null and for any instance that is not an ExternalConsultation.
	 */
	public static boolean isActiveExternal(Appointment2 appointment2) {
		return appointment2 instanceof ExternalConsultation && ((ExternalConsultation)appointment2).isActive();
	}

	public String getLongNameAlias() {
		return getLongName();
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getDefaultName() {
		return getBaseName();
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * An empty display name falls back to getBaseName(); short and long names follow the same
	 * rule. The getRaw methods return the stored value unchanged.
	 */
	public String getDisplayName() {
		return StringUtils.isEmpty(displayName) ? getBaseName() : displayName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShortName() {
		return StringUtils.isEmpty(shortName) ? getBaseName() : shortName;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStateDetail(String stateDetail) {
		this.stateDetail = stateDetail;
	}

	public String getLongName() {
		return StringUtils.isEmpty(longName) ? getBaseName() : longName;
	}

	public void setStateSubtitle(String stateSubtitle) {
		this.stateSubtitle = stateSubtitle;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * ward is set only through this lookup. Until it runs, getWardCode, getStateCode and
	 * getStateName throw because ward is null.
	 */
	public void setWardName(String wardName) {
		ward = WardType.fromName(wardName);
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRawLongName() {
		return longName;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public String getCategory() {
		return category;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

	/**
	 * priority becomes the color, and identifier serves as both label and key.
	 */
	public ColorEntry toSnapshot() {
		ColorEntry colorEntry = new ColorEntry();
		colorEntry.setColor(priority);
		colorEntry.setLabel(identifier);
		colorEntry.setKey(identifier);
		return colorEntry;
	}

	public void setPrinted(boolean printed) {
		this.printed = printed;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public abstract String getSubLabel();

	public abstract boolean matches(LabeledCode labeledCode);

	public String getRawDisplayName() {
		return displayName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getOrigin() {
		return origin;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public abstract Integer getOrder();

	public String getNote() {
		return note;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public abstract String getDetail();

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public String getSummary() {
		return summary;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDescription() {
		return description;
	}

	public void setRemote(boolean remote) {
		this.remote = remote;
	}

	public String getExtra() {
		return extra;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getWardCode() {
		return ward.getCode();
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPriority() {
		return priority;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getRawShortName() {
		return shortName;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Decided by the constructor name alone, not by the ward or category.
	 */
	public boolean isHospitalization() {
		return Department.isHospitalization(name);
	}

	/**
	 * False only when no display name is set and hasDetails() is true; every other combination
	 * gives true.
	 */
	public boolean hasPendingDetails() {
		return !StringUtils.isEmpty(getRawDisplayName()) || !hasDetails();
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean isArchived() {
		return archived;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public boolean isReviewed() {
		return reviewed;
	}

	public String getAlias() {
		return alias;
	}

	public boolean isPrinted() {
		return printed;
	}

	public String getName() {
		return name;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getStateCode() {
		return ward.getColor();
	}

	public boolean isDirty() {
		return dirty;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClosed() {
		return closed;
	}

	public String getReference() {
		return reference;
	}

	public String getStateDetail() {
		return stateDetail;
	}

	public String getStateSubtitle() {
		return stateSubtitle;
	}

	public abstract boolean isAvailable();

	public String getStateName() {
		// Returns the ward's name as it is, null included.
		return ward.getName() == null ? null : ward.getName();
	}

	public String getCode() {
		return code;
	}

	public boolean isRemote() {
		return remote;
	}

	public boolean isSynced() {
		return synced;
	}

	public abstract boolean isOnHold();

	public abstract boolean isStarred();

	public boolean isHidden() {
		return hidden;
	}

	public boolean isLocked() {
		return locked;
	}

	public abstract String getGroupName();
	public abstract boolean isSameAppointment(Appointment2 appointment);
	public abstract boolean isOpen();
	public abstract boolean isPrivate();
	public abstract boolean isPublic();
	public abstract boolean isTemporary();
	public abstract boolean isPending();
	public abstract boolean isOverdue();
	public abstract String getStatusIcon();
	public abstract boolean isRequired();
	public abstract boolean isBlocked();
	public abstract boolean isExportable();
	public abstract boolean isExpired();
	public abstract boolean isCancelled();
	public abstract int getSortOrder();
	public abstract boolean isLinked();
	public abstract String getTooltip();
	public abstract String getHelpText();
	public abstract int getLevel();
	public abstract String formatLabel(String label, String defaultName, boolean b);
	public abstract boolean sameAs(String code);
	public abstract boolean hasDetails();
	public abstract String getBadge();
	public abstract String getBaseName();
	public abstract String getCaption();
	public abstract String getTypeName();
	public abstract String getStatusLabel();
	public abstract String getSubtitle();

	public enum Status {

		/**
		 * fromId matches the first argument. Labels are separate strings and are never used for
		 * lookup.
		 */
		ACTIVE("ACTIVO", 2131952037, "active"),
		APPOINTED("CITADO", 2131952039, "appointmented"),
		CLOSED("CERRADO", 2131952038, "closed");

		private final String id;
		private final int code;
		private final String label;

		Status(String id, int code, String label) {
			this.id = id;
			this.label = label;
			this.code = code;
		}

		/**
		 * A null status throws, and a null id never matches.
		 */
		public static boolean matchesId(String id, Status status) {
			return idEquals(id, status);
		}

		/**
		 * Returns the first status whose id equals the argument exactly, or null when none does.
		 */
		public static Status fromId(String id) {
			return (Status) Arrays.stream(Status.values()).filter(new IdMatcher(id)).findFirst().orElse(null);
		}

		private static boolean idEquals(String id, Status status) {
			return status.getId().equals(id);
		}

		public String getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public int getCode() {
			return code;
		}
	}
}

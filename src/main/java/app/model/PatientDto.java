package app.model;

public class PatientDto {
    private String personId;
    private byte deleted;
    private byte active;
    private int sequence;
    private String dateText;
    private String secondaryRoom;
    private String surgeryType;
    private byte preopDone;
    private byte anesthesiaDone;
    private byte closed;
    private byte archived;
    private byte emergency;
    private byte locked;
    private String procedureCode;
    private short priorityLevel;
    private String procedureName;
    private String nurseCode;
    private String primaryRoom;
    private boolean sedated;
    private String anesthesiaRoom;
    private String anesthesiaNote;
    private byte surgeryDone;
    private byte hemoDone;
    private String department;
    private long scheduledDate;
    private long startDate;
    private String surgeonName;
    private String assistant;
    private String hint;
    private String key;
    private String subKey;
    private String patientId;
    private String lastName;
    private String firstName;
    private String secondName;
    private String address;
    private String phone;
    private String mobile;
    private String email;
    private String birthDate;
    private String idCard;
    private String gender;
    private byte verified;
    private String documentNo;
    private String surgeon;
    private int column6;
    private String postalCode;
    private String label;
    private long column26;
    private byte column41;
    private byte column42;
    private boolean column49;
    private String comments;

    public String getAddress() {
        return address;
    }

    public byte getAnesthesiaDone() {
        return anesthesiaDone;
    }

    public String getAnesthesiaNote() {
        return anesthesiaNote;
    }

    public String getAnesthesiaRoom() {
        return anesthesiaRoom;
    }

    public byte getArchived() {
        return archived;
    }

    public String getAssistant() {
        return assistant;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public byte getClosed() {
        return closed;
    }

    public String getComments() {
        return comments;
    }

    public String getDepartment() {
        return department;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getEmail() {
        return email;
    }

    public byte getEmergency() {
        return emergency;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public byte getHemoDone() {
        return hemoDone;
    }

    public String getHint() {
        return hint;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getKey() {
        return key;
    }

    public String getLastName() {
        return lastName;
    }

    public byte getLocked() {
        return locked;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNurseCode() {
        return nurseCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public byte getPreopDone() {
        return preopDone;
    }

    public String getPrimaryRoom() {
        return primaryRoom;
    }

    public short getPriorityLevel() {
        return priorityLevel;
    }

    public String getProcedureCode() {
        return procedureCode;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public long getScheduledDate() {
        return scheduledDate;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSecondaryRoom() {
        return secondaryRoom;
    }

    public boolean getSedated() {
        return sedated;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getSubKey() {
        return subKey;
    }

    public String getSurgeon() {
        return surgeon;
    }

    public byte getSurgeryDone() {
        return surgeryDone;
    }

    public String getSurgeryType() {
        return surgeryType;
    }

    public byte getVerified() {
        return verified;
    }

    public void setActive(byte active) {
        this.active = active;
    }

    public void setAnesthesiaDone(byte anesthesiaDone) {
        this.anesthesiaDone = anesthesiaDone;
    }

    public void setAnesthesiaNote(String anesthesiaNote) {
        this.anesthesiaNote = anesthesiaNote;
    }

    public void setAnesthesiaRoom(String anesthesiaRoom) {
        this.anesthesiaRoom = anesthesiaRoom;
    }

    public void setArchived(byte archived) {
        this.archived = archived;
    }

    public void setAssistant(String assistant) {
        this.assistant = assistant;
    }

    public void setClosed(byte closed) {
        this.closed = closed;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setDeleted(byte deleted) {
        this.deleted = deleted;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmergency(byte emergency) {
        this.emergency = emergency;
    }

    public void setHemoDone(byte hemoDone) {
        this.hemoDone = hemoDone;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLocked(byte locked) {
        this.locked = locked;
    }

    public void setNurseCode(String nurseCode) {
        this.nurseCode = nurseCode;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPreopDone(byte preopDone) {
        this.preopDone = preopDone;
    }

    public void setPrimaryRoom(String primaryRoom) {
        this.primaryRoom = primaryRoom;
    }

    public void setPriorityLevel(short priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setProcedureCode(String procedureCode) {
        this.procedureCode = procedureCode;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public void setScheduledDate(long scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public void setSecondaryRoom(String secondaryRoom) {
        this.secondaryRoom = secondaryRoom;
    }

    public void setSedated(boolean sedated) {
        this.sedated = sedated;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSurgeonName(String surgeonName) {
        this.surgeonName = surgeonName;
    }

    public void setSurgeryDone(byte surgeryDone) {
        this.surgeryDone = surgeryDone;
    }

    public void setSurgeryType(String surgeryType) {
        this.surgeryType = surgeryType;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getColumn6() {
        return column6;
    }

    public void setColumn6(int column6) {
        this.column6 = column6;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public byte getActive() {
        return active;
    }

    public void setVerified(byte verified) {
        this.verified = verified;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getColumn26() {
        return column26;
    }

    public void setColumn26(long column26) {
        this.column26 = column26;
    }

    public String getDateText() {
        return dateText;
    }

    public int getSequence() {
        return sequence;
    }

    public byte getDeleted() {
        return deleted;
    }

    public byte getColumn41() {
        return column41;
    }

    public void setColumn41(byte column41) {
        this.column41 = column41;
    }

    public byte getColumn42() {
        return column42;
    }

    public void setColumn42(byte column42) {
        this.column42 = column42;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSurgeonName() {
        return surgeonName;
    }

    public boolean getColumn49() {
        return column49;
    }

    public void setColumn49(boolean column49) {
        this.column49 = column49;
    }

    public void setSurgeon(String surgeon) {
        this.surgeon = surgeon;
    }
}

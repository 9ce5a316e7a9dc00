package app.model;

import java.util.List;
public class Item implements java.io.Serializable {
    private int id;
    private Integer batchId;
    private boolean kitGroup;
    private boolean defective;
    private int defectiveId;
    private boolean excludedFromSending;
    private boolean resend;
    private boolean prosthesis;
    private boolean deleted;
    private int partialShipmentId;
    private boolean active;
    private String newLineId;
    private String episodeCode;
    private String centerCode;
    private String lineDetailStatus;
    private Integer articleId;
    private String articleCode;
    private Double plannedQuantity;
    private Double consumedQuantity;
    private Double validatedQuantity;
    private String lockCode;
    private String unitCode;
    private String unit;
    private String name;
    private String abbreviation;
    private String serial;
    private String articleAuxDescription;
    private String batch;
    private String observation;
    private Integer kitParentLineId;
    private String newKitParentLineId;
    private Integer referenceId;
    private String reference;
    private String supplierCode;
    private String articleName;
    private Integer uniqueId;
    private String familyName;
    // A line made from an article (ItemUtils.createItem) has no family yet: its code is empty.
    private String familyCode = "";
    private Integer kitId;
    private String pauseStatus;
    private boolean selected;
    private String filePath;
    private Integer templateUniqueId;
    private String code;
    private String title;
    private Double price;
    private boolean featured;
    private boolean isNew;
    private Integer count;
    private Double quantity;
    private String subtitle;
    private String module;
    private String expiryDate;
    private boolean discountable;
    private Integer discountId;
    private List<Item> children;
    private Integer column28;
    private int column35;
    private Integer column43;
    private boolean column44;
    private boolean column45;
    private boolean column46;
    private Integer column47;
    private boolean column48;
    private String column49;
    private String personSurname;
    private String description;
    private Integer codeId;
    private String codeName;
    private String attachment;
    private double total;
    private boolean validated;
    private String discount;
    private String imageName;
    private boolean editing;
    private boolean discountApplied;
    private double unitPrice;
    private String sourceId;
    private Double priceValue;
    private Double totalValue;
    private String order;
    private String linkUrl;
    private String linkTitle;
    private String number;
    private String numberDigits;
    private String descriptionText;
    private String descriptionLang;
    private boolean exceedsThreshold;
    private String note;
    private int value;
    private int type;
    private String reason;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getArticleAuxDescription() {
        return articleAuxDescription;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getBatch() {
        return batch;
    }

    public Integer getBatchId() {
        return batchId;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public String getCode() {
        return code;
    }

    public Double getConsumedQuantity() {
        return consumedQuantity;
    }

    public Integer getCount() {
        return count;
    }

    public int getDefectiveId() {
        return defectiveId;
    }

    public String getEpisodeCode() {
        return episodeCode;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public Integer getKitId() {
        return kitId;
    }

    public Integer getKitParentLineId() {
        return kitParentLineId;
    }

    public String getLineDetailStatus() {
        return lineDetailStatus;
    }

    public String getLockCode() {
        return lockCode;
    }

    public String getName() {
        return name;
    }

    public String getNewKitParentLineId() {
        return newKitParentLineId;
    }

    public String getNewLineId() {
        return newLineId;
    }

    public String getObservation() {
        return observation;
    }

    public String getPauseStatus() {
        return pauseStatus;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public Double getPrice() {
        return price;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getReference() {
        return reference;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public String getSerial() {
        return serial;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public Integer getTemplateUniqueId() {
        return templateUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUniqueId() {
        return uniqueId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public Double getValidatedQuantity() {
        return validatedQuantity;
    }

    public boolean isDefective() {
        return defective;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isHighlighted() {
        return exceedsThreshold;
    }

    public boolean isKitGroup() {
        return kitGroup;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPaid() {
        return active;
    }

    public boolean isProsthesis() {
        return prosthesis;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setDefective(boolean defective) {
        this.defective = defective;
    }

    public void setDefectiveId(int defectiveId) {
        this.defectiveId = defectiveId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExcludedFromSending(boolean excludedFromSending) {
        this.excludedFromSending = excludedFromSending;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKitGroup(boolean kitGroup) {
        this.kitGroup = kitGroup;
    }

    public void setPartialShipmentId(int partialShipmentId) {
        this.partialShipmentId = partialShipmentId;
    }

    public void setProsthesis(boolean prosthesis) {
        this.prosthesis = prosthesis;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
    }

    public void setNewLineId(String newLineId) {
        this.newLineId = newLineId;
    }

    public void setEpisodeCode(String episodeCode) {
        this.episodeCode = episodeCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setLineDetailStatus(String lineDetailStatus) {
        this.lineDetailStatus = lineDetailStatus;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public void setTemplateUniqueId(Integer templateUniqueId) {
        this.templateUniqueId = templateUniqueId;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public void setConsumedQuantity(Double consumedQuantity) {
        this.consumedQuantity = consumedQuantity;
    }

    public void setValidatedQuantity(Double validatedQuantity) {
        this.validatedQuantity = validatedQuantity;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setArticleAuxDescription(String articleAuxDescription) {
        this.articleAuxDescription = articleAuxDescription;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setKitParentLineId(Integer kitParentLineId) {
        this.kitParentLineId = kitParentLineId;
    }

    public void setNewKitParentLineId(String newKitParentLineId) {
        this.newKitParentLineId = newKitParentLineId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setUniqueId(Integer uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public void setKitId(Integer kitId) {
        this.kitId = kitId;
    }

    public void setPauseStatus(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /** The amount imputed on the line is its consumed quantity ("cantidad_articulo_consumida", column10). */
    public Double getAmount() {
        return consumedQuantity;
    }

    public boolean isDiscountable() {
        return discountable;
    }

    public Integer getDiscountId() {
        return discountId;
    }

    public List<Item> getChildren() {
        return children;
    }

    public int getColumn1() {
        return id;
    }

    public String getColumn2() {
        return newLineId;
    }

    public String getColumn3() {
        return episodeCode;
    }

    public String getColumn4() {
        return centerCode;
    }

    public String getColumn5() {
        return lineDetailStatus;
    }

    public Integer getColumn6() {
        return articleId;
    }

    public String getColumn7() {
        return articleCode;
    }

    public Integer getColumn8() {
        return templateUniqueId;
    }

    public Double getColumn9() {
        return plannedQuantity;
    }

    public Double getColumn10() {
        return consumedQuantity;
    }

    public Double getColumn11() {
        return validatedQuantity;
    }

    public String getColumn12() {
        return lockCode;
    }

    public String getColumn13() {
        return unitCode;
    }

    public String getColumn14() {
        return unit;
    }

    public String getColumn15() {
        return name;
    }

    public String getColumn16() {
        return abbreviation;
    }

    public String getColumn17() {
        return serial;
    }

    public String getColumn18() {
        return articleAuxDescription;
    }

    public String getColumn19() {
        return module;
    }

    public String getColumn20() {
        return batch;
    }

    public Integer getColumn21() {
        return batchId;
    }

    public Double getColumn22() {
        return price;
    }

    public boolean getColumn23() {
        return kitGroup;
    }

    public String getColumn24() {
        return observation;
    }

    public Integer getColumn25() {
        return kitParentLineId;
    }

    public String getColumn26() {
        return newKitParentLineId;
    }

    public boolean getColumn27() {
        return defective;
    }

    public Integer getColumn28() {
        return column28;
    }

    public boolean getColumn29() {
        return excludedFromSending;
    }

    public boolean getColumn30() {
        return resend;
    }

    public Integer getColumn31() {
        return referenceId;
    }

    public String getColumn32() {
        return reference;
    }

    public String getColumn33() {
        return supplierCode;
    }

    public String getColumn34() {
        return articleName;
    }

    public int getColumn35() {
        return column35;
    }

    public String getColumn36() {
        return familyName;
    }

    public String getColumn37() {
        return familyCode;
    }

    public boolean getColumn38() {
        return prosthesis;
    }

    public boolean getColumn39() {
        return deleted;
    }

    public Integer getColumn40() {
        return kitId;
    }

    public String getColumn41() {
        return pauseStatus;
    }

    public String getColumn42() {
        return expiryDate;
    }

    public Integer getColumn43() {
        return column43;
    }

    public boolean getColumn44() {
        return column44;
    }

    public boolean getColumn45() {
        return column45;
    }

    public boolean getColumn46() {
        return column46;
    }

    public Integer getColumn47() {
        return column47;
    }

    public boolean getColumn48() {
        return column48;
    }

    public String getColumn49() {
        return column49;
    }

    /** The person chosen for a line is its lot ("idLote", "lote"). */
    public Integer getPersonId() {
        return batchId;
    }

    public String getPersonName() {
        return batch;
    }

    public String getPersonSurname() {
        return personSurname;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCodeId() {
        return codeId;
    }

    public int getCategory() {
        return articleId == null ? 0 : articleId;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public double getTotal() {
        return total;
    }

    /** The line's remark is its lot, which the provider search writes as the person name. */
    public String getRemark() {
        return batch;
    }

    public boolean isValidated() {
        return validated;
    }

    public String getDiscount() {
        return discount;
    }

    /** The chosen reference's id (referenceId, sent as "id_referencia") under the name the QIS choice uses; 0 while none is chosen. */
    public int getImageId() {
        return referenceId == null ? 0 : referenceId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getProviderId() {
        return centerCode;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setDiscountId(Integer discountId) {
        this.discountId = discountId;
    }

    public void setDiscountApplied(boolean discountApplied) {
        this.discountApplied = discountApplied;
    }

    public void setAmount(Double amount) {
        this.consumedQuantity = amount;
    }

    public void setColumn1(int column1) {
        this.id = column1;
    }

    public void setColumn2(String column2) {
        this.newLineId = column2;
    }

    public void setColumn3(String column3) {
        this.episodeCode = column3;
    }

    public void setColumn4(String column4) {
        this.centerCode = column4;
    }

    public void setColumn5(String column5) {
        this.lineDetailStatus = column5;
    }

    public void setColumn6(Integer column6) {
        this.articleId = column6;
    }

    public void setColumn7(String column7) {
        this.articleCode = column7;
    }

    public void setColumn8(Integer column8) {
        this.templateUniqueId = column8;
    }

    public void setColumn9(Double column9) {
        this.plannedQuantity = column9;
    }

    public void setColumn10(Double column10) {
        this.consumedQuantity = column10;
    }

    public void setColumn11(Double column11) {
        this.validatedQuantity = column11;
    }

    public void setColumn12(String column12) {
        this.lockCode = column12;
    }

    public void setColumn13(String column13) {
        this.unitCode = column13;
    }

    public void setColumn14(String column14) {
        this.unit = column14;
    }

    public void setColumn15(String column15) {
        this.name = column15;
    }

    public void setColumn16(String column16) {
        this.abbreviation = column16;
    }

    public void setColumn17(String column17) {
        this.serial = column17;
    }

    public void setColumn18(String column18) {
        this.articleAuxDescription = column18;
    }

    public void setColumn19(String column19) {
        this.module = column19;
    }

    public void setColumn20(String column20) {
        this.batch = column20;
    }

    public void setColumn21(Integer column21) {
        this.batchId = column21;
    }

    public void setColumn22(Double column22) {
        this.price = column22;
    }

    public void setColumn23(boolean column23) {
        this.kitGroup = column23;
    }

    public void setColumn24(String column24) {
        this.observation = column24;
    }

    public void setColumn25(Integer column25) {
        this.kitParentLineId = column25;
    }

    public void setColumn26(String column26) {
        this.newKitParentLineId = column26;
    }

    public void setColumn27(boolean column27) {
        this.defective = column27;
    }

    public void setColumn28(Integer column28) {
        this.column28 = column28;
    }

    public void setColumn29(boolean column29) {
        this.excludedFromSending = column29;
    }

    public void setColumn30(boolean column30) {
        this.resend = column30;
    }

    public void setColumn31(Integer column31) {
        this.referenceId = column31;
    }

    public void setColumn32(String column32) {
        this.reference = column32;
    }

    public void setColumn33(String column33) {
        this.supplierCode = column33;
    }

    public void setColumn34(String column34) {
        this.articleName = column34;
    }

    public void setColumn35(int column35) {
        this.column35 = column35;
    }

    public void setColumn36(String column36) {
        this.familyName = column36;
    }

    public void setColumn37(String column37) {
        this.familyCode = column37;
    }

    public void setColumn38(boolean column38) {
        this.prosthesis = column38;
    }

    public void setColumn39(boolean column39) {
        this.deleted = column39;
    }

    public void setColumn40(Integer column40) {
        this.kitId = column40;
    }

    public void setColumn41(String column41) {
        this.pauseStatus = column41;
    }

    public void setColumn42(String column42) {
        this.expiryDate = column42;
    }

    public void setColumn43(Integer column43) {
        this.column43 = column43;
    }

    public void setColumn44(boolean column44) {
        this.column44 = column44;
    }

    public void setColumn45(boolean column45) {
        this.column45 = column45;
    }

    public void setColumn46(boolean column46) {
        this.column46 = column46;
    }

    public void setColumn47(Integer column47) {
        this.column47 = column47;
    }

    public void setColumn48(boolean column48) {
        this.column48 = column48;
    }

    public void setColumn49(String column49) {
        this.column49 = column49;
    }

    public void setPersonId(Integer personId) {
        this.batchId = personId;
    }

    public void setPersonName(String personName) {
        this.batch = personName;
    }

    public void setCodeId(Integer codeId) {
        this.codeId = codeId;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setImageId(int imageId) {
        this.referenceId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    // The QIS line selection marks a line faulty under these names, with the reason's id.
    public void setLinked(boolean linked) {
        this.defective = linked;
    }

    public void setLinkedArticleId(Integer linkedArticleId) {
        this.defectiveId = linkedArticleId == null ? 0 : linkedArticleId;
    }

    public void setPersonSurname(String personSurname) {
        this.personSurname = personSurname;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public boolean isMultiPrice() {
        return kitGroup;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPriceValue(Double priceValue) {
        this.priceValue = priceValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public void setChildren(List<Item> children) {
        this.children = children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberDigits(String numberDigits) {
        this.numberDigits = numberDigits;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setDescriptionLang(String descriptionLang) {
        this.descriptionLang = descriptionLang;
    }

    public void setExceedsThreshold(boolean exceedsThreshold) {
        this.exceedsThreshold = exceedsThreshold;
    }

    public void setFlag(boolean flag) {
        this.column48 = flag;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

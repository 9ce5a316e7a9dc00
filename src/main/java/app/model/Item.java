package app.model;

import java.util.List;
public class Item {
    private int id;
    private int batchId;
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
    private String familyCode;
    private Integer kitId;
    private String pauseStatus;
    private boolean selected;
    private String filePath;
    private Integer templateUniqueId;
    private boolean paid;
    private String code;
    private String title;
    private Double price;
    private boolean featured;
    private boolean isNew;
    private String count;
    private String quantity;
    private String subtitle;
    private boolean highlighted;
    private String module;
    private String expiryDate;
    private double amount;
    private boolean discountable;
    private String discountId;
    private List children;
    private int column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private Integer column6;
    private String column7;
    private Integer column8;
    private Double column9;
    private Double column10;
    private Double column11;
    private String column12;
    private String column13;
    private String column14;
    private String column15;
    private String column16;
    private String column17;
    private String column18;
    private String column19;
    private String column20;
    private Integer column21;
    private Double column22;
    private boolean column23;
    private String column24;
    private Integer column25;
    private String column26;
    private boolean column27;
    private Integer column28;
    private boolean column29;
    private boolean column30;
    private Integer column31;
    private String column32;
    private String column33;
    private String column34;
    private int column35;
    private String column36;
    private String column37;
    private boolean column38;
    private boolean column39;
    private Integer column40;
    private String column41;
    private String column42;
    private Integer column43;
    private boolean column44;
    private boolean column45;
    private boolean column46;
    private Integer column47;
    private boolean column48;
    private String column49;
    private String personId;
    private String personName;
    private String personSurname;
    private String description;
    private String codeId;
    private int category;
    private String protocol;
    private String codeName;
    private String attachment;
    private int lineNumber;
    private double total;
    private String remark;
    private boolean validated;
    private String discount;
    private String imageId;
    private String imageName;
    private String providerId;
    private boolean editing;
    private boolean discountApplied;
    private double unitPrice;
    private boolean linked;
    private String linkedArticleId;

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

    public int getBatchId() {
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

    public String getCount() {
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

    public String getQuantity() {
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
        return highlighted;
    }

    public boolean isKitGroup() {
        return kitGroup;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPaid() {
        return paid;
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

    public double getAmount() {
        return amount;
    }

    public boolean isDiscountable() {
        return discountable;
    }

    public String getDiscountId() {
        return discountId;
    }

    public List getChildren() {
        return children;
    }

    public int getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn4() {
        return column4;
    }

    public String getColumn5() {
        return column5;
    }

    public Integer getColumn6() {
        return column6;
    }

    public String getColumn7() {
        return column7;
    }

    public Integer getColumn8() {
        return column8;
    }

    public Double getColumn9() {
        return column9;
    }

    public Double getColumn10() {
        return column10;
    }

    public Double getColumn11() {
        return column11;
    }

    public String getColumn12() {
        return column12;
    }

    public String getColumn13() {
        return column13;
    }

    public String getColumn14() {
        return column14;
    }

    public String getColumn15() {
        return column15;
    }

    public String getColumn16() {
        return column16;
    }

    public String getColumn17() {
        return column17;
    }

    public String getColumn18() {
        return column18;
    }

    public String getColumn19() {
        return column19;
    }

    public String getColumn20() {
        return column20;
    }

    public Integer getColumn21() {
        return column21;
    }

    public Double getColumn22() {
        return column22;
    }

    public boolean getColumn23() {
        return column23;
    }

    public String getColumn24() {
        return column24;
    }

    public Integer getColumn25() {
        return column25;
    }

    public String getColumn26() {
        return column26;
    }

    public boolean getColumn27() {
        return column27;
    }

    public Integer getColumn28() {
        return column28;
    }

    public boolean getColumn29() {
        return column29;
    }

    public boolean getColumn30() {
        return column30;
    }

    public Integer getColumn31() {
        return column31;
    }

    public String getColumn32() {
        return column32;
    }

    public String getColumn33() {
        return column33;
    }

    public String getColumn34() {
        return column34;
    }

    public int getColumn35() {
        return column35;
    }

    public String getColumn36() {
        return column36;
    }

    public String getColumn37() {
        return column37;
    }

    public boolean getColumn38() {
        return column38;
    }

    public boolean getColumn39() {
        return column39;
    }

    public Integer getColumn40() {
        return column40;
    }

    public String getColumn41() {
        return column41;
    }

    public String getColumn42() {
        return column42;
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

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonSurname() {
        return personSurname;
    }

    public String getDescription() {
        return description;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getCategory() {
        return category;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getAttachment() {
        return attachment;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public double getTotal() {
        return total;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isValidated() {
        return validated;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDiscountApplied(boolean discountApplied) {
        this.discountApplied = discountApplied;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setColumn1(int column1) {
        this.column1 = column1;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
    }

    public void setColumn6(Integer column6) {
        this.column6 = column6;
    }

    public void setColumn7(String column7) {
        this.column7 = column7;
    }

    public void setColumn8(Integer column8) {
        this.column8 = column8;
    }

    public void setColumn9(Double column9) {
        this.column9 = column9;
    }

    public void setColumn10(Double column10) {
        this.column10 = column10;
    }

    public void setColumn11(Double column11) {
        this.column11 = column11;
    }

    public void setColumn12(String column12) {
        this.column12 = column12;
    }

    public void setColumn13(String column13) {
        this.column13 = column13;
    }

    public void setColumn14(String column14) {
        this.column14 = column14;
    }

    public void setColumn15(String column15) {
        this.column15 = column15;
    }

    public void setColumn16(String column16) {
        this.column16 = column16;
    }

    public void setColumn17(String column17) {
        this.column17 = column17;
    }

    public void setColumn18(String column18) {
        this.column18 = column18;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }

    public void setColumn20(String column20) {
        this.column20 = column20;
    }

    public void setColumn21(Integer column21) {
        this.column21 = column21;
    }

    public void setColumn22(Double column22) {
        this.column22 = column22;
    }

    public void setColumn23(boolean column23) {
        this.column23 = column23;
    }

    public void setColumn24(String column24) {
        this.column24 = column24;
    }

    public void setColumn25(Integer column25) {
        this.column25 = column25;
    }

    public void setColumn26(String column26) {
        this.column26 = column26;
    }

    public void setColumn27(boolean column27) {
        this.column27 = column27;
    }

    public void setColumn28(Integer column28) {
        this.column28 = column28;
    }

    public void setColumn29(boolean column29) {
        this.column29 = column29;
    }

    public void setColumn30(boolean column30) {
        this.column30 = column30;
    }

    public void setColumn31(Integer column31) {
        this.column31 = column31;
    }

    public void setColumn32(String column32) {
        this.column32 = column32;
    }

    public void setColumn33(String column33) {
        this.column33 = column33;
    }

    public void setColumn34(String column34) {
        this.column34 = column34;
    }

    public void setColumn35(int column35) {
        this.column35 = column35;
    }

    public void setColumn36(String column36) {
        this.column36 = column36;
    }

    public void setColumn37(String column37) {
        this.column37 = column37;
    }

    public void setColumn38(boolean column38) {
        this.column38 = column38;
    }

    public void setColumn39(boolean column39) {
        this.column39 = column39;
    }

    public void setColumn40(Integer column40) {
        this.column40 = column40;
    }

    public void setColumn41(String column41) {
        this.column41 = column41;
    }

    public void setColumn42(String column42) {
        this.column42 = column42;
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

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setCodeId(String codeId) {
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

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public void setLinkedArticleId(String linkedArticleId) {
        this.linkedArticleId = linkedArticleId;
    }

    public void setPersonSurname(String personSurname) {
        this.personSurname = personSurname;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}

/*
 * Describes one attached file of a contract as a Serializable bean of Strings with paired
 * accessors. It records the attachment, attachment and file types, creation date, uploader and a
 * stored address. creationDate is text here, unlike the long dates in the other entities of this
 * package, so this class neither parses nor orders it.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ContractDetailsEnclosureEntity implements Serializable {
    private String attachment;
    private String attachmentType;
    private String creationDate;
    private String fileType;
    private String uploader;
    /**
     * The address field and its accessors come before the others. It is stored as given and is not
     * derived from attachment or fileType.
     */
    private String aliyunAddress;

    public String getAliyunAddress() {
        return aliyunAddress;
    }

    public void setAliyunAddress(String aliyunAddress) {
        this.aliyunAddress = aliyunAddress;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }
}

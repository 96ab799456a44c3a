/*
 * Tracks one document's id, name, location string and upload status. Gson reads the values from
 * JSON, and setUri and setUploadStatus then update them in place. equals and hashCode cover all
 * four fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class DocumentModel {

    @SerializedName("documentId")
    private int documentId;

    @SerializedName("documentName")
    private String documentName;

    @SerializedName("uri")
    private String uri;

    /**
     * Has three states: null until an upload outcome is known, then true or false. The constructor
     * starts it at null.
     */
    @SerializedName("uploadStatus")
    private Boolean uploadStatus;

    public final String getDocumentName() {
        return documentName;
    }

    public final int getDocumentId() {
        return documentId;
    }

    public final Boolean getUploadStatus() {
        return uploadStatus;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return new StringBuilder("DocumentModel(id=")
                .append(documentId)
                .append(", documentName=")
                .append(documentName)
                .append(", url=")
                .append(uri)
                .append(", status=")
                .append(uploadStatus)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof DocumentModel)) return false;
        final DocumentModel model = (DocumentModel) other;
        return (documentId == model.documentId)
                && Intrinsics.areEqual(documentName, model.documentName)
                && Intrinsics.areEqual(uri, model.uri)
                && Intrinsics.areEqual(uploadStatus, model.uploadStatus);
    }

    @Override
    public int hashCode() {
        // Expands to 29791·id + 961·h(name) + 31·h(uri) + h(status), where a null uri or status
        // counts as 0. For example, id 1 with an empty name and uri and a null status gives 29791.
        return 31 * (31 *
                (31 * Integer.hashCode(documentId) + documentName.hashCode()) +
                ((uri != null) ? uri.hashCode() : 0)) +
                ((uploadStatus != null) ? uploadStatus.hashCode() : 0);
    }

    /**
     * Both setters change fields that equals and hashCode use, so an instance should not be
     * mutated while it is a key in a hash-based collection.
     */
    public final void setUploadStatus(Boolean status) {
        uploadStatus = status;
    }

    public final void setUri(String string) {
        uri = string;
    }

    public DocumentModel() {
        this.documentId = 0;
        this.documentName = "";
        this.uri = "";
        this.uploadStatus = null;
    }
}

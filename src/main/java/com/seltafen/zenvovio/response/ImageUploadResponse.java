package com.seltafen.zenvovio.response;

import org.json.JSONObject;

/**
 * The answer to an image upload, with the id the server gave the upload (0 for the placeholder
 * posted as soon as an upload is queued).
 */
public class ImageUploadResponse extends BaseResponse {

    private final long uploadId;

    public ImageUploadResponse(JSONObject json, long uploadId) {
        super(json);
        this.uploadId = uploadId;
    }

    public long getUploadId() {
        return uploadId;
    }
}

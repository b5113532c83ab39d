/*
 * Uploads a bitmap as a JPEG in a multipart/form-data POST, with optional text fields placed
 * before the image. The whole body is built once in the constructor: each map entry becomes a text
 * part, the image follows as a part named by fieldName with filename photo.jpg, and a closing
 * boundary ends it. getBody returns that stored array. The headers hold the bearer token and
 * client tags but no Content-Type; Volley takes that from getBodyContentType.
 */
package com.seltafen.zenvovio.network;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultipartPhotoRequest extends AppJsonRequest {
    private final String boundaryDashes = "--";
    private final String lineEnd = "\r\n";
    private final String boundary = "****";
    /**
     * The same boundary appears here and in every delimiter line, so the header and the body must
     * stay in step.
     */
    private final String multipartContentType = "multipart/form-data;boundary="+boundary;
    private String fieldName = "file";
    private final Map params;
    private final Bitmap photo;
    private byte[] body;
    private long startTime = 0L;

    public MultipartPhotoRequest(String url, Response.Listener listener, Response.ErrorListener errorListener,
                     Bitmap photo,
                     Map params) {
        super(Method.POST,url,listener,errorListener);
        setRetryPolicy(new DefaultRetryPolicy(40 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.photo = photo;
        this.params = params;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The photo must not be null. It is compressed at JPEG quality 100 before any part is
        // written.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] imageBytes = stream.toByteArray();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // Text parts are written first, in map iteration order, so the image is always the
            // last part.
            if(null!=params && params.size()>0){
                for(Iterator<Map.Entry<String,String>> iterator = params.entrySet().iterator();iterator.hasNext();){
                    Map.Entry<String,String> entry = iterator.next();
                    writeTextPart(dos, entry.getKey(), entry.getValue());
                }
            }

            writeImagePart(dos, imageBytes);

            writeEndRequest(dos);
            this.body = baos.toByteArray();
        } catch (IOException e) {
            // On an IOException the body stays null, so getBody returns null.
            e.printStackTrace();
        }
    }

    private void writeImagePart(DataOutputStream dos,final byte[] imageBytes) throws IOException {
        // Part header: the delimiter line, the disposition, the content type, then a blank line
        // before the raw bytes.
        dos.writeBytes(boundaryDashes+boundary+lineEnd);
        dos.writeBytes("Content-Disposition: form-data; name=\""+fieldName+"\"; filename=\"photo.jpg\""+lineEnd);
        dos.writeBytes("Content-Type: image/jpeg;"+lineEnd);
        dos.writeBytes(lineEnd);

        // Copies the image in chunks of at most 1 MB. A 2.5 MB image goes out as 1 MB, 1 MB, then
        // 0.5 MB. An empty array gives a zero-length read, so the loop is skipped.
        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(imageBytes);
        final int maxBufferSize = 1*1024*1024; //1MB
        int bufferSize;
        int available;
        int bytesRead;
        available = fileInputStream.available();
        bufferSize = Math.min(available,maxBufferSize);
        final byte[] buffer = new byte[bufferSize];
        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while(bytesRead>0){
            // For a ByteArrayInputStream the read returns the full requested count, so bufferSize
            // equals bytesRead here.
            dos.write(buffer,0,bufferSize);
            available = fileInputStream.available();
            bufferSize = Math.min(available,maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        // The CRLF ends the image data before the closing delimiter.
        dos.writeBytes(lineEnd);
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    private void writeTextPart(DataOutputStream dos,String key,String value) throws IOException {
        dos.writeBytes(boundaryDashes+boundary+lineEnd);
        // The key is encoded as UTF-8 bytes because writeBytes keeps only the low byte of each
        // char, which would corrupt non-ASCII names.
        dos.write(("Content-Disposition: form-data; name=\""+key+"\""+lineEnd).getBytes("UTF-8"));
        dos.writeBytes("Content-Type: text/plain; charset=UTF-8"+lineEnd);
        dos.writeBytes(lineEnd);
        // A null value is written as the text "null" through string concatenation.
        dos.write((value+lineEnd).getBytes("UTF-8"));
    }

    private void writeEndRequest(DataOutputStream dos) throws IOException{
        // The closing delimiter adds trailing dashes after the boundary.
        dos.writeBytes(boundaryDashes+boundary+boundaryDashes+lineEnd);
    }

    @Override
    public String getBodyContentType() {
        return this.multipartContentType;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Screen-Width", "" + AppUtils.getDisplayMetrics().widthPixels);
        headers.put("Authorization", "Bearer " + SharedPref.getAccessToken());
        headers.put("Build", "396");
        headers.put("Medium", "Android");
        if (StringUtils.isNotEmpty(ZenvoVio.mlRecommendationType) && !"none".equalsIgnoreCase(ZenvoVio.mlRecommendationType)) {
            headers.put("ExpType", ZenvoVio.mlRecommendationType);
        }
        return headers;
    }

}

/*
 * Turns each API outcome into one shape that screens read: a success flag, a message, an error
 * type, a displayable EDErrorResponse, the status code and the request time used to match replies
 * to requests. A JSON body counts as a success when it carries any of six known top-level keys.
 * Volley errors are sorted first by exception type and then by HTTP status, with 418 and 422
 * bodies parsed for server-supplied details and 500 or 429 sent to analytics. Subclasses add their
 * own parsing after a constructor and can fall back on handleException or handleServerError.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.model.CouponsSoldOut;
import com.seltafen.zenvovio.model.EdErrorModel;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.Utils;
import com.renlato.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class is base class for all api responses
 */
public abstract class BaseResponse {
    /**
     * True only for a Volley NetworkError or TimeoutError, or an Exception that is a NetworkError;
     * the final status branch skips network errors so they keep their offline message.
     */
    protected boolean isNetworkError = false;
    public boolean success;
    public String message;
    /**
     * Stays null for a successful JSON body and for errors that no branch recognises.
     */
    private Utils.ApiResponseErrors errorType;
    private EDErrorResponse errorResponse;
    private JSONObject rawJson;
    private int statusCode;
    private String requestUrl;
    private CouponsSoldOut soldOutInfo;
    /**
     * Zero unless the caller passes one; PaymentGatewayController compares it to pick out its own
     * reply on the bus.
     */
    private long requestTime;

    public BaseResponse(JSONObject json) {
        this(json, 0);
    }

    public BaseResponse(JSONObject json, long requestTime) {
        rawJson = json;
        this.requestTime = requestTime;
        // Only the presence of a key matters, not its value: {"data":null} counts as a success,
        // while {"message":"ok"} alone does not.
        success = json.has("data") || json.has("payment_params") ||
                json.has("checksum") || json.has("times") || json.has("prices") || json.has("meta");

        json.isNull("data");
        // optString yields "" when "message" is absent, and getErrorMessage later swaps that for a
        // default.
        message = json.optString("message");
    }

    public BaseResponse(VolleyError error) {
        this(error, 0);
    }

    public BaseResponse(VolleyError error, long requestTime) {

        // With an HTTP response the error is rebuilt from the body text, so later steps parse the
        // body through getMessage(). The rebuilt plain VolleyError no longer matches NetworkError
        // or AuthFailureError, so those two branches apply only to errors without a response.
        if (error.networkResponse != null) {
            NetworkResponse response = error.networkResponse;
            error = new VolleyError(new String(response.data));

            // statusCode and requestUrl must be set before trackApiError, which reads both.
            statusCode = response.statusCode;
            if(response.headers.containsKey("url")){
                requestUrl = response.headers.get("url");
            }
            trackApiError();
        }

        success = false;
        this.requestTime = requestTime;
        isNetworkError = error instanceof NetworkError || error instanceof TimeoutError;
        // When non-empty it is appended as " at " plus the number to each support message.
        String conciergeNumber = SharedPref.getConciergeCall();

        if (isNetworkError) {
            errorType = Utils.ApiResponseErrors.INTERNET_ERROR;
            message = ZenvoVio.getAppResources().getString(R.string.err_not_netowrk);
            errorResponse = new EDErrorResponse();
            errorResponse.setHeading("Your internet connection seems to be offline");
            errorResponse.setMessage("Please check your network and try again or Call our customer support service" + (StringUtils.isEmpty(conciergeNumber) ? "" : " at " + conciergeNumber));
        } else if (error instanceof AuthFailureError) {
            errorType = Utils.ApiResponseErrors.AUTHENTICATION_ERROR;
            message = ZenvoVio.getAppResources().getString(R.string.logout_error_msg);
            errorResponse = new EDErrorResponse();
            errorResponse.setHeading("Invalid Request");
            errorResponse.setMessage("Please check your network and try again or Call our customer support service" + (StringUtils.isEmpty(conciergeNumber) ? "" : " at " + conciergeNumber));
        }

        try {
            // A 418 body is read in order: meta.message as a full EDErrorResponse, else a meta
            // with "title" as an EdErrorModel, else a top-level "message". For example
            // {"meta":{"title":"Closed"}} yields an EDErrorResponse with only edErrorModel set. A
            // body that is not JSON throws and ends in handleException.
            if (statusCode == 418) {
                if (errorType == null) errorType = Utils.ApiResponseErrors.SERVER_ERROR;
                JSONObject errorObj = new JSONObject(error.getMessage());
                JSONObject errorMeta = errorObj.optJSONObject("meta");
                if (errorMeta != null) {
                    JSONObject messageObj = errorMeta.optJSONObject("message");
                    if (messageObj != null) {
                        errorResponse = new Gson().fromJson(messageObj.toString(), EDErrorResponse.class);
                    } else {
                        if (errorMeta.has("title")) {
                            errorResponse = new EDErrorResponse();
                            errorResponse.edErrorModel = new Gson().fromJson(errorMeta.toString(), EdErrorModel.class);
                        }
                    }
                } else if (errorObj.has("message")) {
                    errorResponse = new EDErrorResponse();
                    errorResponse.setMessage(errorObj.optString("message"));
                }

            } else if (statusCode == 422) {

                // Reads the same body twice: the first pass picks up sold-out details and ignores
                // any parse failure, then the finally block reads message and header, using "Oh
                // snap!" when no header is given. If the body is not JSON, that second parse
                // throws to the outer catch and message keeps its earlier value.
                if (errorType == null) errorType = Utils.ApiResponseErrors.SERVER_ERROR; {
                    try {
                        JSONObject errorObj = new JSONObject(error.getMessage());
                        if (errorObj.has("sold_out_error")) {
                            soldOutInfo = new Gson().fromJson(errorObj.toString(), CouponsSoldOut.class);
                        }
                    } catch (Exception e) {
                        // ignored; the message is parsed below
                    } finally {
                        if (error.getMessage() != null) {
                            if (errorType == null) errorType = Utils.ApiResponseErrors.SERVER_ERROR;
                            JSONObject errorObj = new JSONObject(error.getMessage());
                            message = errorObj.optString("message");
                            errorResponse = new EDErrorResponse();
                            errorResponse.setMessage(message);
                            if (errorObj.has("header")) errorResponse.setHeading(errorObj.optString("header"));
                            else errorResponse.setHeading("Oh snap!");
                        }
                    }
                }
            } else if (statusCode >= 500) {
                errorType = Utils.ApiResponseErrors.SERVER_CRASHED_ERROR;
                errorResponse = new EDErrorResponse();
                errorResponse.setHeading("Oops, something seems to have gone wrong.");
                errorResponse.setMessage("Please try again or Call our customer support service" + (StringUtils.isEmpty(conciergeNumber) ? "" : " at " + conciergeNumber));
            } else {
                // Covers every other status, including errors with no response (status 0). A body
                // such as {"message":"Bad coupon"} gives that text, while a non-JSON body or one
                // without "message" gives the support fallback.
                if (error.getMessage() != null && !isNetworkError) {
                    if (errorType == null) errorType = Utils.ApiResponseErrors.SERVER_ERROR;
                    try {
                        message = new JSONObject(error.getMessage()).getString("message");
                    } catch (JSONException exp) {
                        message = "Please try again or Call our customer support service" + (StringUtils.isEmpty(conciergeNumber) ? "" : " at " + conciergeNumber);
                    }
                    errorResponse = new EDErrorResponse();
                    errorResponse.setHeading("Oh snap!");
                    errorResponse.setMessage(message);
                }
            }
            AppLog.logDebug(getClass().getSimpleName(), error.getLocalizedMessage());
        } catch (JSONException e) {
            handleException(e, message);
        } catch (Exception e) {
            handleException(e, message);
        }

    }

    public BaseResponse(Exception exp) {
        this(exp , 0);
    }

    /**
     * Only a NetworkError gets a type and message; any other exception leaves both null, which
     * getErrorMessage turns into the default error text.
     */
    public BaseResponse(Exception exp, long requestTime) {
        success = false;
        this.requestTime = requestTime;
        isNetworkError = exp instanceof NetworkError;

        if (isNetworkError) {
            errorType = Utils.ApiResponseErrors.INTERNET_ERROR;
            message = ZenvoVio.getAppResources().getString(R.string.err_not_netowrk);
        }
        AppLog.logDebug(getClass().getSimpleName(), exp.getLocalizedMessage());
    }

    /**
     * Leaves every field at its default, so success stays false until a subclass sets it.
     */
    public BaseResponse() {

    }

    /**
     * Overwrites message with the given text even when it is null, and leaves errorType and
     * errorResponse as they were.
     */
    protected void handleException(Exception exp, String error) {
        success = false;
        message = error;
        if (exp != null) {
            AppLog.logDebug(getClass().getSimpleName(), exp.getLocalizedMessage());
        }
    }


    /**
     * Gives subclasses a generic server error with the support text while keeping the caller's
     * string as the plain message.
     */
    protected void handleServerError(Exception exp, String error) {
        success = false;
        errorType = Utils.ApiResponseErrors.SERVER_ERROR;
        errorResponse = new EDErrorResponse();
        errorResponse.setHeading("Oh snap!");
        String conciergeNumber = SharedPref.getConciergeCall();
        errorResponse.setMessage("Please try again or Call our customer support service" + (StringUtils.isEmpty(conciergeNumber) ? "" : " at " + conciergeNumber));
        message = error;

        if (exp != null) {
            AppLog.logDebug(getClass().getSimpleName(), exp.getLocalizedMessage());
        }
    }


    /**
     * Only 500 and 429 are tracked, so other 5xx codes send no event; nothing is sent when there
     * is no app context.
     */
    private void trackApiError() {

        if (ZenvoVio.getAppContext() != null) {
            if (statusCode == 500||statusCode==429) {
                Map<String, Object> map = new HashMap<>();
                map.put("Error Code", statusCode);
                map.put("URL", requestUrl);
                new TrackingUtils.Builder()
                        .setContext(ZenvoVio.getAppContext())
                        .trackBasic(map, ZenvoVio.getAppContext().getString(R.string.event_api_error));

            }
        }

    }

    protected String getDefaultErrorMessage() {
        return ZenvoVio.getAppResources().getString(R.string.default_error_msg);
    }

    protected String getSuccessMessage() {
        return "Success";
    }

    public Utils.ApiResponseErrors getErrorType() {
        return errorType;
    }

    public EDErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    /**
     * Treats an empty message, or the text "null" in any case with surrounding spaces, as missing:
     * " NULL " becomes "Success" for a success and the default error string otherwise.
     */
    public String getErrorMessage() {
        if (StringUtils.isEmpty(message) || message.trim().equalsIgnoreCase("null")) {
            if (success)
                return getSuccessMessage();
            else
                return getDefaultErrorMessage();
        }
        return message;
    }


    public JSONObject getRawJson() {
        return rawJson;
    }
    public CouponsSoldOut getSoldOutInfo() {
        return soldOutInfo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public boolean isSuccess() {
        return success;
    }
}

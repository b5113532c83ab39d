/*
 * Parses review questions, but only when BaseResponse reports success. data maps to
 * ReviewQuestionsModel through Gson, and meta supplies the submitted_upto count and, when it has a
 * check-user object, a CheckUserInfo. Both constructors pass 0L as the second superclass argument.
 * Every read uses opt accessors, so missing keys leave fields null, zero, false or empty rather
 * than throwing.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.ReviewQuestionsModel;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class ReviewQuestionsResponse extends BaseResponse {
   private CheckUserInfo checkUser;
    /**
     * Non-static inner holder of user flags and text, filled by the JSON constructor; instances
     * need an enclosing ReviewQuestionsResponse.
     */
    public final class CheckUserInfo{
        private String name;
        private String email;
        private boolean showWhatsapp;
        private String whatsappButtonText;
        private boolean newUser;

        public final String getName () {
            return name;
        }

        public final boolean isNewUser () {
            return newUser;
        }

        public final boolean isShowWhatsapp () {
            return showWhatsapp;
        }

        public final String getWhatsappButtonText () {
            return whatsappButtonText;
        }

        public final void setEmail (String  email) {
            this.email = email;
        }

        public final void setName (String  name) {
            this.name = name;
        }
        public final void setNewUser(boolean newUser){
            this.newUser = newUser;
        }
        public final void setShowWhatsapp(boolean showWhatsapp){
            this.showWhatsapp = showWhatsapp;
        }
        public final void setWhatsappButtonText(String  whatsappButtonText){
            this.whatsappButtonText = whatsappButtonText;
        }
    }


    public ReviewQuestionsResponse(VolleyError volleyError) {
        super(volleyError, 0L);
    }

    public final CheckUserInfo getCheckUser () {
        return checkUser;
    }

    private ReviewQuestionsModel questions;

    public final ReviewQuestionsModel getQuestions () {
        return questions;
    }

    public ReviewQuestionsResponse(JSONObject json) {
        super(json, 0L);
        // isSuccess() comes from BaseResponse; when it is false, questions and checkUser stay
        // null.
        if (isSuccess()) {
            JSONObject jsonDataObject = json != null ? json.optJSONObject("data") : null;
            if (jsonDataObject != null) {
                Gson gson = new Gson();
                String jsonQuestionData = jsonDataObject.toString();
                questions = gson.fromJson(jsonQuestionData, ReviewQuestionsModel.class);
                // Logs the restaurant name, or null when Gson returned no model.
                AppLog.logInfo(ReviewQuestionsResponse.class.getSimpleName(), questions != null ? questions.getRestaurant_name() : null);
            }
            JSONObject jsonMetaObject = json != null ? json.optJSONObject("meta") : null;
            if(jsonMetaObject !=null){
                JSONObject userData =  jsonMetaObject.optJSONObject("check-user");
                // submitted_upto is written only when data produced a model; optInt gives 0 when
                // the key is absent.
                if(questions !=null){
                    questions.setSubmittedUpto(jsonMetaObject.optInt("submitted_upto"));
                }
                // check-user only gates creation; the name, is_new_user, email, showwhatsapp and
                // whatsapp_button_text values are read from meta itself, not from that nested
                // object.
                if(userData !=null){
                    checkUser = new CheckUserInfo();
                    // For meta {"check-user":{},"name":"A"}, name becomes A, email and button text
                    // become empty strings, and both flags are false.
                    checkUser.setName(jsonMetaObject.optString("name"));
                    if(checkUser != null)
                        checkUser.setNewUser(jsonMetaObject.optBoolean("is_new_user"));
                    if(checkUser !=null)
                        checkUser.setEmail(jsonMetaObject.optString("email"));
                    if(checkUser !=null)
                        checkUser.setShowWhatsapp(jsonMetaObject.optBoolean("showwhatsapp"));
                    if(checkUser !=null)
                        checkUser.setWhatsappButtonText(jsonMetaObject.optString("whatsapp_button_text"));

                }
            }
        }
    }

}

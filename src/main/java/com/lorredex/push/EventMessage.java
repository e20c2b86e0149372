/*
 * Parses an event's JSON payload at construction into its data and message id, keeping the name
 * and installation id as given.
 */
package com.lorredex.push;

import json.JsonException;
import json.JsonObject2;

public class EventMessage extends ChabokMessage {

   private JsonObject2 data;
   private String name;
   private String installationId;

   public EventMessage(String name, String installationId, String data) {

      this.name = name;
      this.installationId = installationId;

      try {

         JsonObject2 jsonObject=new JsonObject2(data);

         // For the two feedback event names under either fixed app id the whole parsed object
         // becomes data; otherwise only a nested "data" object is kept, and without one data stays
         // null.
         boolean isMatchFeedback = name.contentEquals("matchUserFeedback") || name.contentEquals("matchFeedbackStats");
         boolean isMatchEnv = isMatchFeedback && (AdpPushClient.get().getAppId().contentEquals("YOUR_DEV_APP_ID") || AdpPushClient.get().getAppId().contentEquals("YOUR_DEMO_APP_ID"));
         boolean isMatchUserFeedback=isMatchEnv && isMatchFeedback;

         if(isMatchUserFeedback){

            this.data = jsonObject;
         }else if (jsonObject.has("data")){

            this.data = jsonObject.getJSONObject("data");
         }

         if (jsonObject.has("id")) {
            try {
               this.setId(jsonObject.getString("id"));
            } catch (JsonException e) {
               e.printStackTrace();
            }
         }
      } catch (JsonException e) {
         // Any JsonException from parsing or from reading "data" surfaces here as
         // IllegalArgumentException; one from reading "id" is caught inside and only printed.
         throw new IllegalArgumentException("Invalid Json " + e.getMessage());
      }
   }

   public JsonObject2 getData() {

      return data;
   }

   public String getName() {

      return name;
   }

   public String getInstallationId() {

      return installationId;
   }
}

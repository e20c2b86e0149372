/*
 * Carries an event's revenue, currency and JSON data. The revenue setters validate before
 * assigning and on bad input only log an error, so the fields keep their previous values, which
 * are null right after a failed constructor. Data is set directly or converted from a Bundle.
 */
package com.lorredex.push;

import android.os.Bundle;

import app.push.internal.Logger;

import json.JsonException;
import json.JsonObject2;

public class ChabokEvent {

   public JsonObject2 data;
   public Double revenue;
   public String currency;

   public ChabokEvent(double revenue) {

      setRevenue(revenue);
   }


   private boolean checkCurrency(String currency) {

      if (currency == null) {
         Logger.error(Logger.TAG, "Currency must be set with revenue");
         return false;
      }

      if (currency.equals("")) {
         Logger.error(Logger.TAG, "Currency is empty");
         return false;
      }
      return true;
   }


   public ChabokEvent(double revenue, String currency) {
      setRevenue(revenue, currency);
   }


   private boolean checkRevenue(Double revenue) {

      if (revenue == null) {
         Logger.error(Logger.TAG, "Amount is null");
         return false;
      }

      if (revenue < 0) {
         Logger.error(Logger.TAG, "Invalid amount " + revenue);
         return false;
      }

      return true;
   }


   public void setData(JsonObject2 data) {

      this.data = data;
   }


   /**
    * Revenue is checked first, so (-5, "USD") logs "Invalid amount -5.0" and never reaches the
    * currency check; nothing is assigned.
    */
   public void setRevenue(double revenue, String currency) {

      if (!checkRevenue(revenue)) return;
      if (!checkCurrency(currency)) return;

      this.revenue = revenue;
      this.currency = currency;
   }


   public void setRevenue(double revenue) {

      if (!checkRevenue(revenue)) return;

      this.revenue = revenue;
   }


   /**
    * Converts each key with ReflectionHelper.toJsonValue; a failing put is printed and that key
    * skipped. A null bundle leaves data unchanged.
    */
   public void setData(Bundle bundle) {

      if (bundle == null) return;
      JsonObject2 jsonObject = new JsonObject2();
      for (String key : bundle.keySet()) {
         try {
            jsonObject.put(key, ReflectionHelper.toJsonValue(bundle.get(key)));
         } catch (JsonException e) {
            e.printStackTrace();
         }
      }

      this.data = jsonObject;
   }
}

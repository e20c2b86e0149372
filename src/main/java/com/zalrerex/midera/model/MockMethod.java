/*
 * HTTP methods a mock can use; Gson reads and writes each one as its uppercase name.
 */
package com.zalrerex.midera.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum MockMethod {
  @SerializedName("GET") GET, @SerializedName("POST") POST, @SerializedName("DELETE") DELETE, @SerializedName("PUT") PUT, @SerializedName("PATCH") PATCH
}

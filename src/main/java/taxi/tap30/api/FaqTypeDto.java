/*
 * Without @SerializedName, Gson matches these constants by their exact names, QUESTION and
 * SUBCATEGORY.
 */
package taxi.tap30.api;

public enum FaqTypeDto {
    QUESTION,
    SUBCATEGORY
}

/*
 * Keeps a fixed set of named feature toggles in static final fields, built once in the static
 * initializer when the class is first loaded. Callers reach them through instance getters on the
 * INSTANCE singleton. Those getters only return the shared static fields, so every caller gets the
 * same FeatureToggle objects. Each toggle's label and boolean argument are set only in the static
 * block.
 */
package app.features;

public final class FeatureFlags {
   /**
    * A compile-time constant, so the Java compiler copies its value into callers; changing it
    * needs those callers recompiled.
    */
   public static final boolean isInboxEnabled = true;
   public static final FeatureFlags INSTANCE;
   public static final FeatureToggle passengerBlock;
   public static final FeatureToggle showUpConfig;
   public static final FeatureToggle newOrigin;
   public static final FeatureToggle stickToRoad;
   public static final FeatureToggle entrance;
   public static final FeatureToggle previewChat;
   public static final FeatureToggle safetyConfirmation;
   public static final FeatureToggle favoriteEdit;
   public static final FeatureToggle bnpl;
   public static final FeatureToggle superApp;
   public static final FeatureToggle appConfigCache;
   public static final int $stable;

   /**
    * The getter name differs from the field it returns: this gives passengerBlock.
    */
   public final FeatureToggle getFeatureBlock() {
      return passengerBlock;
   }

   public final FeatureToggle getFeatureShowUpConfig() {
      return showUpConfig;
   }

   public final FeatureToggle getNewOrigin() {
      return newOrigin;
   }

   public final FeatureToggle getStickToRoad() {
      return stickToRoad;
   }

   public final FeatureToggle getEntrance() {
      return entrance;
   }

   public final FeatureToggle getPreviewChat() {
      return previewChat;
   }

   public final FeatureToggle getSafetyConfirmation() {
      return safetyConfirmation;
   }

   public final FeatureToggle getFavoriteEdit() {
      return favoriteEdit;
   }

   public final FeatureToggle getBNPL() {
      return bnpl;
   }

   public final FeatureToggle getSuperApp() {
      return superApp;
   }

   public final FeatureToggle getAppConfigCache() {
      return appConfigCache;
   }

   static {
      // INSTANCE is created before the toggles, but the getters read only static fields, so this
      // order does not change their results.
      INSTANCE = new FeatureFlags();
      // The second argument is false for passengerBlock, favoriteEdit, superApp and
      // appConfigCache, and true for the other seven toggles.
      passengerBlock = new FeatureToggle("passenger block", false);
      showUpConfig = new FeatureToggle("show up config", true);
      newOrigin = new FeatureToggle("New Origin", true);
      stickToRoad = new FeatureToggle("Stick to Road", true);
      entrance = new FeatureToggle("Entrance", true);
      previewChat = new FeatureToggle("Preview Chat", true);
      safetyConfirmation = new FeatureToggle("Safety Confirmation", true);
      favoriteEdit = new FeatureToggle("Favorite Edit", false);
      bnpl = new FeatureToggle("Buy now pay later", true);
      superApp = new FeatureToggle("superApp config", false);
      appConfigCache = new FeatureToggle("App Config Cache", false);
      $stable = 8;
   }
}

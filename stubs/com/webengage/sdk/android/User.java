// Stand-in for the WebEngage SDK's User (com.webengage, not served by the registry): holds the
// id of the signed-in user.
package com.webengage.sdk.android;

public class User {
    private String userId;

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
    }

    public String getUserId() {
        return userId;
    }
}

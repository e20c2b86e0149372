/*
 * Pairs an identifier with a token, both exposed only as read accessors.
 */
package auth2;

public interface AuthCredentials {
  
  String getId();
  String getToken();

}

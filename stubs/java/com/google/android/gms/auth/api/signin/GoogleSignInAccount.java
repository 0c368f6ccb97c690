/* Stand-in for Google sign-in (not served here): a sign-in service that is not rebuilt. The result carries the account named in the returned intent's extras "email" and "id", or a failure. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String id;

    GoogleSignInAccount(String email, String id) {
        this.email = email;
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }
}

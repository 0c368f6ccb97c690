/* Stand-in for Google sign-in (not served here): a sign-in service that is not rebuilt. The result carries the account named in the returned intent's extras "email" and "id", or a failure. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("id")));
    }
}

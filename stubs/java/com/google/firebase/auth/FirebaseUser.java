/* Stand-in for Firebase Auth's FirebaseUser (not served here): an account of the local store. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.LocalStore;

public class FirebaseUser {
    private final String email;
    private final String uid;

    FirebaseUser(String email, String uid) {
        this.email = email;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public Task<Void> updatePassword(String password) {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            LocalStore.Account account = store.accounts.get(email);
            if (account == null || password == null || password.length() < 6) {
                return Task.failure(new Exception("The given password is invalid."));
            }
            account.password = password;
            return Task.success(null);
        }
    }
}

/*
 * Stand-in for Firebase Auth (not served here): e-mail/password accounts kept in the local store
 * of the Realtime Database stand-in, with the signed-in account remembered there.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.LocalStore;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            String email = store.currentEmail;
            return email == null ? null : new FirebaseUser(email, store.accounts.get(email).uid);
        }
    }

    public void signOut() {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            store.currentEmail = null;
        }
    }

    /** Fails for an e-mail already used or a password under 6 characters. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            if (email == null || email.isEmpty() || store.accounts.containsKey(email)) {
                return Task.failure(new Exception("The email address is already in use by another account."));
            }
            if (password == null || password.length() < 6) {
                return Task.failure(new Exception("The given password is invalid."));
            }
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            store.accounts.put(email, new LocalStore.Account(uid, password));
            store.currentEmail = email;
            return Task.success(new AuthResult(new FirebaseUser(email, uid)));
        }
    }

    /** Fails on an unknown e-mail or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            LocalStore.Account account = store.accounts.get(email);
            if (account == null || !account.password.equals(password)) {
                return Task.failure(new Exception("The password is invalid or the user does not have a password."));
            }
            store.currentEmail = email;
            return Task.success(new AuthResult(new FirebaseUser(email, account.uid)));
        }
    }

    /** Fails for an unknown e-mail; no mail leaves this machine. */
    public Task<Void> sendPasswordResetEmail(String email) {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            if (!store.accounts.containsKey(email)) {
                return Task.failure(new Exception("There is no user record corresponding to this identifier."));
            }
            return Task.success(null);
        }
    }
}

package com.ralbevel;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ralbevel.billing.BillingRepository;
import com.ralbevel.models.User;
import com.ralbevel.models.server;

/**
 * The application: keeps the server time read at launch, the signed-in user's record and the
 * objects the screens share.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; null until the application has been created.
     */
    private static MyApplication instance;

    /**
     * The user record last read from or written to users/<uid>. Read as a field: Context already
     * has a getUser() of its own.
     */
    public User user;

    public AppContainer appContainer;

    private server serverTime;

    /** Shared objects: the billing repository behind the premium screens. */
    public static class AppContainer {
        public final BillingRepository repository;

        AppContainer(Application application) {
            repository = new BillingRepository(application);
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One BillingRepository for the whole process, so every premium screen shares its
        // connection, details and purchase states.
        appContainer = new AppContainer(this);
    }

    /**
     * getServer, getServerTime and getServerData all return this one value; it is null until
     * setServer runs.
     */
    public void setServer(server serverTime) {
        this.serverTime = serverTime;
    }

    public server getServer() {
        return serverTime;
    }

    public server getServerTime() {
        return serverTime;
    }

    public server getServerData() {
        return serverTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /** The signed-in account, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        // Asks FirebaseAuth on every call; nothing is cached here.
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public FirebaseUser getSession() {
        return getCurrentUser();
    }

    public FirebaseUser getAccount() {
        return getCurrentUser();
    }

    /** The signed-in user's record, whose subscription flags are reset when membership ends. */
    public User getSubscription() {
        // Null when nobody is signed in, even if user still holds a record from an earlier
        // session.
        return getCurrentUser() != null ? user : null;
    }
}

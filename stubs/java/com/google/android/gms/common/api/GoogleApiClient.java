/* Stand-in for Google sign-in (not served here): a sign-in service that is not rebuilt. The result carries the account named in the returned intent's extras "email" and "id", or a failure. */
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        /** enableAutoManage */
        public Builder h(FragmentActivity activity, OnConnectionFailedListener listener) {
            return enableAutoManage(activity, listener);
        }

        /** addApi */
        public <O> Builder b(Api<O> api, O options) {
            return this;
        }

        /** build */
        public GoogleApiClient e() {
            return new GoogleApiClient();
        }
    }
}

// Stand-in for Google Play services' GoogleApiClient (App Indexing), which no registry here serves
// and which needs the Google Play services app on the device. It only keeps what it is handed.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    final Context context;
    final List<Object> apis;
    boolean connected;

    GoogleApiClient(Context context, List<Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static class Builder {

        private final Context context;
        private final List<Object> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}

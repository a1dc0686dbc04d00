// Stand-in for Google Play services' App Indexing, which no registry here serves and which needs
// the Google Play services app on the device. It keeps the views reported, and sends nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

    /** What GoogleApiClient.Builder.addApi is handed for App Indexing. */
    public static final Object API = AppIndex.class;

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {

        /** The view last reported by start, until end. */
        Action viewing;

        public void start(GoogleApiClient client, Action action) {
            viewing = action;
        }

        public void end(GoogleApiClient client, Action action) {
            viewing = null;
        }
    }
}

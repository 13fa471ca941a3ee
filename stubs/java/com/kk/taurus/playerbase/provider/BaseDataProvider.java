/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

/**
 * Turns the DataSource given to the video view into the one to play: handleSourceData calls
 * onProviderDataStart(), then onProviderMediaDataSuccess with a Bundle holding the DataSource to
 * play under KEY_DATA ("serializable_data").
 */
public abstract class BaseDataProvider {

    public static final String KEY_DATA = "serializable_data";

    /** How the video view hears the provider. */
    public interface OnProviderListener {
        void onProviderDataStart();

        void onProviderDataSuccess(DataSource dataSource);

        void onProviderError(Exception e);
    }

    private OnProviderListener listener;

    public final void setOnProviderListener(OnProviderListener listener) {
        this.listener = listener;
    }

    public abstract void handleSourceData(DataSource dataSource);

    public abstract void cancel();

    public abstract void destroy();

    protected final void onProviderDataStart() {
        if (listener != null) {
            listener.onProviderDataStart();
        }
    }

    protected final void onProviderMediaDataSuccess(Bundle bundle) {
        if (listener == null) {
            return;
        }
        Object data = bundle == null ? null : bundle.getSerializable(KEY_DATA);
        if (data instanceof DataSource) {
            listener.onProviderDataSuccess((DataSource) data);
        } else {
            listener.onProviderError(new IllegalArgumentException("no DataSource under " + KEY_DATA));
        }
    }
}

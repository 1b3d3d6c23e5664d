/*
 * Exit screen, which MainActivity opens when back is pressed at the storage root. onCreate
 * requests a native ad into a container and wires three text views to restart, rate and finish
 * listeners. It then queues a request for a list of other apps, to be shown in a RecyclerView.
 * Static accessors let other classes read the RecyclerView and read or replace the card adapter.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader.Activity;

import adsdk.AdListenerWrapper;
import adsdk.AdLoaderBuilder;
import adsdk.AdServiceHolder;
import adsdk.AdapterCreator;
import adsdk.NativeAdOptionsWrapper;
import adsdk.UnifiedAdListener;

import ads.AdLoader;
import ads.AdRequest;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.Preconditions;

import nativeads.NativeAdOptions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ui.listeners.ExitRestartClickListener;
import ui.listeners.ExitErrorListener;
import ui.listeners.MoreAppsRequest;
import ui.listeners.MoreAppsResponseListener;
import ui.listeners.RateAppClickListener;
import ui.listeners.ExitFinishClickListener;

import app.filebrowser.CardAdapter;

import adutil.AdManager;
import adutil.AdStatusListener;
import adutil.LinkItem;
import adutil.NativeAdBinder;

public class ExitActivity extends AppCompatActivity {
    public ArrayList<LinkItem> arrayList;
    public LinearLayout adContainer;
    public CardAdapter cardAdapter;
    public RecyclerView recyclerView;
    public String url = "https://moreapps.example/moreapp/moreapp.php";

    public static RecyclerView getRecyclerView(ExitActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Stores the adapter on the activity and returns the same instance, so a caller can assign it
     * and use it in one expression.
     */
    public static CardAdapter setCardAdapter(ExitActivity activity, CardAdapter adapter) {
        activity.cardAdapter = adapter;
        return adapter;
    }

    public static CardAdapter getCardAdapter(ExitActivity activity) {
        return activity.cardAdapter;
    }

    /**
     * Left empty, so the system back action is ignored here. Leaving this screen goes through the
     * on-screen buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427356);

        this.adContainer = findViewById(2131230902);
        LinearLayout container = this.adContainer;

        // build the native ad loader and request an ad into the container
        String adUnitId = AdManager.nativeAdUnitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        // The loader builder comes from a shared factory held by AdServiceHolder. The listeners
        // and options below are attached to it before build.
        AdLoaderBuilder builder = AdServiceHolder.instance.loaderFactory.createAdLoaderBuilder(this, adUnitId, new AdapterCreator());
        // The binder is given the ad container, so a loaded native ad has a place to go.
        NativeAdBinder nativeAdBinder = new NativeAdBinder(this, container);
        // Each builder step has its own try. A RemoteException in one step only logs a warning,
        // and the later steps still run.
        try {
            builder.setNativeAdListener(new UnifiedAdListener(nativeAdBinder));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add google native ad listener", e);
        }
        AdStatusListener adStatusListener = new AdStatusListener();
        try {
            builder.setAdListener(new AdListenerWrapper(adStatusListener));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to set AdListener.", e);
        }
        // Default native ad options, built with no settings changed.
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            // build() can throw a RemoteException. That case is logged as an error rather than a
            // warning.
            adLoader = new AdLoader(this, builder.build());
        } catch (RemoteException e) {
            Preconditions.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.loadAd(new AdRequest.Builder().build());

        TextView textView = findViewById(2131231030);
        TextView textView2 = findViewById(2131231031);
        textView.setOnClickListener(new ExitRestartClickListener(this));
        textView2.setOnClickListener(new RateAppClickListener(this));
        ((TextView) findViewById(2131231032)).setOnClickListener(new ExitFinishClickListener(this));
        // The RecyclerView and its layout manager are set up before the request is queued, so they
        // exist when a response arrives.
        this.recyclerView = findViewById(2131230918);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));

        // The request carries the activity, so its response and error listeners can reach this
        // screen through the static accessors.
        MoreAppsRequest jsonArrayRequest = new MoreAppsRequest(this, 1, this.url, new MoreAppsResponseListener(this), new ExitErrorListener(this));
        Preconditions.getRequestQueue(this).add(jsonArrayRequest);
    }


}

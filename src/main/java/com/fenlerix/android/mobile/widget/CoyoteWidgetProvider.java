package com.fenlerix.android.mobile.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.mobile.external.ExternalIntentReceiver;
import com.fenlerix.library.common.model.destination.DestinationModel;

import org.koin.java.KoinJavaComponent;

/**
 * Widget pour les routes favorites.
 */
public class CoyoteWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("CoyoteWidgetProvider_ids")) {
            // If the extra is not an int array, getIntArray yields null and the loop in onUpdate
            // throws.
            int[] ids = intent.getExtras().getIntArray("CoyoteWidgetProvider_ids");
            this.onUpdate(context, AppWidgetManager.getInstance(context), ids);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        CoyoteApplication app = CoyoteApplication.getInstance();
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {

            Intent startActIntent = new Intent(context, app.getMainActivityClass());
            startActIntent.setAction(Intent.ACTION_MAIN);
            startActIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Every pending intent here uses request code 0. They stay distinct because their
            // intents differ in component, action, data or kind (activity versus broadcast).
            // FLAG_IMMUTABLE stops senders from filling in the intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0, startActIntent, PendingIntent.FLAG_IMMUTABLE);

            // Get the layout for the App Widget and attach an on-click listener
            // to the icon
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);
            views.setOnClickPendingIntent(R.id.widget_open_icoyote, pendingIntent);

            Intent homeFavoriteIntent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("coyote")
                    .authority("route")
                    .appendQueryParameter("type", Integer.toString(DestinationModel.FavoriteType.HOME.getValue()));



            homeFavoriteIntent.setData(builder.build());
            // The VIEW intent names no component, so the system resolves it to whichever activity
            // declares a filter for the coyote scheme.
            PendingIntent pendingIntentHome = PendingIntent.getActivity(context, 0, homeFavoriteIntent,PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.favorite_home_button, pendingIntentHome);

            Intent työFavoriteIntent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder builder2 = new Uri.Builder();
            builder2.scheme("coyote")
                    .authority("route")
                    .appendQueryParameter("type", Integer.toString(DestinationModel.FavoriteType.WORK.getValue()));
            // Same URI shape as the home link; only the type value, taken from WORK, differs.
            työFavoriteIntent.setData(builder2.build());
            PendingIntent pendingIntentWork = PendingIntent.getActivity(context, 0, työFavoriteIntent,PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.favorite_work_button, pendingIntentWork);


            PendingIntent autolaunchPendingIntent;

            Intent overlayIntent = new Intent(context, ExternalIntentReceiver.class);
            // This intent is built on every pass but attached only in the expert-mode branch.
            autolaunchPendingIntent = PendingIntent.getBroadcast(context, 0, overlayIntent,PendingIntent.FLAG_IMMUTABLE);
            // The profile is read once per widget id, so the expert-mode check reflects its state
            // at update time.
            ProfileConfigManager userPreferenceModel = KoinJavaComponent.get(ProfileConfigManager.class);
            // A fresh RemoteViews has no click intent on the overlay label. In the dimmed branch,
            // the label, at alpha 0x48 out of 0xFF, therefore responds to nothing.
            if (!userPreferenceModel.getUnlockProfile().isModeExpertAvailable()) {

                // dim the text if expert mode is unavailable
                views.setInt(R.id.widget_open_overlay, "setTextColor", 0x48FFFFFF);

            } else {
                views.setInt(R.id.widget_open_overlay, "setTextColor", Color.WHITE);

                views.setOnClickPendingIntent(R.id.widget_open_overlay, autolaunchPendingIntent);
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
